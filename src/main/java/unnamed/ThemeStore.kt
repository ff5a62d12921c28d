/*
 * Keeps the chosen dark mode and colour theme as state flows that screens can observe. Each setter
 * updates its flow first and then stores the enum's name under dark_mode or color_theme. prefs is
 * lateinit, so calling either setter before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

/** The theme the user chose, restored from `megadrum_theme` at start. */
object ThemeStore {
    lateinit var prefs: SharedPreferences

    /** `dark_mode`; SYSTEM when missing or unknown. */
    @JvmField
    val modeState = MutableStateFlow(ThemeMode.SYSTEM)

    /** `color_theme`; STAGE when missing or unknown. */
    @JvmField
    val colorState = MutableStateFlow(ColorTheme.STAGE)

    /** The settings' dark-mode choice: shown at once and kept for the next start. */
    @JvmStatic
    fun setMode(mode: ThemeMode) {
        modeState.value = mode
        // apply writes in the background, and the flow already holds the new mode, so the screen
        // changes without waiting for disk.
        prefs.edit().putString("dark_mode", mode.name).apply()
    }

    /** The settings' colour-theme choice: shown at once and kept for the next start. */
    @JvmStatic
    fun setColor(theme: ColorTheme) {
        colorState.value = theme
        prefs.edit().putString("color_theme", theme.name).apply()
    }
}

/** In the order of getDarkModeLabel's cases: settings_dark_system, _light, _dark. */
enum class ThemeMode { SYSTEM, LIGHT, DARK }

/** In the order of getColorScheme's cases (accent, primary, secondary, tertiary, muted, vivid presets); STAGE is the primary one. */
enum class ColorTheme {
    /**
     * The saved value is the constant's name, so renaming a constant changes the string that is
     * stored for it.
     */
    ACCENT, STAGE, SECONDARY, TERTIARY, MUTED, VIVID;

    companion object
}
