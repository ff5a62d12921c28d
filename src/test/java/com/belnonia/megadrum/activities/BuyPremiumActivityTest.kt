/*
 * Robolectric tests of the premium purchase screen. The monthly price shows first, and choosing
 * the yearly plan adds a discount label. A purchase makes the user premium only when the billing
 * client itself delivers it. That shows the continue card, and clicking the card finishes the
 * screen.
 */
package com.belnonia.megadrum.activities

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.belnonia.megadrum.R
import com.belnonia.megadrum.host.AppRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppRunner::class)
class BuyPremiumActivityTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * setup runs create, start and resume. The idle lets posted callbacks fill in the prices
     * before the test asserts.
     */
    private fun open(): BuyPremiumActivity = Robolectric.buildActivity(BuyPremiumActivity::class.java).setup().get().also { idle() }

    private fun BuyPremiumActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /**
     * Premium status is read from the prefs that the activity writes, not from any view.
     */
    private fun BuyPremiumActivity.premium() =
        getSharedPreferences("global_preferences_key", Context.MODE_PRIVATE).getBoolean("premium_user", false)

    private fun bought(token: String) =
        Purchase("""{"productIds":["megadrum_pro"],"purchaseState":0,"acknowledged":false,"purchaseToken":"$token"}""", "")

    @Test
    fun showsThePlansPricesAndTheYearlyDiscount() {
        val activity = open()
        assertEquals("$2.99", activity.text(R.id.totalPricePerCycle))
        assertEquals(activity.getString(R.string.per_month), activity.text(R.id.tvPeriodDesc))
        // On the monthly plan the label is INVISIBLE rather than GONE, so it still takes its space
        // in the layout.
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.tvDiscount)!!.visibility)

        activity.btnBuyPremiumYearlyPlan.performClick()
        idle()
        assertEquals("$23.99", activity.text(R.id.totalPricePerCycle))
        // 23.99 / 12 = 1.999 a month against 2.99: 66 percent, a discount of 34.
        assertEquals("Save 34%", activity.text(R.id.tvDiscount))
        assertEquals(3, activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvPremiumFeatures)!!.adapter!!.itemCount)
    }

    @Test
    fun aPurchaseMakesTheUserPremiumAndNothingElseDoes() {
        val activity = open()
        // Tapping subscribe alone delivers no purchase, so the user stays free and the success
        // card stays hidden.
        activity.findViewById<View>(R.id.doSubscriptionButton)!!.performClick()
        idle()
        assertFalse(activity.premium())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cvPremiumPaymentSuccessContinue)!!.visibility)

        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        // A purchase with purchaseState 4 gives nothing, even with an OK result.
        activity.billingHelper.onPurchasesUpdated(ok, listOf(Purchase("""{"productId":"megadrum_pro","purchaseState":4}""", "")))
        idle()
        assertFalse(activity.premium())

        // A bought purchase that the store doesn't own is not acknowledged, so it gives nothing.
        activity.billingHelper.onPurchasesUpdated(ok, listOf(bought("forged")))
        idle()
        assertFalse(activity.premium())

        // This purchase comes through the client rather than being passed straight to
        // onPurchasesUpdated, so unlike the forged one it makes the user premium.
        BillingClient.handPurchaseForTest(bought("bought-old-paywall"))
        idle()
        assertTrue(activity.premium())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cvPremiumPaymentSuccessContinue)!!.visibility)
        activity.findViewById<View>(R.id.cvPremiumPaymentSuccessContinue)!!.performClick()
        // isFinishing becomes true as soon as finish is called, without waiting for destroy.
        assertTrue(activity.isFinishing)
    }
}
