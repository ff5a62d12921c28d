// Stands for the UMP consent form loader that MainActivity calls (FormLoader.load after the
// consent request): a plain stand-in of the project. No consent form is needed: loading marks the
// consent as gathered at once, which lets ads be requested: the ads SDK is initialised once and the
// app-open ad starts loading.
package unnamed;

import android.app.Activity;

public final class FormLoader {
    public static final StateStore state = new StateStore();

    public static void load(AdComponent consent, Activity activity) {
        state.loaded = true;
        consent.canRequestAds = true;
        if (!MobileAdsState.current.initialized.getValue()) {
            MobileAdsState.current.initialize(activity);
            AdLoader.INSTANCE.loadAd(activity);
        }
    }

    /** The form state: whether a load ran. */
    public static final class StateStore {
        public volatile boolean loaded;
    }

    private FormLoader() {}
}
