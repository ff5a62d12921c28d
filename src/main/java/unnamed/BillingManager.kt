package unnamed

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.belnonia.megadrum.MainActivity

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BillingManager(private val activity: MainActivity) {
    companion object {
        /**
         * Loads the subscription plans and publishes their prices with the yearly discount.
         */
        suspend fun BillingManager.queryProductDetails() {
            val callback = CallbackHolder(25, false)
            val rc = listOf(ProductQuery())
            if (rc.isEmpty()) {
                throw IllegalArgumentException("Product list cannot be empty.")
            }

            val set = HashSet<String>()
            // Every query is tagged "subs", so the set holds one type.
            for (product in rc) {
                set.add("subs")
            }
            if (set.size > 1) {
                throw IllegalArgumentException("All products should be of the same product type.")
            }

            callback.target = ListCopies.copyOf(rc)
            if (callback.target == null) {
                throw IllegalArgumentException("Product list must be set to a non empty list.")
            }

            val query = ProductDetailsQuery(callback)
            val deferred = CompletableDeferred<Any?>()
            val listener = DeferredCallback(7, false)
            listener.target = deferred
            billingClient.requestProductDetails(query, listener)
            val contactResponse = deferred.await() as ProductQueryResult

            // Only the first product is used; if none comes back both offers are null and the
            // plans are unavailable.
            productDetails = contactResponse.detailsList?.firstOrNull()
            val offers = productDetails?.offers

            val monthlyOffer = offers
                ?.firstOrNull { it.basePlanId == "megadrum-pro-plan-monthly" }
                ?.phases?.items?.firstOrNull()
            val yearlyOffer = offers
                ?.firstOrNull { it.basePlanId == "megadrum-pro-plan-yearly" }
                ?.phases?.items?.firstOrNull()

            subscriptionFlow.value =
                if (monthlyOffer == null || yearlyOffer == null) {
                    PlansUnavailable
                } else {
                    SubscriptionPlans(
                        monthlyOffer.formattedPrice,
                        yearlyOffer.formattedPrice,
                        monthlyOffer.priceMicros
                            .takeIf { it > 0 }
                            ?.let { normalPlanPrice ->
                                val yearlyPrice = yearlyOffer.priceMicros

                                // Monthly price that resulted for keeping the subscription fixed for 12 months
                                val monthlyTotalYearlyPrice = yearlyPrice / 12

                                // Yearly plan's monthly price as a percent of the monthly plan's price
                                val absoluteDiscount =
                                    monthlyTotalYearlyPrice * 100 / normalPlanPrice

                                // Example: monthly 10,000,000 micros, yearly 96,000,000 gives
                                // 8,000,000 a month, 80 percent, so a discount of 20. Integer
                                // division truncates, and a yearly price above twelve months is
                                // clamped to 0.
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
            val deferred = CompletableDeferred<Any?>()
            val callback = CallbackHolder(4, false)
            callback.target = deferred
            // When submit returns null, the callback is completed directly with the unavailable
            // result and an empty list, so the await below still resumes.
            if (BillingConnection.submit(
                    PurchasesQueryTask(client, callback, "subs"),
                    30000L,
                    IndexedRunnable(7, client, callback),
                    client.handler(),
                    client.executor(),
                ) == null
            ) {
                val result = client.unavailableResult()
                client.logFailure(25, 9, result)
                callback.deliver(result, EmptyLists.EMPTY)
            }
            val contactResponse = deferred.await() as PurchaseQueryResult

            // True when any returned purchase passes PurchaseRules.isEntitled; an empty list sets
            // pro to false.
            val purchased =
                contactResponse.purchases.any {
                    PurchaseRules.isEntitled(
                        if (it.json.optInt("purchaseState", 1) != 4) 1 else 2,
                        it.products(),
                    )
                }

            PremiumState.setPro(activity, purchased)
        }

        suspend fun BillingManager.handlePurchase(
            purchase: PurchaseRecord,
            source: String,
        ): Boolean {
            if (!PurchaseRules.isEntitled(
                    if (purchase.json.optInt("purchaseState", 1) != 4) 1 else 2,
                    purchase.products(),
                )
            ) {
                return false
            }

            // A missing "acknowledged" field counts as true, so acknowledging runs only when it is
            // explicitly false.
            if (!purchase.json
                .optBoolean("acknowledged", true)
            ) {
                val purchaseToken = purchase.json
                    .optString("token", purchase.json.optString("purchaseToken"))
                if (purchaseToken == null) {
                    throw IllegalArgumentException("Purchase token must be set")
                }
                val params = TokenParams(6)
                params.token = purchaseToken
                val result =
                    withContext(Dispatchers.IO) {
                        billingClient.acknowledge(params)
                    }
                // A non-zero result returns false before pro is set.
                if (result.code != 0) {
                    return false
                }
            }

            // Read before setPro so the "subscribed" event is logged only on the first transition
            // to pro.
            val isAlreadySubscribed = PremiumState.isPremium.value
            PremiumState.setPro(activity, true)
            analytics.logEvent("subscription_result", Bundle().apply {
                putString("result", "success")
                putString("source", source)
            })
            if (!isAlreadySubscribed) {
                val progress = ProgressStore.currentProgress()
                Analytics.logEvent(
                    "subscribed",
                    mapOf(
                        "source" to source,
                        "kits_unlocked" to KitStore.unlockedKits.value.size.toString(),
                        "loops_unlocked" to LoopStore.unlockedLoops.value.size.toString(),
                        "lessons_done" to progress.lessonsDone.toString(),
                        "level" to progress.level.toString(),
                    )
                )
            }
            return true
        }
    }

    /**
     * SupervisorJob keeps one failed launch from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val analytics = FirebaseAnalytics.getInstance(activity)

    var productDetails: ProductInfo? = null

    // Validates the builder the same way the billing client does before picking the implementation.
    private val billingClient: BillingConnection = run {
        val builder = BillingClientBuilder(activity)
        builder.listener = this
        builder.pendingPurchases = PendingPurchasesOptions()
        builder.autoReconnect = true
        if (builder.listener == null) {
            throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
        }
        if (builder.pendingPurchases == null) {
            throw IllegalArgumentException("Pending purchases for one-time products must be supported.")
        }
        val listener = builder.listener
        val options = builder.pendingPurchases
        if (listener != null) {
            if (builder.useExtendedClient()) {
                ExtendedBillingConnection(options, activity, builder.listener, builder)
            } else {
                BillingConnection(options, activity, builder.listener, builder)
            }
        } else {
            if (builder.useExtendedClient()) {
                ExtendedBillingConnection(options, activity, builder)
            } else {
                BillingConnection(options, activity, builder)
            }
        }
    }

    private val subscriptionFlow = MutableStateFlow<Any>(PlansLoading)
    val subscriptionState = subscriptionFlow.asStateFlow()

    fun onPurchasesUpdated(
        billingResult: BillingResponse,
        purchases: List<PurchaseRecord>?,
    ) {
        // Purchases are handled one after another in a single coroutine; their results are
        // ignored.
        if (billingResult.code == 0 && purchases != null) {
            scope.launch {
                for (purchase in purchases) {
                    handlePurchase(purchase, "purchase_flow")
                }
            }
        } else {
            analytics.logEvent(
                "subscription_result",
                Bundle().apply {
                    // Code 1 is logged as cancelled, any other failing code as error.
                    putString("result", if (billingResult.code == 1) "cancelled" else "error")
                    putLong("response_code", billingResult.code.toLong())
                }
            )
        }
    }

    /**
     * Reports the billing as unavailable right away when the client is neither ready
     * nor reconnecting on its own, otherwise runs the request in the background.
     */
    fun runWhenConnected(onResult: (Any) -> Unit) {
        if (!billingClient.autoReconnect && !billingClient.isReady()) {
            onResult(BillingUnavailable)
            return
        }
        scope.launch {
            // Purchases are checked before plans load; onResult gets whatever state the query
            // left, possibly PlansUnavailable.
            checkActivePurchases()
            queryProductDetails()
            onResult(subscriptionState.value)
        }
    }
}
