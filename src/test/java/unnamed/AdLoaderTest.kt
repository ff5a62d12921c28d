/*
 * Starts MainActivity against the catalog server and checks when the app shows its full-screen
 * ads. The app-open ad comes on return to the foreground and the interstitial after a recording,
 * while banners disappear once premium is bought. The ad singletons AdLoader, MobileAdsState and
 * FullScreenState are static and outlive a test instance, so noAdYet resets them before each test.
 * FullScreenState.isShowing is the flag that keeps one full-screen ad from opening over another.
 */
package unnamed

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.belnonia.megadrum.MainActivity
import com.belnonia.megadrum.composeRoot
import com.belnonia.megadrum.host.AppRunner
import com.belnonia.megadrum.stubs.CatalogServerRule
import com.belnonia.megadrum.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The app-open ad on return to the foreground, the banners and the interstitial after a recording. */
@RunWith(AppRunner::class)
class AdLoaderTest {
    @get:Rule
    val catalog = CatalogServerRule()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    /** What the process lifecycle sends when the app comes back to the foreground. */
    private fun returnToForeground(activity: MainActivity) {
        // Calls StartupCallback directly with ON_START instead of moving the real process
        // lifecycle.
        StartupCallback(activity.application).onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START)
        idle()
    }

    /**
     * An ad counts as shown only when the latest dialog exists and is still showing.
     */
    private fun adShown() = ShadowDialog.getLatestDialog()?.isShowing == true

    private fun buyPremium() {
        // Hands the app a purchase through the test billing hook, which is then processed on the
        // main looper.
        BillingClient.handPurchaseForTest(
            Purchase("""{"productId":"megadrum_pro","purchaseState":0,"purchaseToken":"bought-1"}""", ""),
        )
        idle()
    }

    @Before
    fun noAdYet() {
        MobileAdsState.current.initialized.value = false
        AdLoader.ad = null
        AdLoader.loading = false
        AdLoader.showing = false
        FullScreenState.isShowing = false
    }

    @Test
    fun aUserWhoIsNotPremiumSeesTheAppOpenAdOnReturn() {
        val activity = start()
        // Starting the activity is expected to have loaded an app-open ad already.
        assertTrue(AdLoader.isAdAvailable())
        returnToForeground(activity)
        assertTrue(adShown())
        assertTrue(FullScreenState.isShowing)
        ShadowDialog.getLatestDialog().dismiss()
        idle()
        // Dismissing the ad clears the full-screen flag again.
        assertEquals(false, FullScreenState.isShowing)
    }

    @Test
    fun aPremiumUserGetsNone() {
        val activity = start()
        buyPremium()
        assertTrue(PremiumState.isPremium.value)
        returnToForeground(activity)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun anAdOlderThanFourHoursIsNotShownAndAFreshOneLoads() {
        val activity = start()
        // 14,400,000 ms is four hours, so this ad is now at least four hours old and counts as
        // expired.
        AdLoader.loadedAt -= 14_400_000L
        returnToForeground(activity)
        assertNull(ShadowDialog.getLatestDialog())
        // Returning with an expired ad is expected to start a new load, and the new ad is
        // available afterwards.
        assertTrue(AdLoader.isAdAvailable())
    }

    @Test
    fun noAppOpenAdShowsOverAnotherFullScreenAd() {
        start()
        FullScreenState.isShowing = true
        var shown: Boolean? = null
        AdLoader.showAd { shown = it }
        // While another full-screen ad is up, showAd reports false to its callback at once and
        // opens nothing.
        assertEquals(false, shown)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun theBannerGoesWhenTheUserBecomesPremium() {
        val activity = start()
        // The banner appears in the composed tree as "Ad [Ad]".
        activity.composeRoot().waitFor("Ad [Ad]")
        buyPremium()
        assertFalse(activity.composeRoot().dump().contains("Ad [Ad]"))
    }

    @Test
    fun theInterstitialShowsWhenARecordingIsDone() {
        val activity = start()
        // Record starts once the engine's audio has started: tap until the recording's file is there.
        val dir = java.io.File(activity.filesDir, "recordings")
        // Up to 400 tries 100 ms apart (about 40 s), stopping once a file exists, which means a
        // recording is running.
        for (i in 0 until 400) {
            if (dir.listFiles()?.isNotEmpty() == true) break
            activity.composeRoot().tap("Record")
            idle()
            Thread.sleep(100)
        }
        // An app-open ad that the process's first start put up is not the interstitial.
        ShadowDialog.getLatestDialog()?.dismiss()
        idle()
        val before = ShadowDialog.getLatestDialog()
        // This tap stops the running recording, which brings up the save dialog and the
        // interstitial.
        assertTrue(activity.composeRoot().tap("Record"))
        activity.composeRoot().waitFor("Save & close")
        // The dialog has to be a new one, not the app-open ad left from before.
        assertTrue(adShown() && ShadowDialog.getLatestDialog() !== before)
        assertTrue(FullScreenState.isShowing)
    }
}
