// Stands for the Play Billing connection listener that MainActivity hands to startConnection
// (BillingClientStateListener): a plain stand-in of the project; the billing issue replaces it.
package unnamed;

public final class BillingTask {
    public final int kind;
    public final BillingManager manager;
    public int lastResponseCode = -1;

    public BillingTask(int kind, BillingManager manager) {
        this.kind = kind;
        this.manager = manager;
    }

    public void onBillingSetupFinished(int responseCode) { lastResponseCode = responseCode; }
}
