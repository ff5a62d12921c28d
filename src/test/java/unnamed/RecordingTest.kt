/*
 * Records a short take on the play screen and follows it onto its own screen. The test checks the
 * WAV's name and loudness, plays the take, renames it, and then opens a take whose file was
 * deleted. The take grows in wall-clock time, so the pad taps are spaced with Thread.sleep while
 * the screen is read through composeRoot().waitFor. The recordings folder under filesDir goes to
 * MediaTracks.playFiles before the first take.
 */
package unnamed

import android.os.Looper
import com.belnonia.megadrum.MainActivity
import com.belnonia.megadrum.composeRoot
import com.belnonia.megadrum.host.AppRunner
import com.belnonia.megadrum.host.MediaTracks
import com.belnonia.megadrum.stubs.CatalogServerRule
import com.belnonia.megadrum.waitFor
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppRunner::class)
class RecordingTest {
    @get:Rule
    val catalog = CatalogServerRule()

    /** Taps Record until the recording's file is there (recording starts once the engine's audio has started). */
    private fun startRecording(activity: MainActivity, dir: File) {
        for (i in 0 until 200) {
            // listFiles() gives null until the folder exists, and the == true check reads that as
            // no file yet.
            if (dir.listFiles()?.any { it.name.startsWith("rec_") } == true) return
            assertTrue(activity.composeRoot().tap("Record"))
            shadowOf(Looper.getMainLooper()).idle()
            // After 200 rounds, about 20 s, the loop returns without failing, and the later
            // single() lookup fails instead.
            Thread.sleep(100)
        }
    }

    @Test
    fun aRecordingIsPlayedRenamedAndGoneOnItsScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.composeRoot().waitFor("Pad \"snare\"")
        val dir = File(activity.filesDir, "recordings")
        MediaTracks.playFiles(dir)
        startRecording(activity, dir)
        assertTrue(activity.composeRoot().tap("snare"))
        Thread.sleep(200)
        assertTrue(activity.composeRoot().tap("kick_r"))
        // The pads are hit 200 ms apart and then 2300 ms pass, so the take lasts at least 2.5 s.
        Thread.sleep(2300)
        assertTrue(activity.composeRoot().tap("Record"))
        var screen = activity.composeRoot().waitFor("Save & close")

        val recorded = dir.listFiles()!!.single { it.name.startsWith("rec_") && it.name.endsWith(".wav") }
        assertTrue(screen, screen.contains("value=\"${recorded.nameWithoutExtension}\""))
        // PCM16 after the 44-byte header: the pads' samples make it loud, not silent.
        val pcm = ByteBuffer.wrap(recorded.readBytes(), 44, recorded.length().toInt() - 44).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
        var peak = 0
        // Each sample is widened to Int before abs, so -32768 counts as 32768.
        while (pcm.hasRemaining()) peak = maxOf(peak, Math.abs(pcm.get().toInt()))
        assertTrue("peak $peak", peak > 1000)

        // The player: its duration (more than two seconds), Play, then Pause and a later position.
        screen = activity.composeRoot().waitFor("\"0:02\"")
        assertTrue(screen, screen.contains("\"Play\"") && screen.contains("\"0:00\""))
        assertTrue(activity.composeRoot().tap("Play"))
        activity.composeRoot().waitFor("\"Pause\"")
        // Advances the paused main looper's clock by 1.1 s so that the position can pass one
        // second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        screen = activity.composeRoot().waitFor("\"0:01\"")
        assertTrue(screen, screen.contains("\"Pause\""))

        val bytes = recorded.length()
        assertTrue(activity.composeRoot().type("my:take"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.composeRoot().tap("Save & close"))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(recorded.exists())
        // The typed colon becomes an underscore in the file name: "my:take" is saved as
        // my_take.wav, with the same byte count as the old file.
        assertEquals(bytes, File(dir, "my_take.wav").length())
        activity.composeRoot().waitFor("Pad \"snare\"")

        // A recording whose file is gone: the not-found text and Back to the play screen.
        startRecording(activity, dir)
        assertTrue(activity.composeRoot().tap("Record"))
        activity.composeRoot().waitFor("Save & close")
        dir.listFiles()!!.single { it.name.startsWith("rec_") }.delete()
        assertTrue(activity.composeRoot().type("gone"))
        activity.composeRoot().waitFor("Recording not found")
        assertTrue(activity.composeRoot().tap("Back"))
        activity.composeRoot().waitFor("Pad \"snare\"")
    }
}
