/*
 * Describes one lesson decoded by kotlinx.serialization, with snake_case JSON keys mapped onto
 * properties through SerialName.
 */
package com.belnonia.megadrum.features.lessons

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id and name are required; an absent bpm or kit_id decodes as null.
 */
@Serializable
data class RemoteLesson(
    val id: String,
    val name: String,
    val world: Int = 1,
    @SerialName("sort_order") val sortOrder: Int = 0,
    val difficulty: Int = 1,
    val bpm: Int? = null,
    @SerialName("kit_id") val kitId: String? = null,
    @SerialName("is_premium") val isPremium: Boolean = false
)
