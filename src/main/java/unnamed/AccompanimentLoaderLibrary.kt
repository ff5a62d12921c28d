/*
 * Two coroutine helpers. One forwards a code, extras and name through bn0.a; the other launches a
 * fixed number of workers in a scope and suspends until all of them finish.
 */
package unnamed

import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

// Ads SDK internals that were inlined beside AccompanimentLoader; no app code reaches them.

/**
 * Passes [code], [extras] and [name] on to the handler held by [target].
 */
class AdEventForwarder(
    private val target: ads_mobile_sdk.gn0,
    private val code: Int,
    private val extras: Bundle,
    private val name: String,
) {
    suspend fun run() {
        ads_mobile_sdk.bn0.a(target.a, code, extras, name)
    }
}

/**
 * Starts [count] workers in the owner's scope, each told its index and the batch size and
 * given [sink] for results, then waits for all of them.
 */
class AdParallelRunner(
    private val count: Int,
    private val owner: ads_mobile_sdk.su1,
    private val batch: RequestBatch,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run(sink: ResultSink) {
        // The batch size is read once and handed unchanged to every worker.
        val size = batch.items.size
        val jobs = ArrayList<Job>()
        // Worker indices run from 0 to count - 1. A count of 0 or less launches nothing and
        // returns at once.
        for (i in 0 until count) {
            // Each worker is launched in owner.t, so cancelling that scope also cancels the
            // workers.
            jobs.add(
                owner.t.launch(
                    block = ads_mobile_sdk.ou1(owner, i, size, batch, sink, null)
                        as suspend CoroutineScope.() -> Unit
                )
            )
        }
        // Returns only after every worker launched here has finished.
        jobs.joinAll()
    }
}
