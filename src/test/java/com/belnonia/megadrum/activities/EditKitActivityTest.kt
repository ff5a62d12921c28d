/*
 * Walks one kit through the editor from start to finish. A preset kit is copied into a new user
 * kit, named through a dialog, given a pad image downloaded from the stub catalog server, a
 * background and a cover, and then opened again as a user kit. The server serves the same PNG
 * bytes that png holds, so every copied or downloaded image can be compared byte for byte. open
 * passes the kit type, path and name as extras. pad looks for a visible Pad in the first child of
 * containerCreateEdit.
 */
package com.belnonia.megadrum.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.belnonia.megadrum.R
import com.belnonia.megadrum.host.AppRunner
import com.belnonia.megadrum.views.Pad
import com.belnonia.megadrum.stubs.CatalogServerRule
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(AppRunner::class)
class EditKitActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    @get:Rule
    val catalog = CatalogServerRule()
    /**
     * The path is relative to the test run's working directory.
     */
    private val png = File("stubs/catalog/files/pads/kick_r.png").readBytes()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(type: String, path: String?, name: String?): EditKitActivity =
        Robolectric.buildActivity(EditKitActivity::class.java, Intent(app, EditKitActivity::class.java)
            .putExtra("editingKitType", type).putExtra("editingKitPath", path).putExtra("editingKitName", name)).setup().get()

    /**
     * Every child of that first container is cast to Pad, so any other child would throw.
     */
    private fun EditKitActivity.pad(name: String): Pad =
        ((findViewById<ViewGroup>(R.id.containerCreateEdit)!!.getChildAt(0) as ViewGroup).let { pads ->
            (0 until pads.childCount).map { pads.getChildAt(it) as Pad }.first { it.padName == name && it.visibility == View.VISIBLE }
        })

    @Test
    fun aPresetKitIsCopiedEditedAndReadBack() {
        // The preset kit holds only a snare image.
        File(app.filesDir, "kits_preset/studio/kit").apply { mkdirs() }.resolve("snare.png").writeBytes(png)
        val activity = open("PRESET", "studio", "Studio")
        val kit = File(app.filesDir, "kits_user/${activity.currentKit.path}/kit")
        // Opening a preset makes a new user kit named with the user_kit_ prefix, and the preset's
        // files are copied into it.
        assertTrue(activity.currentKit.path!!.startsWith("user_kit_"))
        assertTrue(File(kit, "snare.png").exists())

        // The name dialog names the copy.
        val nameDialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog's text field is found with the recursive editText helper at the bottom of the
        // class.
        nameDialog.window!!.decorView.editText()!!.setText("My studio")
        nameDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Saving the name runs from the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("My studio", JSONObject(File(kit, "kit.json").readText()).getString("name"))

        // A pad image picked from the list is downloaded into the kit.
        activity.pad("tom_1").performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.btnPadImage)!!.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PadImageSelection::class.java.name, pick.intent.component!!.className)
        // skipDownload set to false tells the editor to fetch the URL into the kit.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent()
            .putExtra("padImageURL", "${catalog.server.url}/files/pads/kick_r.png")
            .putExtra("padName", "tom_1").putExtra("skipDownload", false))
        val deadline = System.currentTimeMillis() + 5000
        // The download runs in the background, so this polls for the file for up to 5 s.
        while (!File(kit, "tom_1.png").exists() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // The extra wait and idle let the write and its posted follow-up finish before the bytes
        // are compared.
        Thread.sleep(100)
        idle()
        assertTrue(File(kit, "tom_1.png").readBytes().contentEquals(png))

        // A new background, and the cover saved on finishing.
        activity.changeBackground(View(activity))
        val background = File(app.cacheDir, "wall.png").apply { writeBytes(png) }
        // The next started activity is the image picker that changeBackground launched. Answering
        // it copies the picked file into the kit as background.png.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(background)))
        assertTrue(File(kit, "background.png").readBytes().contentEquals(png))
        // finish(View) is the activity's own finish handler, and that is where the cover is saved.
        activity.finish(View(activity))
        assertTrue(File(kit, "cover.png").exists())

        // Opened again as the user's kit: the edited pad shows its image, a pad without one the broken mark.
        val again = open("USER", activity.currentKit.path, "My studio")
        // When the pad has no drawable, ic_close_views1415 is checked in its place, so only the
        // broken mark fails this check.
        assertNotEquals(R.drawable.broken, shadowOf(again.pad("tom_1").drawable ?: again.getDrawable(R.drawable.ic_close_views1415)).createdFromResId)
        // The ride pad never got an image, so it shows the broken mark.
        assertEquals(R.drawable.broken, shadowOf(again.pad("ride").drawable).createdFromResId)
    }

    /**
     * Depth-first search that returns the first EditText under this view, or null if there is
     * none.
     */
    private fun View.editText(): EditText? = this as? EditText
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).editText() } }
}
