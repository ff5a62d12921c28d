/*
 * setUp fills the play screen's drumAdViewContainer with a banner of the drum screen's ad unit,
 * through BannerAds.
 */
package app.core.ui.setup

import android.app.Activity

import ads.BannerAds

import com.belnonia.megadrum.R

/** Sets up the play screen's banner. */
class ScreenSetup(private val activity: Activity) {
    fun setUp() {
        BannerAds.load(R.string.admob_banner_drum_activity, activity, R.id.drumAdViewContainer)
    }
}
