/*
 * Holds a serializable per-piece mix, defaulting to volume 1 and pan 0.
 */
package com.belnonia.megadrum.core.state

import kotlinx.serialization.Serializable

class KitMixPreference {
    @Serializable
    data class PieceMix(val volume: Float = 1f, val pan: Float = 0f)
}
