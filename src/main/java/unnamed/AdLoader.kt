/*
 * Holds one app-wide full-screen ad and the flags that track loading, showing and failure. loadAd
 * starts a request only when none is in flight, no usable ad is held and the ads SDK reports it is
 * initialized. waitForAd polls until initialization and then until an ad is usable or loading has
 * failed, within its deadlines. showAd attaches a show callback and presents the ad on the stored
 * activity, while the showing flags here and in FullScreenState refuse a second show.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.belnonia.megadrum.MainActivity
import kotlin.math.min
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object AdLoader {
    @JvmField
    var activity: MainActivity? = null
    var ad: ads_mobile_sdk.bh? = null
    var loading = false
    var showing = false
    var failed = false
    var loadedAt: Long = 0
    var timeoutMillis: Long = 0L
    var retryCount: Int = 0
    var enabled: Boolean = true
    val mainHandler = Handler(Looper.getMainLooper())

    val clock = ElapsedTimer()

    private val _adFlow = MutableSharedFlow<Any>(extraBufferCapacity = 4)
    val adFlow = _adFlow.asSharedFlow()

    // A loaded ad is usable for four hours.
    fun isAdAvailable(): Boolean =
        ad != null && (System.currentTimeMillis() - loadedAt) < 14_400_000L

    /**
     * Calls onDismissed(false) at once when an ad is already up, no activity is set, or the ad is
     * missing or past four hours; otherwise onDismissed goes to AdShowCallback.
     */
    fun showAd(onDismissed: (Boolean) -> Unit) {
        val act = activity
        if (showing || FullScreenState.isShowing || act == null || !isAdAvailable()) {
            onDismissed(false); return
        }
        val currentAd = ad
        if (currentAd != null) {
            currentAd.c.setValue(currentAd, ads_mobile_sdk.bh.e[0], AdShowCallback(act, onDismissed, currentAd))
        }
        // Both flags are set before presenting, so a call made during presentation is refused.
        showing = true
        FullScreenState.isShowing = true
        ad?.b?.a(act)
    }

    fun updateClock() {
        clock.markedAt = (clock.timeSource.invoke() as Number).toLong()
    }

    /**
     * Polls every 150 ms. Example: timeoutMs 5000, delayMs 3000, init after 1000 ms gives an ad
     * deadline of min(4000, 5000) = 4000 ms after start; returns silently if nothing arrives.
     */
    suspend fun waitForAd(delayMs: Long, timeoutMs: Long) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!MobileAdsState.current.initialized.value && System.currentTimeMillis() < deadline) {
            delay(150)
        }
        val effectiveDeadline = min(System.currentTimeMillis() + delayMs, deadline)
        while (!isAdAvailable() && !failed && System.currentTimeMillis() < effectiveDeadline) {
            delay(150)
        }
    }

    fun loadAd(context: Context) {
        if (loading || isAdAvailable() || !MobileAdsState.current.initialized.value) return
        loading = true
        failed = false
        val appContext = context.applicationContext
        val result = runCatching {
            AppOpenAdLoader.load(
                AdRequestParams(
                    "ca-app-pub-0000000000000000/0000000000",
                    LinkedHashSet(),
                    null,
                    LinkedHashMap(),
                    Bundle(),
                    HashSet(),
                    HashSet(),
                    LinkedHashMap(),
                    null
                ),
                AdLoadCallback(6, this, appContext)
            )
        }
        // Only a synchronous throw clears loading here; otherwise it stays set while
        // AdLoadCallback holds this object.
        if (result.exceptionOrNull() != null) loading = false
    }
}
