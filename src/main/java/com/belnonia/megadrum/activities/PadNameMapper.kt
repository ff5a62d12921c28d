/*
 * Function object that casts a view to Pad and returns its padName.
 */
package com.belnonia.megadrum.activities

import android.view.View

import com.belnonia.megadrum.views.Pad

object PadNameMapper : (View) -> String {
    override fun invoke(pad: View): String {
        return (pad as Pad).padName
    }
}
