package unnamed

import org.robolectric.RuntimeEnvironment
import com.belnonia.megadrum.MegaDrumApplication
import com.belnonia.megadrum.host.AppRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppRunner::class)
class ThemeStoreTest {
    @Test
    fun theChosenThemeIsRestoredAtTheNextStart() {
        ThemeStore.setMode(ThemeMode.DARK)
        ThemeStore.setColor(ColorTheme.VIVID)
        ThemeStore.modeState.value = ThemeMode.SYSTEM
        ThemeStore.colorState.value = ColorTheme.STAGE
        (RuntimeEnvironment.getApplication() as MegaDrumApplication).onCreate()
        assertEquals(ThemeMode.DARK, ThemeStore.modeState.value)
        assertEquals(ColorTheme.VIVID, ThemeStore.colorState.value)
    }
}
