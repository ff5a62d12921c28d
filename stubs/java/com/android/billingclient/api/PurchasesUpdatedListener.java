// Stand-in for Google Play Billing (com.android.billingclient.api), which no public registry serves: the purchases callback.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
