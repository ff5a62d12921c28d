/*
 * Holds the kotlinx.serialization shapes of a kit manifest, nested as Manifest, then its KitDef
 * list, then each kit's PieceDef list.
 */
package com.belnonia.megadrum.features.kits

import kotlinx.serialization.Serializable

object BundledKits {
    @Serializable
    data class Manifest(@JvmField val version: Int, @JvmField val kits: List<KitDef>)

    @Serializable
    data class KitDef(
        @JvmField
        val id: String,
        @JvmField
        val name: String,
        @JvmField
        val sortOrder: Int,
        @JvmField
        val pieces: List<PieceDef>,
        @JvmField
        val files: Map<String, Long>,
    )

    @Serializable
    data class PieceDef(
        @JvmField
        val name: String,
        @JvmField
        val sortOrder: Int,
        @JvmField
        val hasImage: Boolean,
        @JvmField
        val hasLeftHanded: Boolean,
    )
}
