package com.belnonia.megadrum.features.lessons

import kotlinx.serialization.Serializable

/**
 * piece is required; a missing duration or step decodes as 0. Notes of the same step sound together.
 */
@Serializable
data class RemoteLessonNote(val piece: String, val duration: Int = 0, val step: Int = 0)
