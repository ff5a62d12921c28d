package unnamed;

import android.content.Context;
import android.media.MediaPlayer;

import com.belnonia.megadrum.R;

import java.io.File;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.text.StringsKt;

/**
 * The recording_done/{name} screen: LessonsUi.RecordingItem and renameRecordingFile, moved here
 * from LessonsUi.java (kept out of the build) so that the screen builds on its own.
 */
public final class RecordingDoneScreen {

    /** Plays one recording for the screen; release() before its file moves, load() after. */
    public static final class RecordingPlayer {
        MediaPlayer player;

        public void load(String path) {
            release();
            try {
                MediaPlayer next = new MediaPlayer();
                next.setDataSource(path);
                next.prepare();
                player = next;
            } catch (Exception e) {
                player = null;
            }
        }

        public void release() {
            if (player != null) {
                player.release();
                player = null;
            }
        }
    }

    /**
     * Screen for one file in filesDir/recordings: its name to edit, share, and save & close. When
     * fileName is blank or the file does not exist, a not-found message with a back button is
     * shown instead.
     */
    public static final void RecordingItem(Navigator navigator, String fileName, Composer composer, int changed) {
        Context context = (Context) composer.consume(AndroidCompositionLocals.LocalContext);
        ComposeState fileState = (ComposeState) composer.remember(() -> {
            File recordingsDir = new File(context.getFilesDir(), "recordings");
            recordingsDir.mkdirs();
            return ComposeState.mutableStateOf(new File(recordingsDir, fileName));
        });
        if (StringsKt.isBlank(fileName) || !((File) fileState.getValue()).exists()) {
            ComposeUi.text(composer, UiResources.string(R.string.rec_not_found, composer), Modifier.INSTANCE);
            ComposeUi.button(composer, () -> { navigator.popBackStack(); return Unit.INSTANCE; }, true, Modifier.INSTANCE,
                    () -> { ComposeUi.text(composer, UiResources.string(R.string.back, composer), Modifier.INSTANCE); return Unit.INSTANCE; });
            return;
        }
        ComposeState nameState = (ComposeState) composer.remember(
                () -> ComposeState.mutableStateOf(FilesKt.getNameWithoutExtension((File) fileState.getValue())));
        RecordingPlayer player = (RecordingPlayer) composer.remember(() -> {
            RecordingPlayer p = new RecordingPlayer();
            p.load(((File) fileState.getValue()).getPath());
            return p;
        });
        ComposeUi.textField(composer, (String) nameState.getValue(), value -> { nameState.setValue(value); return Unit.INSTANCE; },
                UiResources.string(R.string.rec_name, composer), true, Modifier.INSTANCE);
        ComposeUi.button(composer, new ScreenAction(context, player, nameState, fileState, 6), true, Modifier.INSTANCE,
                () -> { ComposeUi.text(composer, UiResources.string(R.string.rec_share, composer), Modifier.INSTANCE); return Unit.INSTANCE; });
        ComposeUi.button(composer, new ScreenAction(navigator, player, nameState, fileState, 7), true, Modifier.INSTANCE,
                () -> { ComposeUi.text(composer, UiResources.string(R.string.rec_save_close, composer), Modifier.INSTANCE); return Unit.INSTANCE; });
    }

    /**
     * Renames the recording held in fileState to the text in nameState, and returns the file that
     * holds the recording afterwards. The text is trimmed, then each of \ / : * ? " <
     * > | is replaced with '_', so "my:take?" becomes "my_take_". When the result is blank, the
     * name falls back to the current file's name. A name equal to the current file's name
     * returns the current file without touching the disk or the player.
     */
    public static final File renameRecordingFile(RecordingPlayer player, ComposeState nameState, ComposeState fileState) {
        int suffix = 1;
        String trimmed = StringsKt.trim((String) nameState.getValue()).toString();
        Pattern compile = Pattern.compile("[\\\\/:*?\"<>|]");
        compile.getClass();
        trimmed.getClass();
        String safeName = compile.matcher(trimmed).replaceAll("_");
        safeName.getClass();
        if (StringsKt.isBlank(safeName)) {
            safeName = FilesKt.getNameWithoutExtension((File) fileState.getValue());
        }
        if (safeName.equals(FilesKt.getNameWithoutExtension((File) fileState.getValue()))) {
            return (File) fileState.getValue();
        }
        File parentFile = ((File) fileState.getValue()).getParentFile();
        File file = new File(parentFile, safeName.concat(".wav"));
        // Collisions get a numeric suffix starting at 1. If take.wav belongs to another recording,
        // the candidates tried are take_1.wav, then take_2.wav, and so on. A candidate whose path
        // is the current file's is not treated as a collision.
        while (file.exists() && !file.getPath().equals(((File) fileState.getValue()).getPath())) {
            file = new File(parentFile, safeName + '_' + suffix + ".wav");
            suffix++;
        }
        // player.release() runs before renameTo. If the rename fails, the old path is handed back to
        // player.load, the current file is returned, and nameState keeps the typed text.
        player.release();
        if (((File) fileState.getValue()).renameTo(file)) {
            // On success both states move together: fileState takes the new file and nameState
            // takes its name. A suffixed name such as take_1 therefore replaces what was typed.
            fileState.setValue(file);
            nameState.setValue(FilesKt.getNameWithoutExtension(file));
            return file;
        }
        String path = ((File) fileState.getValue()).getPath();
        path.getClass();
        player.load(path);
        return (File) fileState.getValue();
    }
}
