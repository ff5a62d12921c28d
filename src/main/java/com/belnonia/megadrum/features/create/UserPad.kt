package com.belnonia.megadrum.features.create

import com.belnonia.megadrum.features.play.PadAnimation
import kotlinx.serialization.Serializable

/**
 * User drum pad with relative position
 */
@Serializable
data class UserPad @JvmOverloads constructor(
    @JvmField
    val id: String,
    @JvmField
    val image: AssetRef? = null,
    @JvmField
    val sound: AssetRef? = null,
    @JvmField
    val xPercent: Float,
    @JvmField
    val yPercent: Float,
    @JvmField
    val widthPercent: Float,
    @JvmField
    val rotation: Float = 0f,
    @JvmField
    val volume: Float = 1f,
    @JvmField
    val pan: Float = 0f,
    @JvmField
    val animation: PadAnimation = PadAnimation.SHRINK,
    @JvmField
    val chokes: List<String> = emptyList(),
)
