package unnamed

import android.os.Looper
import android.view.ViewGroup
import com.belnonia.megadrum.MainActivity
import com.belnonia.megadrum.host.AppRunner
import com.belnonia.megadrum.stubs.CatalogServerRule
import org.junit.Assert.assertEquals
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

    @Test
    fun theSettingsShowEverySectionAndADarkModeChoiceIsSaved() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        fun step(action: () -> Boolean) { assertTrue(root.dump(), action()); shadowOf(Looper.getMainLooper()).idle() }
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!root.dump().contains("[Settings]")) Thread.sleep(50)
        }
        step { root.tap("Settings") }
        val screen = root.dump()
        for (section in listOf("Appearance", "Audio", "Drums", "Premium", "Support", "More apps", "About")) {
            assertTrue(section + "\n" + screen, screen.contains("\"$section\""))
        }
        step { root.tap("Dark mode") }
        step { root.tap("Dark") }
        assertEquals(ThemeMode.DARK, ThemeStore.modeState.value)
        assertEquals("DARK", ThemeStore.prefs.getString("dark_mode", null))
    }
}
