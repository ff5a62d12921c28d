/*
 * Holds at most one loaded interstitial between hide and show. The loading flag stops loads from
 * overlapping, and FullScreenState.isShowing stays raised while the ad is on screen.
 */
package unnamed

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * The interstitial after a recording: [hide] loads it while the recording runs, [show] shows it
 * when the recording is done. Premium users get none, none loads before the consent lets ads be
 * requested, and none shows over another full-screen ad; [show] then runs onDone at once.
 */
object ActivityNav {
    private var ad: InterstitialAd? = null
    private var loading = false

    @JvmStatic
    fun hide(activity: Activity, adUnitId: String) {
        // Returns early for premium users, when an ad is already held, while a load is running, or
        // before the ads SDK is initialized.
        if (PremiumState.isPremium.value || ad != null || loading || !MobileAdsState.current.initialized.value) return
        loading = true
        InterstitialAd.load(activity, adUnitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                ad = interstitialAd
                loading = false
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // Only the flag is cleared, so a later hide tries again.
                loading = false
            }
        })
    }

    @JvmStatic
    fun show(activity: Activity, adUnitId: String, onDone: Function0<*>?) {
        val loaded = ad
        if (PremiumState.isPremium.value || FullScreenState.isShowing || loaded == null) {
            onDone?.invoke()
            return
        }
        // The held ad is cleared before showing, so each interstitial shows once and the next hide
        // loads a fresh one.
        ad = null
        loaded.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() = finish()

            override fun onAdFailedToShowFullScreenContent(adError: AdError) = finish()

            // Dismissal and failure to show both clear the flag and run onDone, so the caller
            // continues either way.
            private fun finish() {
                FullScreenState.isShowing = false
                onDone?.invoke()
            }
        })
        // The flag is raised before show, so a show call during this ad runs onDone at once.
        FullScreenState.isShowing = true
        loaded.show(activity)
    }
}
