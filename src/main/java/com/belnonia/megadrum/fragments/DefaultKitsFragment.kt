/*
 * Lists the bundled kits from assets in folder-number order and reads each display name from the
 * folder's kit.json.
 */
package com.belnonia.megadrum.fragments

import org.json.JSONObject

import com.belnonia.drumkit.model.DrumKit

/** The bundled kits: each folder of the assets drum_kits/, named by its kit.json. */
class DefaultKitsFragment : KitListFragment() {
    override fun kits(): List<DrumKit> {
        val assets = requireContext().assets
        // An asset list can name the files below the folders ("1/kit.json"): the first segment is the kit.
        val folders = (assets.list("drum_kits") ?: arrayOf()).map { it.substringBefore('/') }.distinct()
        // Numeric folders sort by value, so "2" comes before "10"; other names get Int.MAX_VALUE
        // and follow them.
        return folders.sortedBy { it.toIntOrNull() ?: Int.MAX_VALUE }.map { folder ->
            val kitJson = assets.open("drum_kits/$folder/kit.json").bufferedReader().use { it.readText() }
            DrumKit(JSONObject(kitJson).getString("name"), folder)
        }
    }
}
