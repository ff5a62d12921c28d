/*
 * Describes one store entry decoded by kotlinx.serialization, with snake_case JSON keys mapped
 * onto properties through SerialName.
 */
package com.belnonia.megadrum.features.lessons

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * id, title and file_url are required; a missing type decodes as "wallpaper" and a missing price
 * as 0 coins.
 */
@Serializable
data class RemoteStoreItem(
    val id: String,
    val type: String = "wallpaper",
    val title: String,
    @SerialName("thumb_url") val thumbUrl: String? = null,
    @SerialName("file_url") val fileUrl: String,
    @SerialName("price_coins") val priceCoins: Int = 0,
    @SerialName("sort_order") val sortOrder: Int = 0
)
