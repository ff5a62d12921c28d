/*
 * Holds one process-wide flag. It is volatile, so a write on one thread is seen by reads on other
 * threads.
 */
package unnamed

/** Whether a full-screen ad is on screen: no second full-screen ad shows over it. */
object FullScreenState {
    @JvmField
    @Volatile
    var isShowing = false
}
