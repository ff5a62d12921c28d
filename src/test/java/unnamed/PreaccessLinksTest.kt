/*
 * Launches MainActivity with push-style intents and checks which route the Compose tree settles
 * on. waitFor idles the main looper and polls root.dump() until the route and text show, so each
 * step is a wait rather than a single check. The lesson test feeds later links to the same
 * activity through newIntent after changing PlayerProgress.stars, and the loop test starts from a
 * set KitLoader.savedTab. Both values outlive a test, so each is put back afterwards.
 */
package unnamed

import android.content.Intent
import android.os.Looper
import com.belnonia.megadrum.MainActivity
import com.belnonia.megadrum.composeRoot
import com.belnonia.megadrum.host.AppRunner
import com.belnonia.megadrum.stubs.CatalogServerRule
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The preview routes of push messages open their lesson or loop through the gates of a tap on it. */
@RunWith(AppRunner::class)
class PreaccessLinksTest {
    @get:Rule
    val catalog = CatalogServerRule()

    @After fun tearDown() {
        PlayerProgress.stars.value = emptyMap<String, Int>()
    }

    /**
     * One builder serves the launch intent and every intent passed to newIntent.
     */
    private fun link(type: String, id: String) = Intent(Intent.ACTION_MAIN).putExtra("md_push_type", type).putExtra("md_push_id", id)

    /** Lets the catalog answer until the screen's route and texts are there. */
    private fun waitFor(activity: MainActivity, route: String, text: String = ""): String {
        val root = activity.composeRoot()
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            val dump = root.dump()
            // The trailing newline makes the route match as a whole value, and the default empty
            // text always matches.
            if (dump.contains("Route value=$route\n") && dump.contains(text)) return dump
            // Up to 400 rounds of 50 ms, about 20 s of sleeping, run before it gives up.
            Thread.sleep(50)
        }
        error("never $route with $text:\n" + root.dump())
    }

    @Test
    fun aLessonLinkIsTappedAsItsStage() {
        val controller = Robolectric.buildActivity(MainActivity::class.java, link("lesson", "lesson-basics-2")).setup()
        // The second stage is locked while the first has no stars: the link gives way, nothing opens.
        waitFor(controller.get(), "play")
        PlayerProgress.stars.value = mapOf("lesson-basics-2" to 2)
        controller.newIntent(link("lesson", "lesson-rock-1"))
        waitFor(controller.get(), "premium")
        controller.newIntent(link("lesson", "lesson-basics-1"))
        waitFor(controller.get(), "lesson/{id}", "First Beat")
    }

    @Test
    fun aLoopLinkIsTappedOnTheLoopsTab() {
        KitLoader.savedTab = 3
        val activity = Robolectric.buildActivity(MainActivity::class.java, link("loop", "funk-groove")).setup().get()
        val screen = waitFor(activity, "preaccess_loop/{id}", "Premium loop")
        assertTrue(screen, screen.contains("Tab \"Loops\" (checked)") && screen.contains("Button \"Subscribe\""))
        KitLoader.savedTab = 0
    }
}
