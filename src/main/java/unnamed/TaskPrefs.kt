/*
 * Shares a preferences handle that must be assigned before first use, plus two flows of string
 * keys, both starting empty.
 */
package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

/** User tasks done and the kits they unlocked, kept in `megadrum_user_tasks`. */
object TaskPrefs {
    lateinit var prefs: SharedPreferences

    @JvmField
    val completedTaskKeys = MutableStateFlow<Set<String>>(emptySet())

    @JvmField
    val unlockedKitsByTask = MutableStateFlow<Set<String>>(emptySet())
}
