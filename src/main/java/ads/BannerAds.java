/*
 * Each load fills the container with a single new standard-size banner for the given ad unit
 * string resource and requests an ad for it.
 */
package ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/** Banner helper of the older screens: puts a banner of the given ad unit into the container. */
public final class BannerAds {
    private BannerAds() {
    }

    public static void load(int adUnitRes, Activity activity, int containerId) {
        // The container must exist in the activity's current layout.
        ViewGroup container = activity.findViewById(containerId);
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(activity.getString(adUnitRes));
        // Clearing the container first means repeated loads leave only one banner in it.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
