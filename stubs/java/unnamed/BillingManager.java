// Stands in for the app's BillingManager (unnamed/BillingManager.kt, not in the build yet) with the
// members that MainActivity and MainContent call: a plain stand-in of the project around the Play
// Billing connection. The billing issue brings BillingManager.kt in and removes this file.
package unnamed;

import android.app.Activity;

public class BillingManager {
    public final Activity activity;
    public final BillingClient billingClient = new BillingClient();

    public BillingManager(Activity activity) { this.activity = activity; }

    /** Stands for Play Billing's BillingClient connection: connects at once, nothing is bought. */
    public static final class BillingClient {
        public boolean connected;

        public void startConnection(BillingTask listener) {
            connected = true;
            listener.onBillingSetupFinished(0);
        }

        public void endConnection() { connected = false; }
    }
}
