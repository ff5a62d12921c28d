package unnamed

import com.android.billingclient.api.Purchase

/** Which purchases make the user premium. */
object PurchaseRules {
    /** The subscription whose base plans the paywall sells. */
    const val PRO_PRODUCT = "megadrum_pro"

    /** A purchase entitles only once it is bought (not pending) and only for the pro product. */
    @JvmStatic
    fun isEntitled(purchaseState: Int, products: List<String>): Boolean =
        purchaseState == Purchase.PurchaseState.PURCHASED && PRO_PRODUCT in products
}
