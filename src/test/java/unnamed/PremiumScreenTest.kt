/*
 * Sets the variant_b paywall, then opens the paywall from the play screen's Premium button and
 * checks both plans' texts and prices. It then tries to buy and to restore. The variant lives in
 * RemoteConfigState and outlives the test, so the test sets it before launch and puts it back to
 * control at the end.
 */
package unnamed

import android.os.Looper
import com.belnonia.megadrum.MainActivity
import com.belnonia.megadrum.composeRoot
import com.belnonia.megadrum.host.AppRunner
import com.belnonia.megadrum.stubs.CatalogServerRule
import com.belnonia.megadrum.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The paywall as the play screen's premium button opens it. */
@RunWith(AppRunner::class)
class PremiumScreenTest {
    @get:Rule
    val catalog = CatalogServerRule()

    @Test
    fun thePaywallSellsBothPlansAndNothingIsBought() {
        RemoteConfigState.paywallVariant.value = "variant_b"
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.composeRoot().waitFor("[Premium]")
        assertTrue(activity.composeRoot().tap("Premium"))
        // variant_b preselects the yearly plan, which shows its price.
        val screen = activity.composeRoot().waitFor("\$23.99")
        for (text in listOf("\"Yearly\"", "\"Monthly\"", "\"/year\"", "\"Subscribe and save\"")) assertTrue(text, screen.contains(text))

        assertTrue(activity.composeRoot().tap("Monthly"))
        // The dollar sign is escaped so that Kotlin does not read it as a string template.
        activity.composeRoot().waitFor("\$2.99")

        assertTrue(activity.composeRoot().tap("Subscribe and save"))
        shadowOf(Looper.getMainLooper()).idle()
        // The BillingClient stub answers every purchase flow with USER_CANCELED, so isPremium must
        // stay false.
        assertFalse(PremiumState.isPremium.value)

        assertTrue(activity.composeRoot().tap("Restore purchases"))
        shadowOf(Looper.getMainLooper()).idle()
        // The stub's purchases query always returns an empty list, hence this toast.
        assertEquals("No purchase to restore.", ShadowToast.getTextOfLatestToast())
        RemoteConfigState.paywallVariant.value = "control"
    }
}
