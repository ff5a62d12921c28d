/*
 * Runs block on receiver as a new Mutation, tied to the caller's Job and set as holder's current
 * mutation. Holds holder's mutex while block runs, then clears that registration and unlocks, even
 * if block throws.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal suspend fun <T> CoroutineScope.runScoped(
    scopeFactory: MutationPriority,
    holder: MutationHolder,
    block: suspend T.() -> Any?,
    receiver: T,
): Any? {
    val parentContext = coroutineContext
    // Requires a Job in the coroutine context; without one, !! throws before anything is
    // registered.
    val job = parentContext[Job]!!
    val scope = Mutation(scopeFactory, job)
    MutationHolder.replaceCurrent(holder, scope)
    val mutex = holder.mutex
    mutex.lock()
    try {
        try {
            return receiver.block()
        } finally {
            val ref = holder.current
            // Clears the current mutation unless another one has already replaced it.
            while (!ref.compareAndSet(scope, null) && ref.get() === scope) {
            }
        }
    } finally {
        mutex.unlock(null)
    }
}
