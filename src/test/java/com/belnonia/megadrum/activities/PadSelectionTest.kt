/*
 * Tests the two pad pickers that the kit editor opens, with the pad name and a kit folder as
 * extras. The image picker lists catalog images fetched from the stub server and returns the
 * chosen URL for the editor to download. The sound picker copies a file the user picks straight
 * into the kit and tells the editor there is nothing to download. Both finish right after setting
 * their result.
 */
package com.belnonia.megadrum.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belnonia.megadrum.R
import com.belnonia.megadrum.host.AppRunner
import com.belnonia.megadrum.stubs.CatalogServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(AppRunner::class)
class PadSelectionTest {
    private val app = RuntimeEnvironment.getApplication()
    @get:Rule
    val catalog = CatalogServerRule()
    /**
     * The first test never creates this folder; the second creates it before opening.
     */
    private val kit = File(app.filesDir, "kits_user/k/kit")

    private fun <T : Activity> open(cls: Class<T>): T = Robolectric.buildActivity(cls,
        Intent(app, cls).putExtra("padName", "tom_1").putExtra("destination", kit.path)).setup().get()

    @Test
    fun aListedImageIsReturnedForDownload() {
        val activity = open(PadImageSelection::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.rvPadImageSelection)!!
        val deadline = System.currentTimeMillis() + 5000
        // The adapter is set only after the catalog fetch returns, so the loop sleeps and drains
        // the main looper until the adapter appears or 5 s pass.
        while (list.adapter == null && System.currentTimeMillis() < deadline) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressPadImageSelection)!!.visibility)
        val adapter = list.adapter!!
        // The stub catalog lists three images.
        assertEquals(3, adapter.itemCount)
        // Position 1 is bound by hand instead of waiting for layout to create the rows.
        val holder = adapter.createViewHolder(list, 1).also { adapter.bindViewHolder(it, 1) }
        holder.itemView.performClick()
        val result = shadowOf(activity).resultIntent
        assertEquals("${catalog.server.url}/files/pads/kick_r.png", result.getStringExtra("padImageURL"))
        assertEquals("tom_1", result.getStringExtra("padName"))
        // The default is true, so only a stored false passes.
        assertFalse(result.getBooleanExtra("skipDownload", true))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aSoundOfTheUsersOwnIsCopiedIntoTheKit() {
        // An older sound for this pad exists with another extension.
        File(kit.apply { mkdirs() }, "tom_1.mp3").writeText("old")
        val activity = open(PadSoundSelection::class.java)
        activity.findViewById<View>(R.id.fabUploadCustomSound)!!.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals("audio/*", picker.intent.type)
        val mine = File(app.cacheDir, "my_tom.wav").apply { writeText("RIFF") }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(mine)))
        // The copy takes the picked file's extension and replaces the old tom_1.mp3.
        assertEquals("RIFF", File(kit, "tom_1.wav").readText())
        assertFalse(File(kit, "tom_1.mp3").exists())
        // skipDownload true tells the editor the file is already in place.
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("skipDownload", false))
        assertTrue(activity.isFinishing)
    }
}
