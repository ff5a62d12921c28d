/*
 * Holds the bass-boost switch as an observable flow, off until something sets it.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** Sample settings of the play surface: bass boost (KitViewModel reloads the kit when it changes). */
object SampleSettings {
    @JvmField
    val boostBass = MutableStateFlow(false)
}
