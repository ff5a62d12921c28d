/*
 * Reads saved user kits from the kits folder. find decodes one file by id. refresh decodes every
 * .json file and publishes the results to kits, newest updatedAt first.
 */
package unnamed

import android.content.Context
import com.belnonia.megadrum.features.create.UserKit
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow

/** The user's own kits (made in the kit editor, saved as user_kits/<id>.json), by id; play loads them as "user:<id>". */
object UserKitStore {
    @JvmField
    val kits = MutableStateFlow<List<UserKit>>(emptyList())

    @JvmStatic
    fun find(context: Context, id: String): UserKit? = read(File(CacheDirs.kitsDir(context), "$id.json"))

    /** Reads the saved kits again, newest first. */
    @JvmStatic
    fun refresh(context: Context) {
        // listFiles returns null when the folder can't be listed, and orEmpty turns that into an
        // empty kit list.
        kits.value = CacheDirs.kitsDir(context).listFiles { f -> f.name.endsWith(".json") }.orEmpty()
            .mapNotNull { read(it) }.sortedByDescending { it.updatedAt }
    }

    private fun read(file: File): UserKit? =
        if (file.isFile) CacheDirs.json.decodeFromString(UserKit.serializer(), file.readText()) else null
}
