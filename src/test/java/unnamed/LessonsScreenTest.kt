/*
 * Tests the lessons map through a real activity opened from the play screen's Lessons button. It
 * checks stage locking, progress restored from preferences after onCreate runs again, the retry
 * path after a catalog error, the chip dialogs, the gallery save and a pending achievement popup.
 * openLessons keeps the screen in view for the test's later taps, and returns the dump once the
 * given text appears.
 */
package unnamed

import android.os.Looper
import android.provider.MediaStore
import com.belnonia.megadrum.MainActivity
import com.belnonia.megadrum.MegaDrumApplication
import com.belnonia.megadrum.composeRoot
import com.belnonia.megadrum.host.AppRunner
import com.belnonia.megadrum.stubs.CatalogServer
import com.belnonia.megadrum.stubs.CatalogServerRule
import com.belnonia.megadrum.waitFor
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(AppRunner::class)
class LessonsScreenTest {
    @get:Rule val catalog = CatalogServerRule()

    private lateinit var view: ComposeView

    /** Opens the lessons screen with the play screen's Lessons button; answers the screen once it shows [text]. */
    private fun openLessons(text: String): String {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        view = activity.composeRoot()
        view.waitFor("[Lessons]", 25)
        assertTrue(view.tap("Lessons"))
        return view.waitFor(text, 25)
    }

    @Test
    fun theMapShowsTheCatalogStagesInOrderAndAnOpenStageOpensItsLesson() {
        // Waiting for stage 3's button makes sure the whole row of stages is on screen.
        val map = openLessons("Button \"3\"")
        // The first stage is open, the others wait for the one before; the HUD names the row's world.
        assertTrue(map, map.contains("Text \"World 1\""))
        // The newline makes the match stop at the state, so nothing more follows on stage 1's
        // line.
        assertTrue(map, map.contains("Button \"1\" (enabled)\n"))
        assertTrue(map, map.contains("Button \"2\" [Stage 2 locked] (disabled)"))
        assertTrue(map, map.contains("Button \"3\" [Stage 3 locked] (disabled)"))
        // The row's canvas holds the drawer of the path through its stages.
        assertTrue(view.tree.firstOfKind("Canvas")!!.onDraw is SelectionHandlesDrawer)
        // A locked stage's button is disabled, so tapping it reports failure.
        assertFalse(view.tap("2"))
        assertTrue(view.tap("1"))
        view.waitFor("Text \"First Beat\"", 25)
    }

    @Test
    fun progressSavedBeforeARestartOpensTheNextStage() {
        val app = RuntimeEnvironment.getApplication() as MegaDrumApplication
        // Writes stars and coins straight to preferences, as an earlier process would have left
        // them.
        app.getSharedPreferences("megadrum_lessons", 0).edit().putString("stars", "{\"lesson-basics-1\":3}").putInt("coins", 15).commit()
        // A new process starts from what the preferences hold.
        PlayerProgress.stars.value = emptyMap<String, Int>()
        PlayerProgress.coins.value = 0
        // Running onCreate again loads the cleared in-memory progress back from preferences.
        app.onCreate()
        val map = openLessons("Button \"3\"")
        assertTrue(map, map.contains("Button \"1\" (enabled)\n"))
        // Three stars on lesson 1 open stage 2 but not stage 3, and the 15 coins show on the Store
        // chip.
        assertTrue(map, map.contains("Button \"2\" (enabled)\n"))
        assertTrue(map, map.contains("Button \"3\" [Stage 3 locked] (disabled)"))
        assertTrue(map, map.contains("\"Store 15\""))
    }

    @Test
    fun anUnreachableCatalogShowsItsErrorAndRetryLoadsTheStages() {
        // The server is stopped before the screen loads, so the catalog request fails and Retry
        // shows.
        catalog.server.stop()
        openLessons("\"Retry\"")
        catalog.server = CatalogServer(File("stubs/catalog")).start()
        // The setting is pointed at the new server's URL before Retry.
        System.setProperty(SupabaseClients.URL_SETTING, catalog.server.url)
        assertTrue(view.tap("Retry"))
        view.waitFor("Button \"1\" (enabled)", 25)
    }

    @Test
    fun theStreakAndDailyGoalChipsExplainThemselvesUntilOk() {
        openLessons("Button \"1\"")
        assertTrue(view.tap("Streak"))
        assertTrue(view.waitFor("Dialog", 25).contains("Text \"Finish a lesson every day"))
        assertTrue(view.tap("OK"))
        // After OK, the dump no longer contains a dialog.
        assertFalse(view.waitFor("Button \"1\"", 25).contains("Dialog"))
        assertTrue(view.tap("Daily goal"))
        assertTrue(view.waitFor("Dialog", 25).contains("Text \"Finish 3 lessons in a day"))
    }

    @Test
    fun anOwnedWallpaperSavesItsImageToTheGallery() {
        openLessons("Button \"1\"")
        assertTrue(view.tap("Store"))
        // The Night wallpaper costs 0 coins, so buying it needs no balance.
        view.waitFor("Buy Night for 0 coins", 25)
        assertTrue(view.tap("Buy Night for 0 coins"))
        view.waitFor("Save Night to the gallery", 25)
        assertTrue(view.tap("Save Night to the gallery"))
        // Polls up to 200 rounds, idling the main looper and pausing 25 ms. Once a toast appears,
        // the remaining rounds only idle and skip the pause.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ShadowToast.getTextOfLatestToast() != null) return@repeat
            Thread.sleep(25)
        }
        assertEquals("Saved to the gallery", ShadowToast.getTextOfLatestToast())
        // Exactly one row was inserted through the content resolver. Its display name starts with
        // the prefix built from the wallpaper name.
        val row = shadowOf(RuntimeEnvironment.getApplication().contentResolver).insertStatements.single().contentValues
        assertTrue(row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME), row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).startsWith("MegaDrum_Night_"))
    }

    @Test
    fun anAchievementUnlockedWhileALessonWasOnTopShowsOnTheMap() {
        // The popup is emitted before any activity exists, and the map must still show it when it
        // opens.
        AchievementStore.popups.tryEmit(AchievementStore.all.first())
        val map = openLessons("Achievement unlocked")
        assertTrue(map, map.contains("Text \"First lesson\""))
    }
}
