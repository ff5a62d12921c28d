/*
 * Publishes the current output list as a StateFlow that starts empty; collectors receive the
 * latest list and then each new one.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The audio outputs in use: each change (headphones in or out) gives a new value, on which
 * KitViewModel rebuilds its stream unless the engine has already done it.
 */
object AudioOutputMonitor {
    @JvmField
    val state = MutableStateFlow<List<Int>>(emptyList())
}
