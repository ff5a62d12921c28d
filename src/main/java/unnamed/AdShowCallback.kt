/*
 * Clears the showing flags and drops the ad when a shown app-open ad closes or fails to show.
 */
package unnamed

import ads_mobile_sdk.bh
import com.belnonia.megadrum.MainActivity
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAdEventCallback

/** A shown app-open ad's events: when it closes or fails to show, the flags clear and the ad is spent. */
class AdShowCallback(
    private val activity: MainActivity,
    private val onDismissed: (Boolean) -> Unit,
    private val ad: bh,
) : AppOpenAdEventCallback {
    override fun onAdShowedFullScreenContent() {}

    override fun onAdDismissedFullScreenContent() = finish(true)

    override fun onAdFailedToShowFullScreenContent(error: String) = finish(false)

    private fun finish(shown: Boolean) {
        AdLoader.showing = false
        FullScreenState.isShowing = false
        // The identity check means only this ad is cleared, and a newer one loaded since then is
        // kept.
        if (AdLoader.ad === ad) AdLoader.ad = null
        // Passes true after a dismissal and false when the ad failed to show.
        onDismissed(shown)
    }
}
