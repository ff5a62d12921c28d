// Stand-in for Google Play Billing (com.android.billingclient.api), which no public registry serves: the callback of a purchases query.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
