/*
 * Manages the on-disk files of downloadable kits, keeping one folder per kit id under the app's
 * files directory. buildEntries turns a kit and its pieces into pairs of file name and URL.
 * isKitUpToDate checks each pair against the folder, relying on a hidden sidecar file next to each
 * download that records the URL it came from. createKitFlow runs a KitFlowBlock as a channel flow
 * on the IO dispatcher, and a static HTTP client built on the CIO engine is shared by the class.
 */
package unnamed;

import android.content.Context;

import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientKt;
import io.ktor.client.engine.cio.CIO;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public abstract class KitFiles {
    public static final HttpClient kitCache;
    /**
     * Matches a v followed by digits as a version segment. kit_v2.png matches, but kit/v2/ does
     * not, because the digits must be followed by a dot, a hyphen or the end.
     */
    public static final Regex VERSION_PATTERN = new Regex("(?:^|[-_/])v\\d+(?:[.-]|$)");

    static {
        kitCache = HttpClientKt.HttpClient(CIO.INSTANCE, config -> Unit.INSTANCE);
    }

    public static Flow createKitFlow(Context context, KitDescriptor impacts, List modelsFiles) {
        // getClass works as a null check and throws NullPointerException on a null context. The
        // same pattern guards the other parameters below.
        context.getClass();
        KitFlowBlock block = new KitFlowBlock(context, impacts, modelsFiles);
        // flowOn moves the channel flow's producing work onto the IO dispatcher.
        return FlowKt.flowOn(FlowKt.channelFlow(block), Dispatchers.getIO());
    }

    /**
     * Builds pairs of local file name and source URL: an optional background.png first, then for
     * each piece name.wav always, plus name.png and name_left_handed.png when their URLs are set.
     * For example, a piece named snare with sound and image URLs yields snare.wav and snare.png.
     */
    public static List<Pair<String, String>> buildEntries(KitDescriptor impacts, List modelsFiles) {
        List<Pair<String, String>> entries;

        entries = new ArrayList<>();
        String backgroundUrl = impacts.backgroundUrl;
        if (backgroundUrl != null) {
            entries.add(new Pair<>("background.png", backgroundUrl));
        }

        Iterator it = modelsFiles.iterator();
        for (; it.hasNext(); ) {
            PieceDescriptor modelsList = (PieceDescriptor) it.next();
            String baseName = modelsList.name;
            String urlWav = modelsList.soundUrl;
            // The wav entry is added even when soundUrl is null, so the URL in that pair can be
            // null.
            entries.add(new Pair<>(String.valueOf(baseName + ".wav"), urlWav));

            String imageUrl = modelsList.imageUrl;
            if (imageUrl != null) {
                entries.add(new Pair<>(String.valueOf(baseName + ".png"), imageUrl));
            }

            String leftHandedUrl = modelsList.leftHandedImageUrl;
            if (leftHandedUrl != null) {
                entries.add(new Pair<>(String.valueOf(baseName + "_left_handed.png"), leftHandedUrl));
            }
        }

        return entries;
    }

    public static boolean hasWavFile(Context context, String modelName) {
        context.getClass();

        modelName.getClass();
        File impactsFolder = kitDirectory(context, modelName);

        // listFiles returns null when the folder is missing or cannot be listed, and that case
        // counts as having no wav file.
        File[] impactsList = impactsFolder.listFiles();
        if (impactsList != null) {
            for (File file : impactsList) {
                file.getClass();
                String extension = FilesKt.getExtension(file);
                // The extension match is case-sensitive, so a .WAV file does not count.
                if (extension.equals("wav")) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * A kit is up to date only when, for every entry, the file and its sidecar both exist, and the
     * recorded URL equals the entry URL whenever the sidecar can be read. When the sidecar cannot
     * be read, the entry URL must also contain no version segment.
     */
    public static boolean isKitUpToDate(Context context, KitDescriptor modelName, List modelsFiles) {
        context.getClass();
        modelName.getClass();
        modelsFiles.getClass();


        // An empty piece list is never up to date, even when a background URL is set.
        if (modelsFiles.isEmpty()) {
            return false;
        }

        File directory = kitDirectory(context, modelName.id);

        List<Pair<String, String>> entries = buildEntries(modelName, modelsFiles);
        if (entries != null && entries.isEmpty()) {
            return true;
        }

        ListIterator it = entries.listIterator(0);
        while (true) {
            ListIterator cursor = it;
            if (!cursor.hasNext()) {
                return true;
            }
            Pair pair = (Pair) cursor.next();
            String type = (String) pair.getFirst();
            String url = (String) pair.getSecond();

            File diskFile = new File(directory, type);
            // A null result means the sidecar is missing or reading it failed.
            String sourceUrl = readSourceUrl(sourceUrlFile(diskFile));
            if (!diskFile.exists() || (sourceUrl != null && !sourceUrl.equals(url))) {
                return false;
            }
            if (sourceUrl == null) {
                // With no readable record, a URL that carries a version segment is treated as
                // changed.
                Regex matcher = KitFiles.VERSION_PATTERN;
                matcher.getClass();

                url.getClass();
                // find searches anywhere in the URL, so a full match is not required.
                if (matcher.toPattern().matcher(url).find()) {
                    return false;
                }
            }

            // The sidecar must exist even though no URL was read from it, so a download without
            // its record is reported as out of date.
            if (!sourceUrlFile(diskFile).exists()) {
                return false;
            }
        }
    }

    public static File kitDirectory(Context context, String modelName) {
        context.getClass();
        modelName.getClass();
        // Each kit lives in kits/<id> under the app's files directory. The id is joined as given,
        // so a slash in it nests deeper folders.
        return new File(context.getFilesDir(), "kits/" + modelName);
    }

    public static File sourceUrlFile(File target) {
        // The record sits next to its target under a dot-prefixed name, so kits/x/snare.wav pairs
        // with kits/x/.snare.wav.source-url.
        return new File(target.getParentFile(), "." + target.getName() + ".source-url");
    }

    /**
     * Returns the record's full text read as UTF-8, including any trailing newline, or null when
     * the file is missing or reading it throws.
     */
    public static String readSourceUrl(File sourceUrlFile) {
        File readedUrl = sourceUrlFile.exists() ? sourceUrlFile : null;
        if (readedUrl == null) {
            return null;
        }
        Object result;
        try {
            result = FilesKt.readText(readedUrl, Charsets.UTF_8);
        } catch (Throwable th) {
            // A read failure is wrapped as a Result failure and turned into null below instead of
            // propagating.
            result = ResultKt.createFailure(th);
        }
        Object obj;
        if (result instanceof Result.Failure) {
            obj = null;
        } else {
            obj = result;
        }
        String url = (String) obj;

        if (url != null) {
            return url;
        }
        return null;
    }
}
