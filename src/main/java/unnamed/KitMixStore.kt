/*
 * Holds the kit mixes in memory together with the JSON decoder for them, which ignores unknown
 * keys.
 */
package unnamed

import android.content.SharedPreferences
import com.belnonia.megadrum.core.state.KitMixPreference
import kotlinx.serialization.json.Json

/** Volume and pan of each piece of each kit (kit id → piece → mix), kept as JSON in `kit_mix_prefs`. */
object KitMixStore {
    /**
     * This is lateinit, so reading it before it is assigned throws.
     */
    lateinit var prefs: SharedPreferences

    @JvmField
    val json = Json { ignoreUnknownKeys = true }

    @JvmField
    var mixes: MutableMap<String, MutableMap<String, KitMixPreference.PieceMix>> = LinkedHashMap()
}
