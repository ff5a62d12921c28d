/*
 * Receives billing product details for one plan and fills the price views. Replies are handled on
 * the UI thread and dropped when the user has since picked another plan. A billing error or a
 * missing price shows the price as unavailable.
 */
package screens

import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.belnonia.megadrum.R
import com.belnonia.megadrum.activities.BuyPremiumActivity

/**
 * Shows plan [planId]'s price and period; for the yearly plan also its discount against twelve
 * monthly payments. A reply for a plan that is no longer selected is dropped.
 */
class PriceLoadCallback(
    private val activity: BuyPremiumActivity,
    private val planId: String,
    private val tvTotal: TextView,
    private val tvPeriod: TextView,
    private val tvDiscount: TextView,
) : ProductDetailsResponseListener {

    /**
     * Finds the offer whose base plan id matches and takes its first pricing phase. Any missing
     * step gives null.
     */
    private fun price(details: ProductDetails?, basePlan: String) =
        details?.subscriptionOfferDetails?.firstOrNull { it.basePlanId == basePlan }
            ?.pricingPhases?.pricingPhaseList?.firstOrNull()

    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>) {
        // Views are touched only on the UI thread, since the reply may arrive on another thread.
        activity.runOnUiThread {
            if (activity.selectedPlanId != planId) return@runOnUiThread
            val details = productDetailsList.firstOrNull()
            val phase = price(details, planId)
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || phase == null) {
                tvTotal.text = activity.getString(R.string.prices_unavailable)
                return@runOnUiThread
            }
            tvTotal.text = phase.formattedPrice
            // Any period other than the ISO "P1Y" is labelled per month.
            val yearly = phase.billingPeriod == "P1Y"
            tvPeriod.text = activity.getString(if (yearly) R.string.per_year else R.string.per_month)
            val monthly = price(details, "megadrum-pro-plan-monthly")
            if (yearly && monthly != null && monthly.priceAmountMicros > 0) {
                // Compares the yearly price per month against the monthly price, in integer
                // micros. Yearly 60,000,000 and monthly 10,000,000 give 60,000,000 / 12 * 100 /
                // 10,000,000 = 50, so 50% off. The result is clamped to 0..99.
                val discount = (100 - phase.priceAmountMicros / 12 * 100 / monthly.priceAmountMicros).toInt().coerceIn(0, 99)
                // A zero discount leaves tvDiscount as it was.
                if (discount > 0) {
                    tvDiscount.text = activity.getString(R.string.discount_percent, discount)
                    tvDiscount.visibility = View.VISIBLE
                }
            }
        }
    }
}
