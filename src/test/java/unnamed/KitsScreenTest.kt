/*
 * Tests the kits screen and its unlock gates in a real activity, against the stub catalog.
 * openKits resets the saved tab, builds the activity, optionally ends the first-kit phase, and
 * opens the kits screen from the play screen. Each test then taps a card and checks which gate
 * appears, plus the route, the selected kit and the stores each gate writes. The first test relies
 * on the first-kit phase still running, so that a gated kit opens at once.
 */
package unnamed

import android.os.Looper
import com.belnonia.megadrum.MainActivity
import com.belnonia.megadrum.composeRoot
import com.belnonia.megadrum.host.AppRunner
import com.belnonia.megadrum.route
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

@RunWith(AppRunner::class)
class KitsScreenTest {
    @get:Rule
    val catalog = CatalogServerRule()

    private lateinit var view: ComposeView

    private fun tap(text: String) {
        // Fails with the text as the message if nothing matched, then idles the main looper so the
        // tap's effects settle.
        assertTrue(text, view.tap(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the kits screen from the play screen; firstKitChosen ends the first free kit. */
    private fun openKits(firstKitChosen: Boolean): String {
        // The screen keeps its tab across visits; each test starts on the first.
        KitsScreenState.selectedTab = 0
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        view = activity.composeRoot()
        // This is marked before the kits screen is opened, so the cards already show the state
        // after the first kit.
        if (firstKitChosen) KitUnlockStore.markFirstKitDone()
        view.waitFor("[Settings]")
        tap("\uD83E\uDD41")
        assertEquals("kits", view.route())
        // The Electro card shows only once the served list has loaded. The whole screen text is
        // returned for the caller to check.
        return view.waitFor("Card \"Electro")
    }

    @Test
    fun listsServedKitsWithTheBundledOneAndSelectingAKitLoadsItOnThePlayScreen() {
        val screen = openKits(firstKitChosen = false)
        // The served free kits in catalog order; the bundled Studio stands once, for the served one.
        val cards = Regex("Card \"([^\"]+?)( Ad)?( Download)?\"").findAll(screen).map { it.groupValues[1] }.toList()
        assertEquals(listOf("Studio", "Jazz Club", "Street", "Electro"), cards)
        // The premium kit appears under the Premium tab, not among the free kits.
        tap("Premium")
        view.waitFor("Rock Arena")

        // While the first kit is still to be chosen, a gated kit (here the lesson kit) opens at once.
        tap("Free")
        tap("Jazz Club")
        assertEquals("play", view.route())
        assertEquals("jazz", SettingsHolder.selectedKitId.value)
        // Choosing a kit in the first-kit phase also ends that phase.
        assertFalse(KitUnlockStore.isFirstKitPending())
        val play = view.waitFor("Pad \"snare\"")
        // The jazz kit's three pieces are the pads.
        assertEquals(3, Regex("Pad \"").findAll(play).count())
    }

    @Test
    fun premiumKitStaysLockedForAUserWhoIsNotPremium() {
        openKits(firstKitChosen = true)
        // Even an unlock by ad or task doesn't open a premium kit.
        KitUnlockStore.unlockKit("rock")
        // This adds a task unlock on top of the ad unlock above.
        TaskPrefs.unlockedKitsByTask.value = setOf("rock")
        tap("Premium")
        tap("Rock Arena")
        view.waitFor("This kit is for premium members.")
        assertEquals("kits", view.route())
        tap("Go premium")
        assertEquals("premium", view.route())
        assertFalse(PremiumState.isPremium.value)
        // Go premium only navigates. The kit stays unselected and the user stays non-premium.
        assertFalse(SettingsHolder.selectedKitId.value == "rock")
    }

    @Test
    fun lessonKitOpensTheLessonGateUntilItsLessonIsDone() {
        openKits(firstKitChosen = true)
        tap("Jazz Club")
        view.waitFor("Finish First Beat to unlock Jazz Club.")
        tap("Open lessons")
        assertEquals("lessons", view.route())

        // With its lesson done, the kit opens.
        PlayerProgress.stars.value = mapOf("lesson-basics-1" to 1)
        // A new activity shows the kits screen with the stars that were just set.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        view = activity.composeRoot()
        view.waitFor("[Settings]")
        tap("\uD83E\uDD41")
        view.waitFor("Card \"Jazz Club")
        tap("Jazz Club")
        assertEquals("play", view.route())
        assertEquals("jazz", SettingsHolder.selectedKitId.value)
    }

    @Test
    fun taskGateRecordsTheTaskAndUnlocksItsKit() {
        openKits(firstKitChosen = true)
        tap("Street")
        view.waitFor("Rate the app on Google Play to unlock this kit.")
        // Done records the task key, unlocks the kit by task, selects it and returns to play.
        tap("Done")
        assertEquals("play", view.route())
        assertEquals(setOf("rate_google_play"), TaskPrefs.completedTaskKeys.value)
        assertEquals(setOf("street"), TaskPrefs.unlockedKitsByTask.value)
        assertEquals("street", SettingsHolder.selectedKitId.value)
        // The task unlock must also be written to preferences, not just held in memory.
        assertTrue(TaskPrefs.prefs.getStringSet("unlocked_kits_by_task", null)!!.contains("street"))
    }

    @Test
    fun adGateUnlocksItsKitWhenTheRewardIsEarned() {
        openKits(firstKitChosen = true)
        tap("Electro")
        view.waitFor("Watch a short ad to unlock this kit.")
        // The kit stays locked until the ad's reward is earned.
        assertFalse(KitUnlockStore.unlockedKitIds.value.contains("electro"))
        tap("Watch ad")
        assertEquals("play", view.route())
        assertTrue(KitUnlockStore.unlockedKitIds.value.contains("electro"))
        assertEquals("electro", SettingsHolder.selectedKitId.value)
    }
}
