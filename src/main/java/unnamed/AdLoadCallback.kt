/*
 * Records the outcome of an app-open ad load on the given AdLoader.
 */
package unnamed

import android.content.Context
import ads_mobile_sdk.bh

/** The app-open ad's load callback: keeps the loaded ad and when it came, or marks the load failed. */
class AdLoadCallback(private val kind: Int, private val loader: AdLoader, private val context: Context) :
    com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback<bh> {
    override fun onAdLoaded(ad: bh) {
        loader.ad = ad
        // The load time, in milliseconds since the epoch, is kept with the ad.
        loader.loadedAt = System.currentTimeMillis()
        loader.loading = false
        // Success resets the retry count. Failure, below, leaves the count as it was and sets
        // failed.
        loader.retryCount = 0
    }

    override fun onAdFailedToLoad(error: String) {
        loader.loading = false
        loader.failed = true
    }
}
