package unnamed

import android.os.Looper
import android.view.ViewGroup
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
import org.robolectric.shadows.ShadowToast

/** The paywall as the play screen's premium button opens it. */
@RunWith(AppRunner::class)
class PremiumScreenTest {
    @get:Rule
    val catalog = CatalogServerRule()

    private fun root(activity: MainActivity) =
        activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView

    private fun waitFor(activity: MainActivity, text: String): String {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            val dump = root(activity).dump()
            if (dump.contains(text)) return dump
            Thread.sleep(50)
        }
        error("the screen never showed $text:\n" + root(activity).dump())
    }

    @Test
    fun thePaywallSellsBothPlansAndNothingIsBought() {
        RemoteConfigState.paywallVariant.value = "variant_b"
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor(activity, "[Premium]")
        assertTrue(root(activity).tap("Premium"))
        // variant_b preselects the yearly plan, which shows its price.
        val screen = waitFor(activity, "\$23.99")
        for (text in listOf("\"Yearly\"", "\"Monthly\"", "\"/year\"", "\"Subscribe and save\"")) assertTrue(text, screen.contains(text))

        assertTrue(root(activity).tap("Monthly"))
        waitFor(activity, "\$2.99")

        assertTrue(root(activity).tap("Subscribe and save"))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(PremiumState.isPremium.value)

        assertTrue(root(activity).tap("Restore purchases"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("No purchase to restore.", ShadowToast.getTextOfLatestToast())
        RemoteConfigState.paywallVariant.value = "control"
    }
}
