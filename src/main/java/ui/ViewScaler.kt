/*
 * Scales a view down while it is touched and back to full size when the touch ends.
 */
package ui

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

object ViewScaler {
    /** Shrinks [view] to [scale] while it is pressed; the touch still reaches its click listener. */
    @JvmStatic
    @SuppressLint("ClickableViewAccessibility")
    fun scaleOnPress(view: View, scale: Float) {
        view.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> { v.scaleX = scale; v.scaleY = scale }
                // Cancel restores the scale too, so a touch taken away mid-press does not leave
                // the view shrunk.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> { v.scaleX = 1f; v.scaleY = 1f }
            }
            // Returning false leaves the event unconsumed, so clicks still fire.
            false
        }
    }
}
