/*
 * Moves the touched view so it tracks the finger; only down and move events are handled.
 */
package com.belnonia.megadrum.listeners

import android.annotation.SuppressLint
import android.app.Activity
import android.view.MotionEvent
import android.view.View

/** Drags a pad of the kit being made in the kit [kitName] under [kitPath]: the pad follows the finger. */
class PadDragListener(private val pad: View, private val activity: Activity, private val kitName: String, private val kitPath: String) :
    View.OnTouchListener {
    private var dx = 0f
    private var dy = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The offset from the finger to the view is stored on down so the view doesn't
                // jump: with the view at x 100 and the finger at raw 150, dx is -50, and a move to
                // 200 puts the view at 150.
                dx = v.x - event.rawX
                dy = v.y - event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                v.x = event.rawX + dx
                v.y = event.rawY + dy
            }
        }
        // Returning true claims the gesture, so the move events keep arriving.
        return true
    }
}
