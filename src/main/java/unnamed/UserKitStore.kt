package unnamed

import android.content.Context
import com.belnonia.megadrum.features.create.UserKit
import kotlinx.coroutines.flow.MutableStateFlow

/** The user's own kits (made in the kit editor), by id; play loads them as "user:<id>". */
object UserKitStore {
    @JvmField
    val kits = MutableStateFlow<List<UserKit>>(emptyList())

    @JvmStatic
    fun find(context: Context, id: String): UserKit? = kits.value.firstOrNull { it.id == id }
}
