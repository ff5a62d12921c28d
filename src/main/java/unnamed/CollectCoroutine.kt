package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Block run in the collecting scope: each upstream value cancels the transform still running for the
// previous value and launches the transform for the new one.
internal fun <T, R> TransformLatestFlow<T, R>.collectLatestBlock(
    collector: FlowCollector<R>,
): suspend CoroutineScope.() -> Unit = {
    var previousJob: Job? = null
    upstream.collect { value ->
        previousJob?.apply {
            cancel()
            // Waits until the previous transform has fully stopped, so two transforms never emit
            // at the same time.
            join()
        }
        // Launched in the collecting scope, so this block does not finish until the last transform
        // has completed.
        previousJob = launch {
            transform(collector, value)
        }
    }
}
