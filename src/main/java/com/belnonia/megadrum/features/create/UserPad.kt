package com.belnonia.megadrum.features.create

import kotlinx.serialization.Serializable
import unnamed.PadShape
import unnamed.SampleRef

/**
 * User drum pad with relative position
 */
@Serializable
data class UserPad(
    val id: String,
    val image: SampleRef? = null,
    val sound: SampleRef? = null,
    val xPercent: Float,
    val yPercent: Float,
    val widthPercent: Float,
    val rotation: Float = 0f,
    val volume: Float = 1f,
    val pan: Float = 0f,
    val animation: PadShape = PadShape.SHRINK,
    val chokes: List<String> = emptyList(),
)
