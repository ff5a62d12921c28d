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
}
