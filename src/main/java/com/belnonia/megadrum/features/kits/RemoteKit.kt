/*
 * Describes one kit as decoded by kotlinx.serialization, mapping snake_case JSON keys to Kotlin
 * properties.
 */
package com.belnonia.megadrum.features.kits

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id and name are required, and any other key that is absent decodes to null, false or 0.
 */
@Serializable
data class RemoteKit(
    val id: String,
    val name: String,
    @SerialName("cover_url") val coverUrl: String? = null,
    @SerialName("background_url") val backgroundUrl: String? = null,
    @SerialName("is_premium") val isPremium: Boolean = false,
    @SerialName("is_default") val isDefault: Boolean = false,
    @SerialName("need_user_task") val needUserTask: Boolean = false,
    @SerialName("sort_order") val sortOrder: Int = 0,
    @SerialName("unlock_lesson_id") val unlockLessonId: String? = null,
)
