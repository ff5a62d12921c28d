/*
 * Keeps two audio settings as StateFlows for others to observe and writes each change to
 * SharedPreferences. prefs must be assigned before either setter runs, or the lateinit access
 * throws.
 */
package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

/** Backing-track volume and whether other apps are turned down while playing, kept in `megadrum_audio`. */
object AudioPrefs {
    lateinit var prefs: SharedPreferences

    @JvmField
    val accompanimentVolume = MutableStateFlow(1.0f)

    @JvmField
    val reduceExternalVolume = MutableStateFlow(true)

    /** The settings' accompaniment volume, 0..1, kept as `accompaniment_volume`. */
    @JvmStatic
    fun setAccompanimentVolume(volume: Float) {
        // Input is clamped before it is stored: 1.5 is saved as 1.0 and -0.2 as 0.0, and the flow
        // holds the clamped value too.
        accompanimentVolume.value = volume.coerceIn(0f, 1f)
        // apply() writes asynchronously, but observers already see the new value through the flow.
        prefs.edit().putFloat("accompaniment_volume", accompanimentVolume.value).apply()
    }

    /** The settings' switch, kept as `reduce_external_volume`. */
    @JvmStatic
    fun setReduceExternalVolume(on: Boolean) {
        reduceExternalVolume.value = on
        prefs.edit().putBoolean("reduce_external_volume", on).apply()
    }
}
