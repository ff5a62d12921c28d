/*
 * Wraps BannerAds.load in a Runnable, so a banner load with fixed arguments can be run later.
 */
package ads

import android.app.Activity

/** Puts a banner of ad unit [adUnitRes] into the container [containerId] of [activity]. */
class AdBannerLoader(private val containerId: Int, private val adUnitRes: Int, private val activity: Activity) : Runnable {
    override fun run() = BannerAds.load(adUnitRes, activity, containerId)
}
