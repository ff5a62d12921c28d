/*
 * Keeps the set of loop ids unlocked by ads as a StateFlow and persists each addition.
 */
package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

/** Loops unlocked by watching an ad, kept in `megadrum_loop_unlock`. */
object LoopPrefs {
    lateinit var prefs: SharedPreferences

    @JvmField
    val unlockedLoopIds = MutableStateFlow<Set<String>>(emptySet())

    @JvmStatic
    fun markUnlocked(id: String) {
        // Adding an id that is already present gives an equal set. prefs must be assigned before
        // the first call, or the lateinit access throws.
        unlockedLoopIds.value = unlockedLoopIds.value + id
        // apply() writes in the background; the set stored is the new immutable one.
        prefs.edit().putStringSet("unlocked_loop_ids", unlockedLoopIds.value).apply()
    }
}
