package com.belnonia.megadrum.features.create

import kotlinx.serialization.Serializable

/**
 * Fields missing from decoded data take these defaults: chokesConfigured false and zero
 * timestamps. Kits built through the secondary constructor get chokesConfigured true instead.
 */
@Serializable
data class UserKit(
    @JvmField
    val id: String,
    @JvmField
    val name: String,
    @JvmField
    val cover: AssetRef? = null,
    @JvmField
    val background: AssetRef? = null,
    @JvmField
    val pads: List<UserPad> = emptyList(),
    @JvmField
    val basedOnKitId: String? = null,
    @JvmField
    val createdAt: Long = 0,
    @JvmField
    val updatedAt: Long = 0,
    @JvmField
    val chokesConfigured: Boolean = false,
) {
    // New kits start without a cover or timestamps and with their chokes marked as configured.
    constructor(
        id: String,
        name: String,
        background: AssetRef.Url? = null,
        pads: List<UserPad> = emptyList(),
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

    companion object {
        /** Java's copy: a field whose bit (copy's order: name 2, cover 4, background 8, pads 16, createdAt 64, updatedAt 128) is set in mask keeps its value. */
        @JvmStatic
        fun copy(k: UserKit, name: String?, cover: AssetRef?, background: AssetRef?, pads: List<UserPad>?, createdAt: Long, updatedAt: Long, mask: Int) = k.copy(
            name = if (mask and 2 != 0) k.name else name!!, cover = if (mask and 4 != 0) k.cover else cover,
            background = if (mask and 8 != 0) k.background else background, pads = if (mask and 16 != 0) k.pads else pads!!,
            createdAt = if (mask and 64 != 0) k.createdAt else createdAt, updatedAt = if (mask and 128 != 0) k.updatedAt else updatedAt,
        )
    }
}
