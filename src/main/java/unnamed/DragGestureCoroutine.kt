/*
 * Waits up to timeout for the pointer to pass touch slop, and classifies the gesture as a drag, a
 * consumed pointer-up or a cancel.
 */
package unnamed

class DragGestureCoroutine(private val timeout: Long, private val gesture: PackedOffsetRef) {
    suspend fun DelegatingDensity.awaitDragOrUp(): TouchAction {
        // A drag only counts when a specified offset was recorded.
        val drag = runWithTimeoutOrNull(timeout) {
            awaitTouchSlop(gesture)
        }
            ?.takeIf { (gesture.value and 0x7fffffff7fffffffL) != 9205357640488583168L }
        if (drag != null) {
            return TouchAction.Drag
        }
        // Without a drag, the result depends only on the first change of the last event; anything
        // but a release is Cancel.
        val change = pointerNode.lastEvent.changes.first()
        return when {
            change.isPointerUp() -> {
                change.consume()
                TouchAction.Up
            }

            else -> TouchAction.Cancel
        }
    }
}
