/*
 * Drives the drum screen under Robolectric and checks what a player would hear or see. Pads are
 * found by walking the view tree for the one visible Pad with a given name, then hit with a
 * down/up touch pair sent straight to that view. Sound is checked through the engine's recorder: a
 * WAV file is recorded around the hits, then scanned for the first and last loud sample. Because
 * the engine outlives each test, every test ends by tearing down its stream and unloading its
 * samples. The other tests cover the left-handed toggle, saving a take as JSON, and results
 * returned from the kit center and the songs screen.
 */
package com.belnonia.megadrum.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton

import com.belnonia.megadrum.R
import com.belnonia.megadrum.core.audio.DrumEngine
import com.belnonia.megadrum.views.Pad

import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(com.belnonia.megadrum.host.AppRunner::class)
class DrumActivityTest {

    /** The engine is one for the whole run: leave it as the next test expects to find it. */
    @After
    fun releaseEngine() {
        // A new DrumEngine object is only a handle here. The stream is torn down first, then the
        // loaded samples are dropped.
        DrumEngine().apply {
            teardownAudioStream()
            unloadWavAssets()
        }
    }

    /**
     * setup() runs create, start and resume, so the pads are laid out and take touches when this
     * returns.
     */
    private fun launch() = Robolectric.buildActivity(DrumActivity::class.java).setup().get()

    /**
     * Both hand layouts hold pads with the same names, so only the visible one counts. single()
     * fails the test if none is visible or if more than one is.
     */
    private fun visiblePad(activity: Activity, name: String): Pad =
        activity.window.decorView.let { root ->
            val pads = mutableListOf<Pad>()
            fun walk(v: View) {
                if (v is Pad && v.padName == name && v.visibility == View.VISIBLE) pads += v
                if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(root)
            pads.single()
        }

    /**
     * Both events use one timestamp and the point (1,1), which lies inside the pad. They are
     * dispatched to the pad itself, so the parent does no hit-testing.
     */
    private fun hit(pad: Pad) {
        val t = SystemClock.uptimeMillis()
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    /** The recorded mix's first and last sound and its length, in ms (-1: no sound). */
    private fun sounds(wav: File): Triple<Int, Int, Int> {
        // Reads a plain 44-byte WAV header with 16-bit samples: the channel count is at byte 22,
        // the sample rate at byte 24, and the data starts at byte 44.
        val b = ByteBuffer.wrap(wav.readBytes()).order(ByteOrder.LITTLE_ENDIAN)
        val channels = b.getShort(22).toInt()
        val rate = b.getInt(24)
        // The frame count comes from the file size. For example, one second of stereo at 44100 Hz
        // is 44 + 44100*4 bytes, which gives 44100 frames.
        val frames = (wav.length().toInt() - 44) / (2 * channels)
        // Only the first channel of each frame is read. A frame counts as sound when its sample's
        // magnitude is above 200.
        val loud = (0 until frames).filter { f -> Math.abs(b.getShort(44 + 2 * f * channels).toInt()) > 200 }
        // Converts a frame index to milliseconds, multiplying as a Long first. For example, frame
        // 22050 at 44100 Hz gives 500 ms.
        val ms = { f: Int -> (f * 1000L / rate).toInt() }
        // The third value is the whole recording in ms, trailing silence included.
        return Triple(loud.firstOrNull()?.let(ms) ?: -1, loud.lastOrNull()?.let(ms) ?: -1, ms(frames))
    }

    /** Plays the open hi-hat, then soon the closed one, and returns the recorded mix. */
    private fun openThenClosedHiHat(activity: Activity): File {
        // The file sits in the cache dir and is overwritten on each call.
        val wav = File(activity.cacheDir, "mix.wav")
        // the engine's own recorder takes down the mix that DrumPlayer plays into
        val engine = DrumEngine()
        // Recording has to be running before the first hit; otherwise the open hi-hat's start is
        // lost and first comes back as -1.
        assertTrue(engine.startRecording(wav.path))
        hit(visiblePad(activity, "open_hh"))
        // The closed hat lands about 100 ms after the open one, while the open one still rings.
        // The later 1000 ms wait leaves a tail long enough for the length check.
        Thread.sleep(100)
        hit(visiblePad(activity, "close_hh"))
        Thread.sleep(1000)
        engine.stopRecording()
        return wav
    }

    /** The open hi-hat sounded and was cut well before its 800 ms, in a mix long enough to tell. */
    private fun assertOpenHiHatCut(wav: File) {
        // Worked case: the open hat starts at 0 ms and the closed hat at about 100 ms. An uncut
        // 800 ms ring would put last - first near 800 and fail the 600 bound. The 850 bound proves
        // the recording ran past where such a ring would end.
        val (first, last, length) = sounds(wav)
        assertTrue(first >= 0)
        assertTrue(length - first > 850)
        assertTrue(last - first < 600)
    }

    @Test
    fun closedHiHatCutsTheRingingOpenHiHat() {
        assertOpenHiHatCut(openThenClosedHiHat(launch()))
    }

    @Test
    fun leftHandedToggleSwapsThePads() {
        val activity = launch()
        // This pad is taken from the right-handed layout before the toggle is pressed.
        val rightOpen = visiblePad(activity, "open_hh")
        val toggles = ArrayList<View>()
        // The toggle is found by its content description, not by an id.
        activity.window.decorView.findViewsWithText(toggles, activity.getString(R.string.left_handed_toggle), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        toggles.single().performClick()
        // The right-handed pad stays in the tree but hidden, which is why visiblePad filters on
        // visibility.
        assertEquals(View.GONE, rightOpen.visibility)
        assertEquals(2, visiblePad(activity, "open_hh").leftHanded)
        // The mode is stored in the activity's private preferences. A missing key reads as false,
        // so only a real write passes.
        assertTrue(activity.getPreferences(Context.MODE_PRIVATE).getBoolean(activity.getString(R.string.left_handed_mode_key), false))
    }

    @Test
    fun recordingSavesTheHitsToItsJsonFile() {
        val activity = launch()
        val record = activity.findViewById<ImageButton>(R.id.ibRecordToggle)!!
        // The first click starts capturing hits and the second click stops capturing and saves.
        record.performClick()
        hit(visiblePad(activity, "snare"))
        hit(visiblePad(activity, "kick_l"))
        record.performClick()
        // Each take is written as one subfolder holding one JSON file, and the lookup below
        // depends on that shape.
        val dir = activity.getDir("recordings", Context.MODE_PRIVATE)
        // saved in the background
        val deadline = System.currentTimeMillis() + 5000
        var json: JSONObject? = null
        // Polls for up to 5 s. runCatching turns a file that is still half-written into null, so
        // the loop simply tries again.
        while (json == null && System.currentTimeMillis() < deadline) {
            json = dir.listFiles()?.singleOrNull()?.listFiles()?.singleOrNull()?.let { runCatching { JSONObject(it.readText()) }.getOrNull() }
            Thread.sleep(20)
        }
        // This throws if no complete JSON file appeared before the deadline.
        json!!
        assertEquals("1", json.getString("kitPath"))
        val events = json.getJSONArray("events")
        // The hits are kept in the order they were played.
        assertEquals(listOf("snare", "kick_l"), (0 until events.length()).map { events.getJSONObject(it).getString("sound") })
        // The first hit has nothing before it, so its interval is 0.
        assertEquals(0, events.getJSONObject(0).getLong("interval"))
    }

    @Test
    fun kitPickedInTheKitCenterIsLoaded() {
        // The controller is kept so that the test can pause and resume the activity around the
        // result.
        val drum = Robolectric.buildActivity(DrumActivity::class.java).setup()
        drum.get().findViewById<View>(R.id.selectDrums)!!.performClick()
        val request = shadowOf(drum.get()).nextStartedActivityForResult
        assertEquals(DrumKitCenterActivity::class.java.name, request.intent.component!!.className)

        // the kit center's answer for a picked kit (DrumKitCenterActivityTest)
        drum.pause()
        // Pausing before the result and resuming after it mirrors returning from the kit center.
        // The reply has the same shape that DrumKitCenterActivity sends.
        shadowOf(drum.get()).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("drumKitPath", "2"))
        drum.resume()

        val prefs = drum.get().getPreferences(Context.MODE_PRIVATE)
        // The picked kit path is stored under the current-kit key.
        assertEquals("2", prefs.getString(drum.get().getString(R.string.current_drumkit_key), null))
        // the pads still play on the new kit
        assertTrue(sounds(openThenClosedHiHat(drum.get())).first >= 0)
    }

    @Test
    fun songPickedInTheSongsScreenPlays() {
        val activity = launch()
        // The song file holds 16 zero bytes. ShadowMediaPlayer only plays data sources registered
        // with addMediaInfo, here with a 1000 ms duration and no preparation delay.
        val song = File(activity.filesDir, "song.mp3").apply { writeBytes(ByteArray(16)) }
        val uri = Uri.fromFile(song)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, uri), ShadowMediaPlayer.MediaInfo(1000, 0))
        activity.findViewById<View>(R.id.ibPlaySong)!!.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        // This is the reply that the songs screen sends for a picked music file.
        val reply = Intent().putExtra("songFileType", "songFileTypeMusic").putExtra("musicURI", uri.toString())
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, reply)
        // Runs the player's prepare and start, which are posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        val icon = activity.findViewById<ImageButton>(R.id.ibPlaySong)!!.drawable.constantState
        // Drawables are compared by constantState, because getDrawable returns a new object each
        // time.
        assertEquals(activity.getDrawable(R.drawable.ic_baseline_stop_24)!!.constantState, icon)
    }
}
