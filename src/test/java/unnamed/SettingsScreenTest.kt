/*
 * Opens Settings from the play screen and checks its sections, a dark-mode choice and the clearing
 * of data. JUnit makes a new instance for each test, so each test gets a new activity. step
 * asserts each tap with the current dump as its message, then idles the main looper so the tap's
 * effects settle.
 */
package unnamed

import android.os.Looper
import com.belnonia.megadrum.MainActivity
import com.belnonia.megadrum.composeRoot
import com.belnonia.megadrum.host.AppRunner
import com.belnonia.megadrum.stubs.CatalogServerRule
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppRunner::class)
class SettingsScreenTest {
    @get:Rule
    val catalog = CatalogServerRule()

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val root = activity.composeRoot()
    private fun step(action: () -> Boolean) { assertTrue(root.dump(), action()); shadowOf(Looper.getMainLooper()).idle() }

    private fun openSettings(): String {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            // The loop always runs all 400 rounds but sleeps only while [Settings] is absent, so
            // once it shows, the remaining rounds are quick idles.
            if (!root.dump().contains("[Settings]")) Thread.sleep(50)
        }
        step { root.tap("Settings") }
        return root.dump()
    }

    private fun route(): Any? {
        fun find(n: ComposeNode): ComposeNode? = if (n.kind == "Route") n else n.children.firstNotNullOfOrNull { find(it) }
        return find(root.tree)?.value
    }

    @Test
    fun theSettingsShowEverySectionAndADarkModeChoiceIsSaved() {
        val screen = openSettings()
        for (section in listOf("Appearance", "Audio", "Drums", "Premium", "Support", "More apps", "About")) {
            assertTrue(section + "\n" + screen, screen.contains("\"$section\""))
        }
        step { root.tap("Dark mode") }
        step { root.tap("Dark") }
        assertEquals(ThemeMode.DARK, ThemeStore.modeState.value)
        // The mode is saved under the dark_mode key as its enum name.
        assertEquals("DARK", ThemeStore.prefs.getString("dark_mode", null))
    }

    @Test
    fun clearDataDeletesTheFilesAndPreferencesThenClosesItsDialog() {
        openSettings()
        val recording = File(activity.filesDir, "recordings/rec_1.wav").apply { parentFile!!.mkdirs(); writeText("wav") }
        // commit() writes at once, so the key exists before Clear data runs; 0 is
        // Context.MODE_PRIVATE.
        activity.getSharedPreferences("megadrum_theme", 0).edit().putString("dark_mode", "DARK").commit()
        step { root.tap("Clear data") }
        step { root.tap("Clear") }
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            // Sleeps only while a dialog is still shown, so the checks below see the closed state.
            if (root.dump().contains("[Dialog]")) Thread.sleep(50)
        }
        assertFalse(root.dump(), root.dump().contains("[Dialog]"))
        assertFalse(recording.exists())
        assertTrue(activity.getSharedPreferences("megadrum_theme", 0).all.isEmpty())
    }
}
