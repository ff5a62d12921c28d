/*
 * Touches a MultitouchView once and draws it to an offscreen bitmap to check the mark left by the
 * touch. The touch records a mark at full alpha in activeTouches, keyed by pointer index, and each
 * draw lowers that alpha.
 */
package com.belnonia.megadrum.views

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import com.belnonia.megadrum.host.AppRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppRunner::class)
class MultitouchViewTest {
    @Test
    fun aTouchLeavesAMarkThatFades() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = MultitouchView(activity, null)
        // selectedIndex lives on the companion, so it is set before the touch and outlives this
        // view.
        MultitouchView.selectedIndex = 0
        val now = SystemClock.uptimeMillis()
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100f, 200f, 0))
        // The first pointer's mark starts fully opaque.
        assertEquals(255, view.activeTouches[0]!!.alpha)
        // The default touch colour draws, and each frame fades the mark.
        view.draw(Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)))
        // One draw fades the mark by 31.
        assertEquals(255 - 31, view.activeTouches[0]!!.alpha)
    }
}
