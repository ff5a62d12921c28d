package com.belnonia.megadrum.features.kits

import kotlinx.serialization.Serializable

object BundledKits {
    @Serializable
    data class Manifest(val version: Int, val kits: List<KitDef>)

    /**
     * Every field here lacks a default, so decoding fails if any kit entry omits one.
     */
    @Serializable
    data class KitDef(
        val id: String,
        val name: String,
        val sortOrder: Int,
        val pieces: List<PieceDef>,
        val files: Map<String, String>,
    )

    @Serializable
    data class PieceDef(
        val name: String,
        val sortOrder: Int,
        val hasImage: Boolean,
        val hasLeftHanded: Boolean,
    )
}
