/*
 * Covers the songs screen's tabs: the recordings list, picking a background song, the metronome
 * and the premium card. Recordings are files in filesDir/recordings. Files starting with
 * bg-music-recording- are song copies, not takes. tab clicks a child of the menu container by
 * index and drains the main looper, so the new tab has finished drawing before the checks.
 * Playback uses ShadowMediaPlayer, which only accepts sources registered with media info.
 */
package com.belnonia.megadrum.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.belnonia.megadrum.R
import com.belnonia.megadrum.host.AppRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

@RunWith(AppRunner::class)
class SongsActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Created when the test object is built, so the folder exists before each test writes to it.
     */
    private val recordings = File(app.filesDir, "recordings").apply { mkdirs() }

    private fun open(): SongsActivity = Robolectric.buildActivity(SongsActivity::class.java).setup().get()

    private fun SongsActivity.tab(index: Int) {
        findViewById<LinearLayout>(R.id.llSongsMenuContainer)!!.getChildAt(index).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun SongsActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun listsAndPlaysTheRecordings() {
        val take = File(recordings, "take1.wav").apply { writeText("RIFF") }
        // This file is a song copy, so it must not show up as a take.
        File(recordings, "bg-music-recording-1.mp3").writeText("ID3")
        // The take is registered with a 1000 ms duration so the player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(take.path), ShadowMediaPlayer.MediaInfo(1000, 0))
        val activity = open()
        val list = activity.findViewById<LinearLayout>(R.id.llRecordings)!!
        assertEquals(1, list.childCount)
        val row = list.getChildAt(0) as TextView
        assertEquals("take1.wav", row.text.toString())
        row.performClick()
        // The row shows the playing label while the take plays, and a second click stops it and
        // restores the name.
        assertEquals(activity.getString(R.string.recording_playing, "take1.wav"), row.text.toString())
        row.performClick()
        assertEquals("take1.wav", row.text.toString())
    }

    @Test
    fun aPickedSongIsCopiedAndHandedToThePlayScreen() {
        // An old copy is there so the test can check that the new pick replaces it.
        File(recordings, "bg-music-recording-1.mp3").writeText("old")
        val activity = open()
        activity.tab(1)
        activity.findViewById<View>(R.id.btnPickMusic)!!.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals("audio/*", picker.intent.type)
        val song = File(app.cacheDir, "groove.mp3").apply { writeText("new") }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(song)))

        val copies = recordings.listFiles()!!.filter { it.name.startsWith("bg-music-recording-") }
        // Exactly one copy remains, and it holds the new song's bytes.
        assertEquals(listOf("new"), copies.map { it.readText() })
        // The copy keeps the picked file's extension.
        assertTrue(copies[0].name.endsWith(".mp3"))
        val reply = shadowOf(activity).resultIntent
        assertEquals("songFileTypeMusic", reply.getStringExtra("songFileType"))
        // The reply carries the picked file's own URI, not the copy's.
        assertEquals(Uri.fromFile(song).toString(), reply.getStringExtra("musicURI"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theMetronomeBeatsAtTheSetTempo() {
        val activity = open()
        activity.tab(2)
        activity.findViewById<View>(R.id.btnMetronomeSlower)!!.performClick()
        // One step slower gives 115 bpm.
        assertEquals("115 bpm", activity.text(R.id.tvMetronomeBpm))
        activity.findViewById<View>(R.id.btnMetronomeStart)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Starting shows beat 1 at once.
        assertEquals("Beat 1", activity.text(R.id.tvMetronomeBeat))
        // 115 bpm: a beat every 521 ms, so the fourth comes at 1.56 s and the bar starts again at 2.08 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1570))
        assertEquals("Beat 4", activity.text(R.id.tvMetronomeBeat))
        // The total is now 2090 ms, just past the 2.08 s start of the next bar.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(520))
        assertEquals("Beat 1", activity.text(R.id.tvMetronomeBeat))
        activity.findViewById<View>(R.id.btnMetronomeStart)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // A second click stops the metronome, and after 2 s the display still reads beat 1.
        assertEquals("Beat 1", activity.text(R.id.tvMetronomeBeat))
    }

    @Test
    fun theBuyPremiumCardOpensThePaywallForUsersWhoArentPremium() {
        val activity = open()
        // The card is shown because the test user is not premium.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cvBuyPremiumSongsMenu)!!.visibility)
        activity.findViewById<View>(R.id.cvBuyPremiumSongsMenu)!!.performClick()
        assertEquals(BuyPremiumActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
