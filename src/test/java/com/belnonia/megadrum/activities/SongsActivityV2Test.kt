/*
 * Checks the songs screen with bottom navigation. Each tab swaps a fragment into songsContentV2,
 * and the music library is shown first. A song picked in the loops tab is copied into
 * filesDir/recordings under the bg-music-recording- prefix. The screen then finishes with an
 * explicit reply aimed at DrumActivity. A picker reply with no URI changes nothing.
 */
package com.belnonia.megadrum.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import com.belnonia.megadrum.R
import com.belnonia.megadrum.host.AppRunner
import com.google.android.material.bottomnavigation.BottomNavigationView
import fragments.MetronomeFragment
import fragments.MusicLibraryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(AppRunner::class)
class SongsActivityV2Test {
    @Test
    fun itsTabsShowAndAPickedSongGoesToThePlayScreen() {
        val activity = Robolectric.buildActivity(SongsActivityV2::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The lambda queries again on each call, because switching tabs replaces the fragment.
        val content = { activity.supportFragmentManager.findFragmentById(R.id.songsContentV2) }
        assertTrue(content() is MusicLibraryFragment)
        // Setting selectedItemId fires the navigation listener just as a tap would.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationSongs)!!.selectedItemId = R.id.nav_metronome
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(content() is MetronomeFragment)

        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationSongs)!!.selectedItemId = R.id.nav_songs_loops
        shadowOf(Looper.getMainLooper()).idle()
        // The pick button belongs to the loops tab's fragment.
        activity.findViewById<View>(R.id.btnPickMusic)!!.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        // A reply without a URI forwards nothing and leaves the screen open.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent())
        assertFalse(activity.isFinishing)
        val song = File(activity.cacheDir, "groove.ogg").apply { writeText("OggS") }
        // The same picker request is answered again, this time with a file.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(song)))
        // single works because the recordings folder was empty before the pick.
        val copy = File(activity.filesDir, "recordings").listFiles()!!.single()
        // The copy keeps the .ogg extension.
        assertTrue(copy.name.startsWith("bg-music-recording-") && copy.name.endsWith(".ogg"))
        val reply = shadowOf(activity).resultIntent
        // The reply is addressed to DrumActivity.
        assertEquals(DrumActivity::class.java.name, reply.component!!.className)
        assertEquals("songFileTypeMusic", reply.getStringExtra("songFileType"))
        assertTrue(activity.isFinishing)
    }
}
