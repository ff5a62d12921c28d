/*
 * A kotlinx-serializable kit_pieces row, decoded by KitRepository from live responses and from
 * cached catalog entries.
 */
package com.belnonia.megadrum.features.kits

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing image fields decode as null and sort_order as 0, but id, kitId, name and audioUrl are
 * required.
 */
@Serializable
data class RemoteKitPiece(
    val id: String,
    @SerialName("kit_id")              val kitId: String,
    val name: String,
    @SerialName("audio_url")           val audioUrl: String,
    @SerialName("image_url")           val imageUrl: String? = null,
    @SerialName("left_handed_image_url") val leftHandedImageUrl: String? = null,
    @SerialName("sort_order")          val sortOrder: Int = 0,
)
