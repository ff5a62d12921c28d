/*
 * Reports ad visibility by launching one event per entry of events, keyed by its name, but only
 * when both measured areas are flagged and exactly match the view's size.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class VisibilityEventEmitter(scope: CoroutineScope, events: Map<*, *>) : EventEmitter(scope, events), VisibilityListener {
    override suspend fun reportVisibility(state: ads_mobile_sdk.nn3) {
        val width = state.d.width()
        val height = state.d.height()

        // Both areas must match the full size of the ad view.
        val isFullyVisible = state.h &&
                state.g.height() == height &&
                state.g.width() == width

        val isFullyInView = state.j &&
                state.i.height() == height &&
                state.i.width() == width

        // Example: a 300x250 view with a 300x249 visible area sends nothing; each qualifying
        // report sends every event again.
        if (isFullyVisible && isFullyInView) {
            for ((key, value) in events as Map<*, *>) {
                val message = ads_mobile_sdk.ha(key as String, value, null, 13)

                (scope as CoroutineScope).launch(block = LaunchTask(message, null, 4))
            }
        }
    }
}
