/*
 * queryPrices connects the client, queries the subscription product and stores the first result in
 * productDetails before it calls the listener. subscribe depends on that stored value, so it only
 * works after a successful query. Purchase results come back to onPurchasesUpdated, because this
 * object is the listener registered when the client is built. The first entitled purchase is
 * acknowledged if needed and then sets premium, which saves the flag and swaps the subscribe
 * button for the success card.
 */
package billing

import android.app.Activity
import android.content.Context
import android.view.View
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.belnonia.megadrum.R
import unnamed.PurchaseRules

/**
 * The paywall's Play Billing client: queries the subscription's prices, launches the purchase of
 * a plan and, for a bought subscription that the store acknowledges, sets the premium flag and
 * shows the success card.
 */
class BillingHelper(private val activity: Activity) : PurchasesUpdatedListener {
    /**
     * Built once per helper with this object as its purchase listener; pending purchases are
     * enabled.
     */
    val client: BillingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build()
    var productDetails: ProductDetails? = null

    fun queryPrices(listener: ProductDetailsResponseListener) {
        // Each call starts a new connection. A failed setup passes its result and an empty list to
        // the listener.
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    listener.onProductDetailsResponse(billingResult, emptyList())
                    return
                }
                val product = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(PurchaseRules.PRO_PRODUCT)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
                val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
                // When the list is empty, productDetails becomes null and subscribe then does
                // nothing.
                client.queryProductDetailsAsync(params) { result, list ->
                    productDetails = list.firstOrNull()
                    listener.onProductDetailsResponse(result, list)
                }
            }

            // A disconnect is not retried here.
            override fun onBillingServiceDisconnected() {}
        })
    }

    /** Starts the purchase of base plan [planId]; nothing happens before its price has loaded. */
    fun subscribe(planId: String?) {
        val details = productDetails ?: return
        // Takes the first offer whose base plan id equals planId; when none matches, the call
        // returns without a purchase.
        val offer = details.subscriptionOfferDetails?.firstOrNull { it.basePlanId == planId } ?: return
        val params = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(details)
            .setOfferToken(offer.offerToken)
            .build()
        client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params)).build())
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // A cancelled or failed update, or a null list, changes nothing.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) return
        // Only the first purchase that PurchaseRules accepts by state and products is handled.
        val bought = purchases.firstOrNull { PurchaseRules.isEntitled(it.purchaseState, it.products) } ?: return
        // A purchase that is already acknowledged needs no call to the store.
        if (bought.isAcknowledged) {
            setPremium()
            return
        }
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(bought.purchaseToken).build()
        // Premium is set only when the acknowledgement succeeds.
        client.acknowledgePurchase(params) { result ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) setPremium()
        }
    }

    private fun setPremium() {
        activity.getSharedPreferences("global_preferences_key", Context.MODE_PRIVATE)
            .edit().putBoolean("premium_user", true).apply()
        // runOnUiThread because this can run from the acknowledgement callback.
        activity.runOnUiThread {
            // Either view may be missing from the current layout; the null-safe calls then skip
            // it.
            activity.findViewById<View>(R.id.doSubscriptionButton)?.visibility = View.GONE
            activity.findViewById<View>(R.id.cvPremiumPaymentSuccessContinue)?.visibility = View.VISIBLE
        }
    }
}
