/*
 * Drives backing-track playback end to end, through KitViewModel, AudioDecoder, BackingTrackSink
 * and DrumEngine. MediaTracks registers a decoder and maps the served loop URL to an 8 kHz WAV on
 * disk. toggleAccompaniment is then called on the view model through TaskRunnable with a
 * PlayRequest set in PlaybackEvents. The test polls the view model's flows while idling the main
 * looper, since decoding finishes asynchronously. The decode helper runs the decoder straight into
 * a sink, so the engine's frame cap can be checked on its own.
 */
package unnamed

import android.os.Looper
import com.belnonia.megadrum.core.audio.DrumEngine
import com.belnonia.megadrum.host.AppRunner
import com.belnonia.megadrum.host.MediaTracks
import com.belnonia.megadrum.stubs.CatalogServerRule
import java.io.File
import kotlin.jvm.internal.Ref
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppRunner::class)
class BackingTrackTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * 2000 frames at 8 kHz is 250 ms of audio.
     */
    private val wav = File("stubs/catalog/files/loops/basic_beat.wav") // 8 kHz mono, 2000 frames
    @get:Rule
    val catalog = CatalogServerRule()
    /**
     * Lazy because the rule starts the server in before(), after the fields have been initialised.
     */
    private val url by lazy { "${catalog.server.url}/files/loops/basic_beat.wav" }
    private val engine = DrumEngine()

    @Before fun setUp() {
        MediaTracks.registerDecoder()
        MediaTracks.addWav(url, wav)
        // PlaybackEvents is static, so a choice left by an earlier test is cleared here and again
        // in tearDown.
        PlaybackEvents.events.value = null
    }

    @After fun tearDown() {
        engine.stopBacking()
        engine.clearBacking()
        engine.teardownAudioStream()
        PlaybackEvents.events.value = null
    }

    private fun until(what: String, check: () -> Boolean) {
        // Polls up to 400 times 20 ms apart (about 8 s), idling the main looper each time so
        // posted results land, then fails naming the awaited state.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
        error("never: $what")
    }

    @Test
    fun playOnThePlayScreenDecodesTheChosenLoopIntoTheEngineAndItsPositionAdvances() {
        val vm = KitViewModel(app)
        vm.drumEngine.setupAudioStream()
        vm.drumEngine.startAudioStream()
        // The stream is set up and started by hand, and the view model is marked as started to
        // match.
        vm.audioStarted = true
        // This PlayRequest is the loop chosen on the play screen, and it is what the toggle reads.
        PlaybackEvents.events.value = PlayRequest("Basic Beat", LoopSource(url), true)
        val toggle = TaskRunnable(0, vm, KitViewModel::class.java, "toggleAccompaniment", "toggleAccompaniment()V", 0, 14)

        toggle.invoke()
        until("playing") { vm.backingStateFlow.value }
        // 2000 frames / 8000 Hz = 250 ms.
        assertEquals(250L, vm.backingDuration.value)
        // The loaded key joins the source kind, the URL and the request's boolean flag.
        assertEquals("loop:$url:true", vm.loadedAccompKey)
        until("the position moves") { vm.backingTimeFlow.value > 0L }

        // The second call of the same toggle stops playback.
        toggle.invoke()
        assertFalse(vm.backingStateFlow.value)
        assertFalse(vm.drumEngine.isBackingPlaying())
        // Exit leaves playback mode: the choice is cleared.
        TaskRunnable(0, vm, KitViewModel::class.java, "exitPlaybackMode", "exitPlaybackMode()V", 0, 13).invoke()
        assertEquals(null, PlaybackEvents.events.value)
    }

    /** The decoder streams through BackingTrackSink into the engine, which keeps maxFrames at most. */
    private fun decode(source: AudioSource, maxFrames: Long): Boolean {
        val vm = KitViewModel(app)
        // maxFrames is passed in through the LongRef; the other holders start empty.
        val sink = BackingTrackSink(
            Ref.IntRef(), Ref.BooleanRef(), PlayRequest("t", LoopSource(url), true), Ref.BooleanRef(), vm,
            Ref.LongRef().apply { element = maxFrames }, null, Ref.LongRef(), Ref.BooleanRef(), System.nanoTime(),
            BackgroundTask(Ref.BooleanRef(), vm, null, 16),
        )
        return AudioDecoder.decodeFromSource(app, source, sink)
    }

    @Test
    fun aTrackLongerThanMaxFramesIsCutThere() {
        assertTrue(decode(PathSource(url), 800))
        // endBackingTrack returns the frames the engine kept: 800 of the file's 2000.
        assertEquals(800L, engine.endBackingTrack())
        assertTrue(engine.wasBackingTruncated())
        // 800 frames / 8000 Hz = 100 ms.
        assertEquals(100L, engine.backingDurationMs())
    }

    @Test
    fun aFileTheDecoderCannotReadFailsTheLoad() {
        // An unknown URL has no WAV mapped to it, so decodeFromSource returns false.
        assertFalse(decode(PathSource("${catalog.server.url}/files/loops/missing.wav"), 0))
        val vm = KitViewModel(app)
        vm.drumEngine.setupAudioStream()
        vm.drumEngine.startAudioStream()
        vm.audioStarted = true
        PlaybackEvents.events.value = PlayRequest("Missing", LoopSource("${catalog.server.url}/missing.wav"), true)
        TaskRunnable(0, vm, KitViewModel::class.java, "toggleAccompaniment", "toggleAccompaniment()V", 0, 14).invoke()
        // The failure reaches the user as a message instead of a playing state.
        until("the failure is shown") { vm.messages.last.value != null }
        assertEquals(app.getString(com.belnonia.megadrum.R.string.play_accomp_failed), vm.messages.last.value)
        assertFalse(vm.backingStateFlow.value)
    }
}
