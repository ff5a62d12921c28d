/*
 * Builds user DrumKit entries from the private drumkits_user folder in name order; each kit's path
 * is its inner folder's path.
 */
package com.belnonia.megadrum.fragments

import android.content.Context

import com.belnonia.drumkit.model.DrumKit

import java.io.File

/** The user's kits: each <name>/megadrumkit folder under the app's drumkits_user folder. */
class UserKitsFragment : KitListFragment() {
    override fun kits(): List<DrumKit> {
        val userKits = requireContext().getDir("drumkits_user", Context.MODE_PRIVATE)
        return (userKits.listFiles() ?: arrayOf()).sortedBy { it.name }
            .map { File(it, "megadrumkit") }
            .filter { it.isDirectory }
            .map { DrumKit(it.parentFile!!.name, it.path) }
    }
}
