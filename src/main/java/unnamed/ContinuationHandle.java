/*
 * Couples a scoped job with an HTTP attributes continuation: start launches the job with this
 * handle, dispose cancels it, and when the job reports completion the continuation is completed
 * with null.
 */
package unnamed;

public final class ContinuationHandle implements SuspendBody, CompletionHandle {
    public final ScopedJob job;
    public final HttpAttributes continuation;

    public ContinuationHandle(ScopedJob job, HttpAttributes continuation) {
        this.job = job;
        this.continuation = continuation;
    }

    @Override
    public final Object await(Resumption resumption) {
        // A suspension marker is passed straight through; any other result of the await is
        // replaced by Unit.
        Object obj = BugReportText.await(this.job, resumption);
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void dispose() {
        job.cancel(this);
    }

    @Override
    public final void onCompletion(Outcome outcome) {
        continuation.complete(null);
    }

    @Override
    public final void start() {
        job.launch(this);
    }
}
