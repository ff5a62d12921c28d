/*
 * Holds the paywall variant as an observable flow that reads "control" until something assigns it.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The paywall variant from Remote Config (`paywall_variant`): "control" or "variant_b". */
object RemoteConfigState {
    @JvmField
    val paywallVariant = MutableStateFlow("control")
}
