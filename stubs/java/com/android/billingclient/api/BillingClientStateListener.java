// Stand-in for Google Play Billing (com.android.billingclient.api), which no public registry serves: the connection callback.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
