package unnamed;

import android.content.SharedPreferences;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The selected kit (file megadrum_settings, key selected_kit_id), loaded by the application. */
public final class SettingsHolder {
    public static SharedPreferences prefs;
    public static final MutableStateFlow selectedKitId = StateFlowKt.MutableStateFlow(null);

    public static void saveSelectedKit(String id) {
        if (prefs != null) prefs.edit().putString("selected_kit_id", id).apply();
        selectedKitId.setValue(id);
    }

    private SettingsHolder() {}
}
