/*
 * Connects the activity to Google Play Billing for one subscription product. It builds the
 * BillingClient with this object as the purchase listener, loads the monthly and yearly base plans
 * into a price state flow, and turns entitled purchases into the pro state. runWhenConnected runs,
 * on a main-thread scope, a purchase check, then the product query, and then passes the resulting
 * price state to its callback. launchPurchase depends on productDetails, which only the product
 * query fills in. Purchases that arrive through onPurchasesUpdated go through handlePurchase,
 * which acknowledges them before granting pro and logging analytics.
 */
package unnamed

import android.os.Bundle

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.firebase.analytics.FirebaseAnalytics
import com.belnonia.megadrum.MainActivity

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BillingManager(private val activity: MainActivity) : PurchasesUpdatedListener {
    companion object {
        /**
         * Loads the subscription plans and publishes their prices with the yearly discount.
         */
        suspend fun BillingManager.queryProductDetails() {
            val callback = QueryProductDetailsParams.newBuilder()
            val rc = listOf(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(PurchaseRules.PRO_PRODUCT)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )
            if (rc.isEmpty()) {
                throw IllegalArgumentException("Product list cannot be empty.")
            }

            val set = HashSet<String>()
            for (product in rc) {
                set.add("subs")
            }
            if (set.size > 1) {
                throw IllegalArgumentException("All products should be of the same product type.")
            }

            callback.setProductList(rc)

            val query = callback.build()
            // The listener completes the deferred, and await suspends until it does. The response
            // code is not read, so an empty result leaves productDetails null and publishes
            // PriceUnavailable.
            val deferred = CompletableDeferred<List<ProductDetails>>()
            val listener = ProductDetailsResponseListener { _, list -> deferred.complete(list) }
            billingClient.queryProductDetailsAsync(query, listener)
            val contactResponse = deferred.await()

            // Replaces any details loaded earlier. If a later query returns nothing,
            // launchPurchase stops opening purchases.
            productDetails = contactResponse.firstOrNull()
            val offers = productDetails?.subscriptionOfferDetails

            // Each plan contributes the first pricing phase of the first offer with its base plan
            // id. If either plan is missing, the state becomes PriceUnavailable rather than
            // showing one price alone.
            val monthlyOffer = offers
                ?.firstOrNull { it.basePlanId == "megadrum-pro-plan-monthly" }
                ?.pricingPhases?.pricingPhaseList?.firstOrNull()
            val yearlyOffer = offers
                ?.firstOrNull { it.basePlanId == "megadrum-pro-plan-yearly" }
                ?.pricingPhases?.pricingPhaseList?.firstOrNull()

            subscriptionFlow.value =
                if (monthlyOffer == null || yearlyOffer == null) {
                    PriceUnavailable
                } else {
                    // The discount argument is null when the monthly price is 0 or less, which
                    // also keeps the division below from dividing by zero.
                    PriceLoaded(
                        monthlyOffer.formattedPrice,
                        yearlyOffer.formattedPrice,
                        monthlyOffer.priceAmountMicros
                            .takeIf { it > 0 }
                            ?.let { normalPlanPrice ->
                                val yearlyPrice = yearlyOffer.priceAmountMicros

                                // Monthly price that resulted for keeping the subscription fixed for 12 months
                                val monthlyTotalYearlyPrice = yearlyPrice / 12

                                // Yearly plan's monthly price as a percent of the monthly plan's price
                                val absoluteDiscount =
                                    monthlyTotalYearlyPrice * 100 / normalPlanPrice

                                // The calculation uses integer micros and truncates. For example,
                                // monthly 5,000,000 and yearly 48,000,000 give 4,000,000 a month,
                                // which is 80 percent, so the discount is 20. A yearly plan that
                                // costs more per month gives a negative value, and it is clamped
                                // to 0.
                                val relativeDiscount = 100 - absoluteDiscount
                                (relativeDiscount).toInt().coerceIn(0, 99)
                            })
                }
        }

        /**
         * Refreshes the pro state from the active subscription purchases.
         */
        suspend fun BillingManager.checkActivePurchases() {
            val client = billingClient
            val deferred = CompletableDeferred<List<Purchase>>()
            val callback = PurchasesResponseListener { _, purchases -> deferred.complete(purchases) }
            // The purchases arrive through a deferred in the same way as the product query, and
            // the response code is again ignored.
            client.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                callback,
            )
            val contactResponse = deferred.await()

            // An empty list, or one with no entitled purchase, sets pro to false. So this call can
            // revoke pro as well as grant it.
            val purchased =
                contactResponse.any {
                    PurchaseRules.isEntitled(
                        it.purchaseState,
                        it.products,
                    )
                }

            PremiumState.setPro(activity, purchased)
        }

        /**
         * Returns true only when the purchase is entitled and, if it is not yet acknowledged, Play
         * answers the acknowledgment with response code 0 (OK). Only a true result sets pro and
         * logs analytics. Throws IllegalArgumentException when an unacknowledged purchase has no
         * token.
         */
        suspend fun BillingManager.handlePurchase(
            purchase: Purchase,
            source: String,
        ): Boolean {
            if (!PurchaseRules.isEntitled(
                    purchase.purchaseState,
                    purchase.products,
                )
            ) {
                return false
            }

            if (!purchase.isAcknowledged) {
                val purchaseToken = purchase.purchaseToken
                if (purchaseToken == null) {
                    throw IllegalArgumentException("Purchase token must be set")
                }
                val params = AcknowledgePurchaseParams.newBuilder()
                params.setPurchaseToken(purchaseToken)
                val acknowledged = CompletableDeferred<BillingResult>()
                // The acknowledgment listener completes the deferred. A non-OK code returns false
                // before the pro state is touched.
                billingClient.acknowledgePurchase(params.build()) { acknowledged.complete(it) }
                val result = acknowledged.await()
                if (result.responseCode != 0) {
                    return false
                }
            }

            // Read before setPro so the "subscribed" event fires only on the change from
            // non-premium to premium. "subscription_result" is logged for every successful
            // handling, repeats included.
            val isAlreadySubscribed = PremiumState.isPremium.value
            PremiumState.setPro(activity, true)
            analytics.logEvent("subscription_result", Bundle().apply {
                putString("result", "success")
                putString("source", source)
            })
            if (!isAlreadySubscribed) {
                val progress = PlayerProgress.getStats()
                Analytics.logEvent(
                    "subscribed",
                    mapOf(
                        "source" to source,
                        "kits_unlocked" to KitUnlockStore.unlockedKitIds.value.size.toString(),
                        "loops_unlocked" to LoopPrefs.unlockedLoopIds.value.size.toString(),
                        "lessons_done" to progress.lessonsDone.toString(),
                        "level" to progress.level.toString(),
                    )
                )
            }
            return true
        }
    }

    /**
     * SupervisorJob keeps one failed coroutine from cancelling the scope or later launches.
     * Dispatchers.Main runs purchase handling, setPro and onResult on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val analytics = FirebaseAnalytics.getInstance(activity)

    /**
     * Written only by queryProductDetails; launchPurchase returns without action while it is null.
     */
    var productDetails: ProductDetails? = null

    // The client reconnects by itself when a request finds it disconnected.
    private val autoReconnect = true

    /**
     * Built during construction with this object as listener. So onPurchasesUpdated can rely only
     * on properties declared above it, scope and analytics. autoReconnect must also stay above
     * this property, or it would still read false here. Pending purchases are enabled for one-time
     * products.
     */
    @JvmField
    val billingClient: BillingClient = run {
        val builder = BillingClient.newBuilder(activity)
        builder.setListener(this)
        builder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        if (autoReconnect) builder.enableAutoServiceReconnection()
        builder.build()
    }

    /**
     * Starts as PriceLoading and is written only by queryProductDetails; priceStateFlow exposes it
     * read-only.
     */
    private val subscriptionFlow = MutableStateFlow<PriceState>(PriceLoading)

    @JvmField
    val priceStateFlow = subscriptionFlow.asStateFlow()

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?,
    ) {
        // Response code 0 is BillingResponseCode.OK. Each purchase is handled in turn inside one
        // coroutine, and the Boolean results are discarded.
        if (billingResult.responseCode == 0 && purchases != null) {
            scope.launch {
                for (purchase in purchases) {
                    handlePurchase(purchase, "purchase_flow")
                }
            }
        } else {
            // A code of 0 with a null list also lands here and is logged as "error" with
            // response_code 0. Code 1 is USER_CANCELED.
            analytics.logEvent(
                "subscription_result",
                Bundle().apply {
                    putString("result", if (billingResult.responseCode == 1) "cancelled" else "error")
                    putLong("response_code", billingResult.responseCode.toLong())
                }
            )
        }
    }

    /**
     * Opens Play's purchase of the subscription's base plan [basePlanId] with that plan's offer
     * token; nothing opens before the plans have loaded.
     */
    fun launchPurchase(basePlanId: String) {
        val details = productDetails ?: return
        // Uses the first offer whose basePlanId matches. An unknown id or a missing offer list
        // returns silently.
        val offer = details.subscriptionOfferDetails?.firstOrNull { it.basePlanId == basePlanId } ?: return
        val params = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(details)
            .setOfferToken(offer.offerToken)
            .build()
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params)).build())
    }

    /**
     * Reports the billing as unavailable right away when the client is neither ready
     * nor reconnecting on its own, otherwise runs the request in the background.
     */
    fun runWhenConnected(onResult: (Any) -> Unit) {
        if (!autoReconnect && !billingClient.isReady()) {
            onResult(BillingUnavailable)
            return
        }
        // Purchases are checked before prices load. onResult then receives whatever state the
        // query left, PriceLoaded or PriceUnavailable.
        scope.launch {
            checkActivePurchases()
            queryProductDetails()
            onResult(priceStateFlow.value)
        }
    }
}
