// Stands for the UMP consent-update listeners that MainActivity makes (success: activity first,
// failure: consent first): a plain stand-in of the project. Success lets ads be requested.
package unnamed;

import android.app.Activity;

public final class AdCallback {
    public final Activity activity;
    public final AdComponent consent;
    public final boolean success;

    public AdCallback(Activity activity, AdComponent consent) {
        this.activity = activity;
        this.consent = consent;
        this.success = true;
    }

    public AdCallback(AdComponent consent, Activity activity) {
        this.activity = activity;
        this.consent = consent;
        this.success = false;
    }

    public void run() {
        if (success) consent.canRequestAds = true;
    }
}
