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
}

enum class ThemeMode { SYSTEM, LIGHT, DARK }

enum class ColorTheme {
    STAGE;

    companion object
}
