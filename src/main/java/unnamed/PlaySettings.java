package unnamed;

import android.content.SharedPreferences;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The play surface's left-handed (mirrored) setting, loaded by the application. */
public final class PlaySettings {
    public static SharedPreferences prefs;
    public static final MutableStateFlow leftHanded = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    private PlaySettings() {}
}
