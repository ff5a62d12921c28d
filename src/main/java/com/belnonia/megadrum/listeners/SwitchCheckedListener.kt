/*
 * Binds the show-ads switch to a boolean kept in the hosting activity's own preferences.
 * Construction sets the switch and the banner from the stored value, and each toggle writes the
 * new value and updates the banner.
 */
package com.belnonia.megadrum.listeners

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.CompoundButton

import androidx.appcompat.widget.SwitchCompat

import com.belnonia.megadrum.R

/**
 * The kit center's show-ads switch: shows the saved choice, and on a change saves it and shows or
 * hides the banner. The kit lists read the same choice before they show the rewarded ad.
 */
class SwitchCheckedListener(private val activity: Activity, switch: SwitchCompat) :
    CompoundButton.OnCheckedChangeListener {

    init {
        switch.isChecked = showAds(activity)
        showBanner(switch.isChecked)
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // getPreferences is per activity class, so showAds reads this value only when it is given
        // the same kind of activity.
        activity.getPreferences(Context.MODE_PRIVATE).edit()
            .putBoolean(activity.getString(R.string.show_ads_key), isChecked)
            .apply()
        showBanner(isChecked)
    }

    private fun showBanner(show: Boolean) {
        activity.findViewById<View>(R.id.fakeToolbarAdviewContainer)?.visibility =
            if (show) View.VISIBLE else View.GONE
    }

    companion object {
        fun showAds(activity: Activity): Boolean =
            activity.getPreferences(Context.MODE_PRIVATE)
                .getBoolean(activity.getString(R.string.show_ads_key), true)
    }
}
