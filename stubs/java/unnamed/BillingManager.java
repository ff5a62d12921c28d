// Stands in for the app's BillingManager (unnamed/BillingManager.kt, not in the build yet) with the
// members that MainActivity and MainContent call: a plain stand-in of the project around the Play
// Billing connection, and restorePurchases (the settings' restore) answering from the purchases the
// stand-in holds: none. The billing issue brings BillingManager.kt in and removes this file.
package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class BillingManager {
    public final Activity activity;
    public final BillingClient billingClient = new BillingClient();

    public BillingManager(Activity activity) { this.activity = activity; }

    /** restorePurchases' results. */
    public static final int RESTORE_OK = 0;
    public static final int RESTORE_NONE = 1;
    public static final int RESTORE_FAILED = 2;
    public static final int RESTORE_UNAVAILABLE = 3;

    /**
     * Queries the user's purchases again and hands the result to onResult: unavailable when the
     * client is not connected, else none, as nothing is bought through this stand-in.
     */
    public void restorePurchases(Function1<Integer, Unit> onResult) {
        onResult.invoke(billingClient.connected ? RESTORE_NONE : RESTORE_UNAVAILABLE);
    }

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
