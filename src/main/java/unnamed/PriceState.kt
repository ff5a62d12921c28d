/*
 * Models the paywall price load as loading, unavailable or loaded states; BillingUnavailable
 * stands outside the sealed hierarchy, so a when over PriceState never meets it.
 */
package unnamed

/** The paywall's prices as BillingManager publishes them. */
sealed class PriceState

object PriceLoading : PriceState()

object PriceUnavailable : PriceState()

/** Both plans' formatted prices and the yearly plan's discount in percent (null: none known). */
data class PriceLoaded(
    @JvmField val monthlyPrice: String,
    @JvmField val yearlyPrice: String,
    @JvmField val discountPercent: Int?,
) : PriceState()

/** What a restore reports when the billing service can't be reached. */
object BillingUnavailable
