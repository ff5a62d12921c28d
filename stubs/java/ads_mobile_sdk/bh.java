// Stands for the next-gen Google Mobile Ads SDK's AppOpenAd as AdLoader.kt calls it (ads_mobile_sdk.bh:
// c = its adEventCallback property with e[0] its name, b.a(activity) = show(activity)). A plain
// placeholder: show puts up a dialog reading "Ad" with a Close button, reports it shown, and reports
// the dismissal when the dialog closes.
package ads_mobile_sdk;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAdEventCallback;

public final class bh {
    public static final Object[] e = {"adEventCallback"};

    public final EventCallbackProperty c = new EventCallbackProperty();
    public final Shower b = new Shower();

    /** The adEventCallback property. */
    public static final class EventCallbackProperty {
        volatile AppOpenAdEventCallback value;

        public void setValue(Object thisRef, Object property, AppOpenAdEventCallback value) {
            this.value = value;
        }
    }

    /** show(activity). */
    public final class Shower {
        public void a(Activity activity) {
            AppOpenAdEventCallback callback = c.value;
            if (activity.isFinishing() || activity.isDestroyed()) {
                if (callback != null) callback.onAdFailedToShowFullScreenContent("activity is gone");
                return;
            }
            new AlertDialog.Builder(activity)
                    .setMessage("Ad")
                    .setPositiveButton("Close", null)
                    .setOnDismissListener(d -> {
                        if (callback != null) callback.onAdDismissedFullScreenContent();
                    })
                    .show();
            // Only the shown, dismissed and failed-to-show callbacks are ever raised here; unlike
            // the real ad, no impression or click is reported.
            if (callback != null) callback.onAdShowedFullScreenContent();
        }
    }
}
