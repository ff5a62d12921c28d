/*
 * Tests the music screen opened from the play screen. It covers loop gates, playing and deleting
 * recordings, using a picked file as the backing track, and the metronome tab. setUp clears the
 * process-wide loop unlocks, the chosen track, the pro flag and the kit loader's tab before
 * building the activity, and tearDown clears the chosen track again. Most tests end by checking
 * PlaybackEvents, LoopPrefs or ProFlags, which the screens write.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.belnonia.megadrum.MainActivity
import com.belnonia.megadrum.composeRoot
import com.belnonia.megadrum.core.audio.DrumEngine
import com.belnonia.megadrum.host.AppRunner
import com.belnonia.megadrum.route
import com.belnonia.megadrum.stubs.CatalogServerRule
import com.belnonia.megadrum.waitFor
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(AppRunner::class)
class MusicScreenTest {
    @get:Rule
    val catalog = CatalogServerRule()

    private lateinit var activity: MainActivity
    /**
     * Re-read on every use, so each call sees the current compose root.
     */
    private val root get() = activity.composeRoot()

    @Before fun setUp() {
        LoopPrefs.unlockedLoopIds.value = emptySet()
        PlaybackEvents.events.value = null
        ProFlags.enabled.value = false
        KitLoader.savedTab = 0
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** The chosen track is process-wide: later tests start on a play screen without one. */
    @After fun tearDown() {
        PlaybackEvents.events.value = null
    }

    private fun tap(text: String) {
        assertTrue(text, root.tap(text))
        // Idling the main looper lets the tap's navigation and state changes land before the next
        // step.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openMusic(tab: String? = null) {
        root.waitFor("[Open music]")
        tap("Open music")
        if (tab != null) tap(tab)
    }

    @Test
    fun aLockedLoopOpensItsGateAndTheAdUnlocksAndSelectsIt() {
        openMusic()
        // The premium loop and the ad-gated loop show different gate labels.
        assertTrue(root.waitFor("Card \"Funk Groove\" [Premium]").contains("Card \"Basic Beat\" [Locked]"))
        tap("Funk Groove")
        tap("Subscribe")
        assertEquals("premium", root.route())
        // Back leaves the premium screen for the music list.
        activity.onBackPressed()
        root.waitFor("Card \"Basic Beat\"")
        tap("Basic Beat")
        assertTrue(root.waitFor("Unlock Basic Beat").contains("Button \"Watch ad\""))
        tap("Watch ad")
        root.waitFor("Text \"Basic Beat\"")
        assertEquals("play", root.route())
        assertEquals("Basic Beat", PlaybackEvents.events.value!!.name)
        // Only the loop unlocked by the ad is recorded, not the premium one.
        assertEquals(setOf("basic-beat"), LoopPrefs.unlockedLoopIds.value)
        // Unlocked now; the premium loop stays locked without a subscription.
        tap("Back")
        openMusic()
        // After the ad, Basic Beat's card is enabled and no longer locked.
        assertTrue(root.waitFor("Card \"Funk Groove\" [Premium]").contains("Card \"Basic Beat\" (enabled)"))
    }

    @Test
    fun recordingsArePlayedAndDeleted() {
        // A recording renamed on the recording_done screen is listed; a picked song's copy is not.
        val rec = File(activity.filesDir, "recordings/my_take.wav")
        rec.parentFile!!.mkdirs()
        File("stubs/catalog/files/loops/basic_beat.wav").copyTo(rec)
        File(rec.parentFile, "bg-music-recording-1.wav").writeBytes(rec.readBytes())
        // Registers a 250 ms duration for the file with the shadow media player, so Play can
        // prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.fromFile(rec)), ShadowMediaPlayer.MediaInfo(250, 0))
        openMusic("Recordings")
        assertTrue(root.waitFor("my_take.wav").contains("Button \"Play\""))
        tap("Play")
        // While the recording plays, Play turns into Stop.
        assertTrue(root.dump().contains("Button \"Stop\""))
        tap("Delete")
        // Delete removes the file on disk, and the list then shows its empty text.
        assertFalse(rec.exists())
        root.waitFor("No recordings yet")
    }

    @Test
    fun aPickedFileBecomesTheBackingTrack() {
        openMusic("My music")
        tap("Pick a file")
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        val song = Uri.fromFile(File("stubs/catalog/files/loops/funk_groove.wav").absoluteFile)
        // Answers the picker that was just opened with the stub song's file URI.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(song))
        root.waitFor("funk_groove.wav")
        tap("Use as backing track")
        assertEquals("play", root.route())
        val chosen = PlaybackEvents.events.value!!
        assertEquals("funk_groove.wav", chosen.name)
        // The track's key combines "device:", the URI and "false".
        assertEquals("device:$song:false", chosen.key())
    }

    @Test
    fun theMetronomeTabStartsTheEngineMetronomeAtTheChosenBpm() {
        openMusic("Metronome")
        tap("Play")
        assertTrue(ProFlags.enabled.value)
        // A depth-first search that returns the first Slider node.
        fun find(n: ComposeNode): ComposeNode? = if (n.kind == "Slider") n else n.children.firstNotNullOfOrNull { find(it) }
        // Calls the slider's callback directly with 120, as a drag would.
        find(root.tree)!!.onValueChange!!.invoke(120f)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(120, ProFlags.bpm.value)
        assertTrue(root.waitFor("120 bpm").contains("Button \"Stop\""))
        // A fresh DrumEngine instance is asked, so the metronome state it reads is not held by a
        // single instance.
        assertTrue(DrumEngine().isMetronomeRunning())
        tap("Stop")
        assertFalse(DrumEngine().isMetronomeRunning())
    }
}
