/*
 * Holds a time source and one recorded mark. The source defaults to SystemClock.elapsedRealtime.
 */
package unnamed

import android.os.SystemClock

/** A mark on a monotonic clock. */
class ElapsedTimer(val timeSource: () -> Long = { SystemClock.elapsedRealtime() }) {
    // The mark starts at 0 until a caller sets it.
    var markedAt: Long = 0L
}
