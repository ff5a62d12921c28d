/*
 * Shares a preferences handle that must be assigned before first use, along with the unlocked item
 * ids, which start as an empty set.
 */
package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

/** Store items bought with coins, kept in `megadrum_store`. */
object StoreState {
    lateinit var prefs: SharedPreferences

    @JvmField
    val unlockedIds = MutableStateFlow<Set<String>>(emptySet())
}
