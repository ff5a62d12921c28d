package unnamed;

import android.content.SharedPreferences;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The theme settings (file megadrum_theme): dark mode and colour theme, loaded by the application. */
public final class ThemeStore {
    public static SharedPreferences prefs;
    public static final MutableStateFlow modeState = StateFlowKt.MutableStateFlow(ThemeMode.SYSTEM);
    public static final MutableStateFlow colorState = StateFlowKt.MutableStateFlow(null);

    private ThemeStore() {}
}
