/*
 * Holds the left-handed flag both in memory, as an observable flow, and in SharedPreferences.
 * prefs must be assigned before setLeftHanded runs, or lateinit throws.
 */
package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

/** Play-screen settings, kept in `megadrum_play`. */
object PlaySettings {
    lateinit var prefs: SharedPreferences

    @JvmField
    val leftHanded = MutableStateFlow(false)

    /** The settings' left-handed switch, kept as `left_handed`. */
    @JvmStatic
    fun setLeftHanded(on: Boolean) {
        leftHanded.value = on
        prefs.edit().putBoolean("left_handed", on).apply()
    }
}
