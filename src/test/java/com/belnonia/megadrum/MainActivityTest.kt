/*
 * Robolectric tests of the main activity's navigation. The launcher starts on play, its Settings
 * and Lessons buttons change the route, and back returns to play. Deep-link extras either open a
 * preview route or leave the start route in place.
 */
package com.belnonia.megadrum

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import com.belnonia.megadrum.host.AppRunner
import com.belnonia.megadrum.stubs.CatalogServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.ComposeNode
import unnamed.ComposeView
import unnamed.MainContent

@RunWith(AppRunner::class)
class MainActivityTest {
    @get:Rule
    val catalog = CatalogServerRule()

    /** Lets the kit load (IO threads, then the main looper) until the screen shows text. */

    @Test
    fun launcherComposesThePlayScreenAndItsButtonsNavigate() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // The route is available after one looper drain; the screen's buttons need waitFor because
        // they appear only after the kit loads.
        assertEquals("play", activity.composeRoot().route())
        val screen = activity.composeRoot().waitFor("[Settings]")
        // The bundled kit's pieces are the pads; the idle bar has its buttons.
        assertTrue(screen, screen.contains("Pad \"snare\" @131,277 width 77 (enabled)"))
        for (label in listOf("[Lessons]", "[Open music]", "\"\uD83E\uDD41\"", "[Record]")) assertTrue(label, screen.contains(label))

        assertTrue(activity.composeRoot().tap("Settings"))
        assertEquals("settings", activity.composeRoot().route())
        activity.onBackPressed()
        assertEquals("play", activity.composeRoot().route())
        // Going back recomposes the play screen, so the test waits for Lessons to show before
        // tapping it.
        activity.composeRoot().waitFor("[Lessons]")
        assertTrue(activity.composeRoot().tap("Lessons"))
        assertEquals("lessons", activity.composeRoot().route())
        // The play screen's view model lets the engine go with the activity.
        controller.pause().stop().destroy()
        // Idling after destroy runs the work posted during teardown, so it finishes inside this
        // test.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun deepLinksOpenTheirPreviews() {
        // The parser's kit type and key are "": a kit's link opens nothing.
        val launch = Intent(Intent.ACTION_MAIN).putExtra("type", "novo_kit").putExtra("resourceId", "k 7")
        val controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
        val activity = controller.get()
        // Seeing START_ROUTE rather than a preview shows that the kit link was ignored.
        assertEquals(MainContent.START_ROUTE, activity.composeRoot().route())

        // newIntent delivers a second link to the running activity. route answers the route's
        // pattern, not the filled-in loop id.
        controller.newIntent(Intent().putExtra("type", "new-loop").putExtra("loopId", "x1"))
        assertEquals("preaccess_loop/{id}", activity.composeRoot().route())
        // Back leads to the start route, which shows that the preview was pushed on top of it.
        activity.onBackPressed()
        assertEquals(MainContent.START_ROUTE, activity.composeRoot().route())
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
