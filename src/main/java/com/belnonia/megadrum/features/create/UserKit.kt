package com.belnonia.megadrum.features.create

import kotlinx.serialization.Serializable

/**
 * Fields missing from decoded data take these defaults: chokesConfigured false and zero
 * timestamps. Kits built through the secondary constructor get chokesConfigured true instead.
 */
@Serializable
data class UserKit(
    val id: String,
    val name: String,
    val cover: AssetRef? = null,
    val background: AssetRef? = null,
    val pads: List<AssetRef> = emptyList(),
    val basedOnKitId: String? = null,
    val createdAt: Long = 0,
    val updatedAt: Long = 0,
    val chokesConfigured: Boolean = false,
) {
    // New kits start without a cover or timestamps and with their chokes marked as configured.
    constructor(
        id: String,
        name: String,
        background: AssetRef.Url? = null,
        pads: List<AssetRef> = emptyList(),
        basedOnKitId: String? = null,
    ) : this(
        id = id,
        name = name,
        cover = null,
        background = background,
        pads = pads,
        basedOnKitId = basedOnKitId,
        chokesConfigured = true,
    )
}
