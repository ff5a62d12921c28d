/*
 * Hides the status and navigation bars and lets the layout draw beneath them whenever invoked; in
 * sticky immersive mode a swipe shows the bars briefly and they hide again.
 */
package com.belnonia.megadrum.activities

import android.app.Activity
import android.view.View

/** The songs screen's resume action: immersive full screen. */
class ImmersiveModeAction(private val id: Int, private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }
}
