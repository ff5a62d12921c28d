package com.belnonia.megadrum.features.lessons

import kotlinx.serialization.Serializable

/** Wrapper for a serialized list of lesson notes. */
@Serializable
data class RemoteLessonNotes(val notes: List<RemoteLessonNote> = emptyList())
