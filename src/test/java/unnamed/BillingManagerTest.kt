/*
 * Starts MainActivity against the catalog server and checks BillingManager as the activity
 * connects it. Connecting loads both plan prices into priceStateFlow. A purchase handed in by the
 * test must be acknowledged before it sets PremiumState and the is_premium flag in the
 * megadrum_premium preferences. A pending purchase, a failed acknowledgement or an empty purchase
 * list leaves premium off or turns it off.
 */
package unnamed

import android.content.Context
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.belnonia.megadrum.MainActivity
import com.belnonia.megadrum.host.AppRunner
import com.belnonia.megadrum.stubs.CatalogServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Billing as MainActivity connects it: prices, purchases handed in by the test, the premium store. */
@RunWith(AppRunner::class)
class BillingManagerTest {
    @get:Rule
    val catalog = CatalogServerRule()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    /**
     * purchaseState 0 is what these tests treat as bought and 4 as pending; acknowledged defaults
     * to false.
     */
    private fun purchase(state: Int, token: String, acknowledged: Boolean = false) = Purchase(
        """{"productId":"megadrum_pro","purchaseState":$state,"purchaseToken":"$token","acknowledged":$acknowledged}""", "",
    )

    /**
     * The premium flag cached in preferences must agree with PremiumState.
     */
    private fun cached(activity: MainActivity) =
        activity.getSharedPreferences("megadrum_premium", Context.MODE_PRIVATE).getBoolean("is_premium", false)

    @Test
    fun theConnectLoadsBothPlansWithTheYearlyDiscount() {
        val activity = start()
        // 23.99 / 12 = 1.999 a month against 2.99: 66 percent, a discount of 34.
        assertEquals(PriceLoaded("$2.99", "$23.99", 34), activity.billingManager.priceStateFlow.value)
        assertFalse(PremiumState.isPremium.value)
    }

    @Test
    fun aBoughtPurchaseIsAcknowledgedAndMakesTheUserPremium() {
        val activity = start()
        // A bought but unacknowledged purchase goes through acknowledgement first, which succeeds
        // for this token.
        BillingClient.handPurchaseForTest(purchase(0, "bought-1"))
        idle()
        assertTrue(PremiumState.isPremium.value)
        assertTrue(cached(activity))
    }

    @Test
    fun aPendingPurchaseDoesNot() {
        start()
        BillingClient.handPurchaseForTest(purchase(4, "pending-1"))
        idle()
        // A pending purchase is never acknowledged and does not grant premium.
        assertFalse(PremiumState.isPremium.value)
    }

    @Test
    fun aFailedAcknowledgementDoesNot() {
        val activity = start()
        // The store never sold this token, so it refuses to acknowledge it.
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        // Calls onPurchasesUpdated directly with an OK result, bypassing the test hook, so only
        // the acknowledgement can fail.
        activity.billingManager.onPurchasesUpdated(ok, listOf(purchase(0, "unknown-1")))
        idle()
        assertFalse(PremiumState.isPremium.value)
        assertFalse(cached(activity))
    }

    @Test
    fun anEmptyPurchaseListClearsPremium() {
        val activity = start()
        // Already acknowledged, so it grants premium without any acknowledge call.
        BillingClient.handPurchaseForTest(purchase(0, "bought-2", acknowledged = true))
        idle()
        assertTrue(PremiumState.isPremium.value)
        var result: Any? = null
        // runWhenConnected hands its callback the loaded price state.
        activity.billingManager.runWhenConnected { result = it }
        idle()
        // By then the purchase list the app sees is empty, which clears both the premium state and
        // its cached flag.
        assertFalse(PremiumState.isPremium.value)
        assertFalse(cached(activity))
        assertTrue(result is PriceLoaded)
    }
}
