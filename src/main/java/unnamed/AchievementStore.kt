package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

/** Achievements unlocked, kept in `megadrum_achievements`. */
object AchievementStore {
    lateinit var prefs: SharedPreferences

    @JvmField
    val unlocked = MutableStateFlow<Set<String>>(emptySet())
}
