/*
 * Keeps the billing client, connection flag and billing manager for one activity in volatile
 * fields, so a write on one thread is seen by others. It also reads one boolean flag from the
 * app's manifest metadata.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.belnonia.megadrum.MainActivity;

public final class BillingSetup {

    public final MainActivity activity;
    public volatile BillingClient billingClient;
    public volatile boolean connected;
    public volatile BillingManager billingManager;

    public BillingSetup(MainActivity activity) {
        this.activity = activity;
    }

    public final boolean isOverridesTestingEnabled() {
        try {
            Context ctx = this.activity;
            // The value 128 is PackageManager.GET_META_DATA; without it, metaData is null. Any
            // exception, including one from a missing metadata bundle, is logged and treated as
            // false.
            Bundle metaData = ctx.getPackageManager().getApplicationInfo(
                    ctx.getPackageName(), 128).metaData;
            return metaData.getBoolean(
                    "com.google.android.play.billingclient.enableBillingOverridesTesting", false);
        } catch (Exception e) {
            Logger.warning("BillingClient", "Unable to retrieve metadata value for enableBillingOverridesTesting.", e);
            return false;
        }
    }
}
