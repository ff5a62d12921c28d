/*
 * Tests lesson scoring, streaks, the daily goal and coin purchases. One test plays the catalog
 * lesson through the real screen and reads what was saved. The rest build a LessonViewModel
 * directly with session and feed it pad hits through hit. session gives every distinct note a pad
 * index in first-seen order, so kick_r then snare map to 0 and 1. The xp rule used throughout is
 * 20 per star, plus 20, plus the best combo.
 */
package unnamed

import android.app.Application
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(AppRunner::class)
class LessonScoringTest {
    @get:Rule val catalog = CatalogServerRule()

    private val app: Application get() = RuntimeEnvironment.getApplication()

    /** A lesson of [steps] single-note steps, loaded as loadLesson leaves it. */
    private fun session(vararg steps: String): LessonViewModel {
        val vm = LessonViewModel(app)
        vm.lesson = LessonInfo("l1", "L", 1, 0, 1, 90, null, false)
        vm.sections = steps.map { LessonStep(setOf(it), 500) }
        vm.kitData = LessonKit("k", steps.distinct().mapIndexed { i, n -> PadNote(n, i) }, emptyMap())
        vm.ready = true
        // reset comes after all the fields are set, so the session starts from the lesson that was
        // just loaded.
        vm.reset()
        return vm
    }

    private fun hit(vm: LessonViewModel, note: String) {
        // Looks up the note's pad index and sends a PadHit for it to onPad.
        val pad = vm.kitData!!.pads.first { it.note == note }.dPadIndex
        CaseDispatcher(1, vm, LessonViewModel::class.java, "onPad", "onPad()V", 0, 8).invoke(PadHit(pad, note))
    }

    private fun play(vm: LessonViewModel, vararg notes: String) = notes.forEach { hit(vm, it) }

    @Test
    fun theCatalogLessonPlayedInOrderOnItsScreenGivesThreeStarsAndItsXpSaved() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.composeRoot()
        // The deep link opens the lesson directly, without going through the map.
        DeepLinkParser.mutableEvents.tryEmit("lesson/lesson-basics-1")
        root.waitFor("Pad \"snare\"", 25)
        for (pad in listOf("kick_r", "close_hh", "snare", "close_hh")) assertTrue(pad, root.tap(pad))
        // 3 stars, best combo 4: 3 * 20 + 20 + 4 xp and 15 coins.
        val screen = root.waitFor("Stars: 3", 25)
        // 3 × 20 + 20 + 4 = 84.
        assertTrue(screen, screen.contains("+84 XP, +15 coins"))
        val prefs = app.getSharedPreferences("megadrum_lessons", 0)
        // Stars are saved as a JSON object keyed by lesson id.
        assertEquals("{\"lesson-basics-1\":3}", prefs.getString("stars", null))
        assertEquals(listOf(84, 15, 1), listOf(prefs.getInt("xp", 0), prefs.getInt("coins", 0), prefs.getInt("streak", 0)))
        // The first lesson earns its achievement.
        assertEquals(setOf("first_lesson"), app.getSharedPreferences("megadrum_achievements", 0).getStringSet("unlocked", null))
    }

    @Test
    fun aWrongPadIsAMissThatBreaksTheComboAndCostsAStar() {
        val vm = session("kick_r", "snare", "kick_r", "snare")
        // A wrong pad does not advance the step. The extra snare misses step 3, then kick_r and
        // snare finish steps 3 and 4.
        play(vm, "kick_r", "snare", "snare", "kick_r", "snare")
        val summary = vm.stateFlow.value.summary!!
        // One miss in 4 steps: 2 stars; the best combo is the 2 hits before the miss.
        assertEquals(listOf(2, 1, 2), listOf(summary.count, summary.misses, summary.maxCombo))
        // 2 stars and a best combo of 2 give 40 + 20 + 2 = 62.
        assertEquals(2 * 20 + 20 + 2, PlayerProgress.xp.value)
    }

    @Test
    fun missedDaysAreCoveredByFreezesOnlyWhenThereAreEnough() {
        val prefs = app.getSharedPreferences("megadrum_lessons", 0)
        val today = PlayerProgress.currentDay()
        PlayerProgress.streak.value = 5
        PlayerProgress.streakFreezes.value = 2
        // With last_day at today − 3, the days today − 2 and today − 1 were missed.
        prefs.edit().putLong("last_day", today - 3).commit()
        val first = session("snare")
        play(first, "snare")
        // Two days missed, two freezes spent: the streak goes on.
        assertEquals(listOf(6, 0, 2), listOf(PlayerProgress.streak.value, PlayerProgress.streakFreezes.value, first.stateFlow.value.freezesUsed))

        PlayerProgress.streakFreezes.value = 2
        // With last_day at today − 4, three days were missed, more than the two freezes available.
        prefs.edit().putLong("last_day", today - 4).commit()
        play(session("snare"), "snare")
        // Three days missed with two freezes: the streak starts again and the freezes stay.
        assertEquals(listOf(1, 2), listOf(PlayerProgress.streak.value, PlayerProgress.streakFreezes.value))
    }

    @Test
    fun theThirdLessonOfADayReachesTheDailyGoalOnce() {
        // Each session has a single step, so every result has 3 stars and a combo of 1: 60 + 20 +
        // 1 = 81 xp.
        val results = (1..4).map { session("snare").also { play(it, "snare") }.stateFlow.value }
        assertEquals(listOf(false, false, true, false), results.map { it.goalReached })
        assertEquals(30, results[2].bonusXp)
        // 4 lessons of 3 stars and combo 1 (81 xp, 15 coins each), and the goal's 30 xp and 15 coins.
        assertEquals(4 * 81 + 30, PlayerProgress.xp.value)
        assertEquals(4 * 15 + 15, PlayerProgress.coins.value)
        assertEquals(4, app.getSharedPreferences("megadrum_lessons", 0).getInt("lessons_today", 0))
    }

    @Test
    fun tooFewCoinsBuyNothingAndEnoughCoinsUnlockTheItem() {
        // The item costs 50 coins.
        val item = StoreItem("wall-sunset", "wallpaper", "Sunset", "", "", 50, 0)
        PlayerProgress.coins.value = 49
        // With 49 coins the purchase is refused. The given message is shown as a toast and nothing
        // changes.
        BackgroundTask(item, app, "not enough", 20).invoke()
        assertEquals(49, PlayerProgress.coins.value)
        assertFalse("wall-sunset" in StoreState.unlockedIds.value)
        assertEquals("not enough", ShadowToast.getTextOfLatestToast())

        PlayerProgress.coins.value = 60
        BackgroundTask(item, app, "not enough", 20).invoke()
        // 60 − 50 = 10, and the unlock is saved to the store preferences.
        assertEquals(10, PlayerProgress.coins.value)
        assertEquals(setOf("wall-sunset"), app.getSharedPreferences("megadrum_store", 0).getStringSet("unlocked_ids", null))
    }
}
