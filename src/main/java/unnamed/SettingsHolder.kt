/*
 * Keeps the selected kit id in a flow and persists it under "selected_kit_id". prefs must be
 * assigned before saveSelectedKit, or the lateinit access throws.
 */
package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

/** The selected kit, kept in `megadrum_selection`. */
object SettingsHolder {
    lateinit var prefs: SharedPreferences

    @JvmField
    val selectedKitId = MutableStateFlow<String?>(null)

    @JvmStatic
    fun saveSelectedKit(id: String) {
        selectedKitId.value = id
        prefs.edit().putString("selected_kit_id", id).apply()
    }
}
