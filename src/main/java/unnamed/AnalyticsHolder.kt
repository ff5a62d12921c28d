/*
 * Holds the FirebaseAnalytics instance. While it is null, Analytics.logEvent skips Firebase.
 */
package unnamed

import com.google.firebase.analytics.FirebaseAnalytics

/** The Firebase Analytics instance that the app's event log forwards to. */
object AnalyticsHolder {
    @JvmField
    var firebaseAnalytics: FirebaseAnalytics? = null
}
