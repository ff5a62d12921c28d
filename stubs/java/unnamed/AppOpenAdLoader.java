// Stands for the next-gen Google Mobile Ads SDK's AppOpenAd.load as AdLoader.kt calls it: a plain
// stand-in of the project. The placeholder ad loads at once, reported on the main thread; a load before the SDK is initialised fails.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;

public final class AppOpenAdLoader {
    public static void load(AdRequestParams request, AdLoadCallback<ads_mobile_sdk.bh> callback) {
        if (!MobileAdsState.current.initialized.getValue()) {
            callback.onAdFailedToLoad("the ads SDK is not initialised");
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new ads_mobile_sdk.bh()));
    }

    private AppOpenAdLoader() {}
}
