package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

/** Play-screen settings, kept in `megadrum_play`. */
object PlaySettings {
    lateinit var prefs: SharedPreferences

    @JvmField
    val leftHanded = MutableStateFlow(false)
}
