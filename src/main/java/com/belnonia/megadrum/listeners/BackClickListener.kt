/*
 * Finishes the activity given at construction on any click, whatever view was tapped.
 */
package com.belnonia.megadrum.listeners

import android.app.Activity
import android.view.View

/** The fake toolbar's back button: closes the screen. */
class BackClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
