/*
 * Adapts a Dispatcher to java.util.concurrent.Executor: each command runs inline on the calling
 * thread when the dispatcher reports no dispatch is needed for DispatchTarget.INSTANCE, and is
 * otherwise handed to the dispatcher; toString shows the dispatcher.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorAdapter implements Executor {
    public final Dispatcher dispatcher;

    public ExecutorAdapter(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void execute(Runnable command) {
        Dispatcher dispatcher = this.dispatcher;
        DispatchTarget dispatchTarget = DispatchTarget.INSTANCE;
        if (CoroutineRunner.isDispatchNeeded(dispatcher, dispatchTarget)) {
            CoroutineRunner.dispatch(this.dispatcher, dispatchTarget, command);
        } else {
            command.run();
        }
    }

    @Override
    public final String toString() {
        return this.dispatcher.toString();
    }
}
