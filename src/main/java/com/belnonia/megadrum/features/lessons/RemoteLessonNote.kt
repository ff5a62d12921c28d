package com.belnonia.megadrum.features.lessons

import kotlinx.serialization.Serializable

/**
 * piece is required; a missing duration decodes as 0.
 */
@Serializable
data class RemoteLessonNote(val piece: String, val duration: Int = 0)
