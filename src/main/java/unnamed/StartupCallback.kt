/*
 * Turns each process foreground event into a single AdLoader action: it either shows an ad that is
 * ready or starts loading one.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Watches the whole app's process lifecycle (ProcessLifecycleOwner): ON_START comes when the app
 * comes to the foreground, not on each activity start. Premium users see no app-open ad.
 */
class StartupCallback(private val app: Application) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) onMoveToForeground()
    }

    private fun onMoveToForeground() {
        if (PremiumState.isPremium.value) return
        // A shown ad starts the next load from showAd's callback, not right away; when no ad is
        // ready, loading starts at once.
        if (AdLoader.isAdAvailable()) AdLoader.showAd { AdLoader.loadAd(app) } else AdLoader.loadAd(app)
    }
}
