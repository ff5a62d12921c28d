// Stand-in for Google Play Billing (com.android.billingclient.api), which no public registry serves: the product details callback.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
