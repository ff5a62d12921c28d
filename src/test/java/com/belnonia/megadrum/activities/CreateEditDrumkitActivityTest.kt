/*
 * One Robolectric scenario of the kit editor. Naming a new kit copies the template's files into
 * that kit's folder, and dragging a pad moves it by the finger's travel. Left-handed mode shows
 * the pads kept for it and saves the setting. A picked background overwrites the kit's own, and
 * confirming the same name again keeps the edits. A pause and resume still leaves a single pad
 * set.
 */
package com.belnonia.megadrum.activities

import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.belnonia.megadrum.R
import com.belnonia.megadrum.host.AppRunner
import com.belnonia.megadrum.views.Pad
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(AppRunner::class)
class CreateEditDrumkitActivityTest {
    @Test
    fun aNewKitIsCopiedFromTheTemplateAndItsPadsMoveAndSwapHands() {
        val controller = Robolectric.buildActivity(CreateEditDrumkitActivity::class.java).setup()
        val activity = controller.get()
        // The naming dialog opens during create, so right after setup it is the latest dialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The first EditText found depth first in the dialog's views is taken as the name field.
        dialog.window!!.decorView.editText()!!.setText("mine")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling lets the work posted by the positive button finish before the files are checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val kit = File(activity.getDir("drumkits_user", Context.MODE_PRIVATE), "mine/megadrumkit")
        assertTrue(File(kit, "snare.wav").exists())
        assertTrue(File(kit, "background.png").exists())

        val pads = activity.findViewById<ViewGroup>(R.id.drumContainerCreateEdit)!!.getChildAt(0) as ViewGroup
        val all = (0 until pads.childCount).map { pads.getChildAt(it) as Pad }
        val snare = all.first { it.padName == "snare" }
        val t = SystemClock.uptimeMillis()
        // DOWN at x 10 and MOVE at x 60 give 50 px of travel, so the pad's x must grow by exactly
        // 50; the 30 px of vertical travel is not checked.
        snare.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        val x = snare.x
        snare.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60f, 40f, 0))
        assertEquals(x + 50f, snare.x, 0.01f)

        // The pad with leftHanded 2 is hidden until the mode is turned on.
        val leftOnly = all.first { it.leftHanded == 2 }
        assertEquals(View.GONE, leftOnly.visibility)
        // leftHandedMode is a click handler, so any View serves as its argument.
        activity.leftHandedMode(View(activity))
        assertEquals(View.VISIBLE, leftOnly.visibility)
        assertTrue(activity.getPreferences(Context.MODE_PRIVATE).getBoolean(activity.getString(R.string.left_handed_mode_key), false))

        // A picked background replaces the template's.
        activity.changeBackground(View(activity))
        // Two bytes are enough, because the check compares file contents and never decodes an
        // image.
        val wall = File(activity.cacheDir, "wall.png").apply { writeBytes(byteArrayOf(7, 7)) }
        // Answering the intent that changeBackground started makes the result reach that request.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK,
            android.content.Intent().setData(android.net.Uri.fromFile(wall)))
        assertTrue(File(kit, "background.png").readBytes().contentEquals(byteArrayOf(7, 7)))

        // Confirming the kit's name again keeps its edited files; each reload shows one pad set.
        activity.renameDrumkit(View(activity))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(File(kit, "background.png").readBytes().contentEquals(byteArrayOf(7, 7)))
        controller.pause().resume()
        // One child in the container shows that the reload replaced the old pad set instead of
        // adding a second one.
        assertEquals(1, activity.findViewById<ViewGroup>(R.id.drumContainerCreateEdit)!!.childCount)
    }

    /**
     * Returns the view itself if it is an EditText; otherwise the first EditText among its
     * descendants in child order, or null.
     */
    private fun View.editText(): EditText? = this as? EditText
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).editText() } }
}
