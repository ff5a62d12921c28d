/*
 * Wraps a pointer-input handler coroutine so that it can read density from a PointerInputNode,
 * wait for a pointer event on a chosen pass, and be timed out. awaitLayout leaves its continuation
 * and requested pass in the public fields continuationRef and requestDensity. runWithTimeout
 * starts a timer on the node's scope that fails whatever continuation is stored there. When the
 * handler finishes, resumeWith takes this object out of the node's handler list under its lock,
 * then resumes the wrapped continuation.
 */
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resumeWithException
import kotlin.math.max
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

internal class DelegatingDensity<R>(
    val delegate: PointerInputNode,
    val continuation: CancellableContinuation<R>,
) : Density by delegate, Continuation<R> {

    /**
     * Continuation of the pending [awaitLayout] call, if any.
     */
    var continuationRef: CancellableContinuation<PointerEvent>? = null

    /**
     * Pass that the pending [awaitLayout] call waits for.
     */
    var requestDensity: PointerEventPass = PointerEventPass.Main

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    /**
     * Half of the amount by which the minimum touch target exceeds the node's bounds, per axis.
     */
    val extendedTouchPadding: Size
        get() {
            // Example: a 48x48 minimum target on 40x30 bounds gives padding (4, 9). When the
            // bounds are larger than the target, max clamps the axis to 0.
            val minimumTouchTargetSize = with(delegate) {
                requireLayoutNode().viewConfiguration.minimumTouchTargetSize.toSize()
            }
            val size = delegate.boundsSize
            val horizontal = max(0f, minimumTouchTargetSize.width - size.width) / 2f
            val vertical = max(0f, minimumTouchTargetSize.height - size.height) / 2f
            return Size(horizontal, vertical)
        }

    val viewConfiguration: ViewConfiguration
        get() = delegate.requireLayoutNode().viewConfiguration

    override fun resumeWith(result: Result<R>) {
        // The removal is guarded by the node's handler lock and happens before the outer
        // continuation resumes, so the finished handler is already gone from the list when its
        // caller continues.
        synchronized(delegate.pointerHandlersLock) {
            delegate.pointerHandlers.remove(this)
        }
        continuation.resumeWith(result)
    }

    /**
     * Suspends until a pointer event arrives for [pass].
     */
    suspend fun awaitLayout(pass: PointerEventPass): PointerEvent = suspendCancellableCoroutine {
        // Nothing is resumed here. The call stays suspended until something resumes
        // continuationRef, and a later call overwrites both fields.
        this.requestDensity = pass
        continuationRef = it
    }

    /**
     * Runs [block], failing a pending [awaitLayout] with a timeout exception once [timeMillis] has passed.
     */
    suspend fun <T> runWithTimeout(timeMillis: Long, block: suspend DelegatingDensity<R>.() -> T): T {
        // A zero or negative limit fails a pending wait at once. The timer below is still
        // launched, and its delay returns immediately.
        if (timeMillis <= 0L) {
            continuationRef?.resumeWithException(PointerEventTimeoutCancellationException(timeMillis))
        }
        // The timer runs on the node's scope, not in this coroutine, so it can fire while block is
        // suspended. It does nothing if no continuation is stored when the delay ends.
        val job = delegate.coroutineScope.launch {
            delay(timeMillis)
            continuationRef?.resumeWithException(PointerEventTimeoutCancellationException(timeMillis))
        }
        try {
            return block()
        } finally {
            // Cancelling in finally stops the timer whether block returns or throws, so it cannot
            // fail a later wait.
            job.cancel(CancelTimeout)
        }
    }

    /**
     * Like [runWithTimeout], but returns null when the timeout hits.
     */
    suspend fun <T> runWithTimeoutOrNull(timeMillis: Long, block: suspend DelegatingDensity<R>.() -> T): T? {
        // Only the timeout exception becomes null; any other failure propagates.
        return try {
            runWithTimeout(timeMillis, block)
        } catch (timeout: PointerEventTimeoutCancellationException) {
            null
        }
    }
}
