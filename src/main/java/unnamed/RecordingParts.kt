/*
 * Drives playback of a finished recording on the recording screen. RecordingPlayer wraps one
 * MediaPlayer and exposes playing and duration as observable state. The effect classes load the
 * player once the file's path is known and release it when the screen's scope ends. The action and
 * card classes build the name field and buttons, and the card polls the player's position while it
 * plays.
 */
package unnamed

import android.content.Context
import android.media.MediaPlayer
import com.belnonia.megadrum.R
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay

/**
 * The recording_done screen's player (LessonsUi.RecordingItem): load(path) loads the recording,
 * release() releases it; play() and pause(), with playing and the loaded recording's duration
 * (ms) as states and the position (ms).
 */
class RecordingPlayer {
    /**
     * Null before any load, after release and after a failed load; play, pause and position all
     * tolerate null.
     */
    private var player: MediaPlayer? = null
    @JvmField val playing = ComposeState(false)
    @JvmField val duration = ComposeState(0)

    /** Loads the recording at path in place of what was loaded; nothing plays until play(). */
    fun load(path: String) {
        // Releases first, so the previous MediaPlayer is freed and playing is reset even if the
        // new load fails.
        release()
        val p = MediaPlayer()
        try {
            p.setDataSource(path)
            // Completion resets playing, which turns the card's button back to Play and ends its
            // polling loop.
            p.setOnCompletionListener { playing.value = false }
            // prepare() is synchronous, and player is assigned only after it succeeds, so a
            // half-prepared instance is never kept.
            p.prepare()
            player = p
            duration.value = p.duration
        } catch (e: Exception) {
            // If setDataSource or prepare throws, the new instance is freed and player stays null,
            // so play() does nothing.
            p.release()
        }
    }

    /** Releases the player: the file may move, nothing plays until load(path) loads again. */
    fun release() {
        player?.release()
        player = null
        playing.value = false
    }

    fun play() {
        // Without a loaded player nothing starts, and playing stays false.
        val p = player ?: return
        p.start()
        playing.value = true
    }

    fun pause() {
        // Sets playing to false even when nothing is loaded.
        player?.pause()
        playing.value = false
    }

    /**
     * Reads 0 when nothing is loaded.
     */
    val position: Int get() = player?.currentPosition ?: 0
}

/** Loads the player with the recording's file (kind 6), a disposable effect keyed on its path. */
class RecordingLoadEffect(@JvmField val kind: Int, @JvmField val player: RecordingPlayer, @JvmField val fileState: ComposeState) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        // fileState must hold a File, or this cast throws.
        player.load((fileState.value as File).path)
        // The dispose callback is empty; releasing is left to RecordingReleaseEffect's finally
        // block.
        return (scope as DisposeScope).onDispose {}
    }
}

/** Releases the player when the screen leaves (kind 11). */
class RecordingReleaseEffect(@JvmField val player: RecordingPlayer, continuation: Any?, @JvmField val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Suspends until the coroutine is cancelled, so the finally block runs exactly when
            // the effect's scope ends.
            awaitCancellation()
        } finally {
            player.release()
        }
    }
}

/**
 * LessonsUi's actions on a state: the HUD's info dialog opened on the daily goal (kind 0) or
 * closed (1); the recording's name field's first value (14), its file's name without .wav.
 */
class LessonsStateAction(@JvmField val state: ComposeState, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        // Opening sets the dialog state to the daily-goal value; kind 1 clears it back to null.
        0 -> { state.value = LessonsActions.InfoDialog.DAILY_GOAL }
        1 -> { state.value = null }
        else -> ComposeState.mutableStateOf((state.value as File).nameWithoutExtension)
    }
}

/** Back from a recording that is not found (kind 4). */
class RecordingBackAction(@JvmField val navigator: Navigator, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = navigator.popBackStack()

    companion object {
        @JvmField
        val BACK_CONTENT = ComposableLambda(-5, false, { _: Any?, composer: Any?, _: Any? -> KitsUiParts.text(R.string.back, composer as Composer) })
    }
}

/** RecordingItem's restart, from the not-found branch (kind 3) or the player (4). */
class RecordingItemRestart(@JvmField val navigator: Navigator, @JvmField val fileName: String, @JvmField val changed: Int, @JvmField val kind: Int) :
    Function2<Any?, Any?, Any?> {
    /**
     * The force argument is ignored; "changed or 1" sets the lowest bit of the flags passed on, so
     * 4 becomes 5 and 5 stays 5.
     */
    override fun invoke(composer: Any?, force: Any?): Any? = LessonsUi.RecordingItem(navigator, fileName, composer as Composer, changed or 1)
}

/**
 * The recording_done card: the name field, Play/Pause with the position and the duration, Share
 * (ScreenAction 6) and Save & close (ScreenAction 7). While it plays the position follows.
 */
class RecordingCard(
    @JvmField val nameState: ComposeState,
    @JvmField val player: RecordingPlayer,
    @JvmField val context: Context,
    @JvmField val navigator: Navigator,
    @JvmField val fileState: ComposeState,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        // Remembered across recompositions, starting at 0, and written only by the polling loop
        // below.
        val position = c.remember { ComposeState(0) } as ComposeState
        // Read once per composition; the button's lambda and label below both use this captured
        // value.
        val playing = player.playing.value == true
        // The body runs at least once, so the position is refreshed even when paused, then repeats
        // every 250 ms while playing: about four reads per second of playback.
        val follow: suspend CoroutineScope.() -> Unit = {
            do {
                position.value = player.position
                delay(250)
            } while (player.playing.value == true)
        }
        // Keyed on playing, so every Play or Pause change relaunches the loop with the new value.
        ComposeEffects.launchedEffect(c, follow, playing)
        c.node("Column", Modifier.INSTANCE) {
            // Edits go straight back into nameState, the same state that Share and Save & close
            // receive.
            ComposeUi.textField(c, nameState.value as String, { v: Any? -> nameState.value = v; Unit }, UiResources.string(R.string.rec_name, c), true, Modifier.INSTANCE)
            c.node("Row", Modifier.INSTANCE) {
                ComposeUi.button(c, { if (playing) player.pause() else player.play() }, true, Modifier.INSTANCE, null).text =
                    UiResources.string(if (playing) R.string.common_pause else R.string.common_play, c)
                ComposeUi.text(c, LessonsUi.formatDuration(position.value as Int), Modifier.INSTANCE)
                ComposeUi.text(c, LessonsUi.formatDuration(player.duration.value as Int), Modifier.INSTANCE)
            }
            // Share and Save & close get the same player, name and file states; they differ only
            // in receiving the context or the navigator, and in kind 6 or 7.
            ComposeUi.button(c, ScreenAction(context, player, nameState, fileState, 6), true, Modifier.INSTANCE, null).text = UiResources.string(R.string.rec_share, c)
            ComposeUi.button(c, ScreenAction(navigator, player, nameState, fileState, 7), true, Modifier.INSTANCE, null).text = UiResources.string(R.string.rec_save_close, c)
        }
        return Unit
    }
}
