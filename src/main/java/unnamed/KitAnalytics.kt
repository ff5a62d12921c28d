/*
 * Sends one kit_download event per call through FirebaseAnalytics, building its parameters from
 * the kit and the outcome.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Analytics of kit downloads: kit_download with the kit, its tier, the result and the error's type. */
object KitAnalytics {
    @JvmStatic
    fun logDownload(context: Context, kit: KitDescriptor, result: String, error: String?) {
        FirebaseAnalytics.getInstance(context).logEvent(
            "kit_download",
            Bundle().apply {
                putString("kit_id", kit.id)
                // The tier takes only two values: premium when isPremium is true, default
                // otherwise.
                putString("kit_tier", if (kit.isPremium) "premium" else "default")
                putString("result", result)
                // The error key is added only when error is not null, so a success event carries
                // no error key at all.
                if (error != null) putString("error", error)
            },
        )
    }
}
