/*
 * A row of the loops table, with SerialName mapping snake_case columns onto properties.
 */
package com.belnonia.megadrum.features.music

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If cover_url, is_premium or sort_order is absent, the row decodes with null, false or 0 for it.
 */
@Serializable
data class RemoteLoop(
    @SerialName("id")         val id: String,
    @SerialName("name")       val name: String,
    @SerialName("cover_url")  val coverUrl: String? = null,
    @SerialName("audio_url")  val audioUrl: String,
    @SerialName("is_premium") val isPremium: Boolean = false,
    @SerialName("sort_order") val sortOrder: Int = 0,
)
