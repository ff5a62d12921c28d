package unnamed

import android.os.Looper
import android.view.ViewGroup
import com.belnonia.megadrum.MainActivity
import com.belnonia.megadrum.host.AppRunner
import com.belnonia.megadrum.host.MediaTracks
import com.belnonia.megadrum.stubs.CatalogServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

@RunWith(AppRunner::class)
class RecordingTest {
    @get:Rule
    val catalog = CatalogServerRule()

    private fun root(activity: MainActivity) =
        activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView

    private fun waitFor(activity: MainActivity, text: String): String {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            val dump = root(activity).dump()
            if (dump.contains(text)) return dump
            Thread.sleep(50)
        }
        error("the screen never showed $text:\n" + root(activity).dump())
    }

    /** Taps Record until the recording's file is there (recording starts once the engine's audio has started). */
    private fun startRecording(activity: MainActivity, dir: File) {
        for (i in 0 until 200) {
            if (dir.listFiles()?.any { it.name.startsWith("rec_") } == true) return
            assertTrue(root(activity).tap("Record"))
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
    }

    @Test
    fun aRecordingIsPlayedRenamedAndGoneOnItsScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor(activity, "Pad \"snare\"")
        val dir = File(activity.filesDir, "recordings")
        MediaTracks.playFiles(dir)
        startRecording(activity, dir)
        assertTrue(root(activity).tap("snare"))
        Thread.sleep(200)
        assertTrue(root(activity).tap("kick_r"))
        Thread.sleep(2300)
        assertTrue(root(activity).tap("Record"))
        var screen = waitFor(activity, "Save & close")

        val recorded = dir.listFiles()!!.single { it.name.startsWith("rec_") && it.name.endsWith(".wav") }
        assertTrue(screen, screen.contains("value=\"${recorded.nameWithoutExtension}\""))
        // PCM16 after the 44-byte header: the pads' samples make it loud, not silent.
        val pcm = ByteBuffer.wrap(recorded.readBytes(), 44, recorded.length().toInt() - 44).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
        var peak = 0
        while (pcm.hasRemaining()) peak = maxOf(peak, Math.abs(pcm.get().toInt()))
        assertTrue("peak $peak", peak > 1000)

        // The player: its duration (more than two seconds), Play, then Pause and a later position.
        screen = waitFor(activity, "\"0:02\"")
        assertTrue(screen, screen.contains("\"Play\"") && screen.contains("\"0:00\""))
        assertTrue(root(activity).tap("Play"))
        waitFor(activity, "\"Pause\"")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        screen = waitFor(activity, "\"0:01\"")
        assertTrue(screen, screen.contains("\"Pause\""))

        val bytes = recorded.length()
        assertTrue(root(activity).type("my:take"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(root(activity).tap("Save & close"))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(recorded.exists())
        assertEquals(bytes, File(dir, "my_take.wav").length())
        waitFor(activity, "Pad \"snare\"")

        // A recording whose file is gone: the not-found text and Back to the play screen.
        startRecording(activity, dir)
        assertTrue(root(activity).tap("Record"))
        waitFor(activity, "Save & close")
        dir.listFiles()!!.single { it.name.startsWith("rec_") }.delete()
        assertTrue(root(activity).type("gone"))
        waitFor(activity, "Recording not found")
        assertTrue(root(activity).tap("Back"))
        waitFor(activity, "Pad \"snare\"")
    }
}
