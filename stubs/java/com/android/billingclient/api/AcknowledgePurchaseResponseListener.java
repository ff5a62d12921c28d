// Stand-in for Google Play Billing (com.android.billingclient.api), which no public registry serves: the acknowledgement callback.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
