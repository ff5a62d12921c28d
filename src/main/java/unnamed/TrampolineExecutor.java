/*
 * Executor hop that stops task execution from nesting on one thread. execute hands the task to the
 * delegate with this object as the Runnable. If the calling thread is already draining a
 * trampoline loop, as recorded in the TaskSequencer's running state, execute parks the task in
 * that state instead, and the loop runs it after the current task returns. The AtomicReference
 * value is checked for CANCELLED, which drops the task. Both delegate and queueHolder are nulled
 * once consumed, so a second execute on the same instance fails its requireNonNull checks.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class TrampolineExecutor extends AtomicReference implements Executor, Runnable {
    public static final int MODE;
    public Executor delegate;
    public TaskSequencer queueHolder;
    public Runnable pendingTask;
    public Thread runnerThread;

    static {
        MODE = 0;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        // A cancelled trampoline drops the task without running it and releases its sequencer and
        // delegate.
        if (get() == TaskRunState.CANCELLED) {
            this.queueHolder = null;
            this.delegate = null;
            return;
        }
        // Recording the calling thread lets run() tell an inline delegate call on the same thread
        // from a hop to another thread. It is cleared in finally so that a later run() on this
        // thread is not mistaken for inline.
        this.runnerThread = Thread.currentThread();
        try {
            TaskSequencer sequencer = this.queueHolder;
            Objects.requireNonNull(sequencer);
            TrampolineState state = (TrampolineState) sequencer.runningState;
            // Re-entrant case: this thread is already draining a loop, so the task and its
            // delegate are parked in that loop's state. Only one task can be parked at a time, and
            // a second one throws.
            if (state.thread == this.runnerThread) {
                this.queueHolder = null;
                if (state.task != null) {
                    throw new IllegalStateException();
                }
                state.task = runnable;
                Executor executor = this.delegate;
                Objects.requireNonNull(executor);
                state.executor = executor;
                this.delegate = null;
            } else {
                // The delegate receives this object rather than the task, so run() can decide
                // between running the task directly and starting a loop.
                Executor executor2 = this.delegate;
                Objects.requireNonNull(executor2);
                this.delegate = null;
                this.pendingTask = runnable;
                executor2.execute(this);
            }
        } finally {
            this.runnerThread = null;
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // When the delegate runs this on another thread, or after execute has returned,
        // runnerThread differs from the current thread and the task simply runs.
        Thread currentThread = Thread.currentThread();
        if (currentThread != this.runnerThread) {
            Runnable runnable = this.pendingTask;
            Objects.requireNonNull(runnable);
            this.pendingTask = null;
            runnable.run();
            return;
        }
        // Same thread as execute means the delegate ran inline. This thread becomes the loop owner
        // by publishing a fresh state in the sequencer, so nested execute calls on it park their
        // work instead of recursing.
        TrampolineState state = new TrampolineState();
        state.thread = currentThread;
        TaskSequencer sequencer = this.queueHolder;
        Objects.requireNonNull(sequencer);
        sequencer.runningState = state;
        this.queueHolder = null;
        try {
            Runnable runnable2 = this.pendingTask;
            Objects.requireNonNull(runnable2);
            this.pendingTask = null;
            runnable2.run();
            // run tasks queued while this thread was executing
            while (true) {
                // Each parked task is removed from the state before its executor runs it, which
                // frees the slot for the next park; the loop ends when nothing is parked.
                Runnable runnable3 = (Runnable) state.task;
                if (runnable3 != null) {
                    Executor executor = (Executor) state.executor;
                    if (executor != null) {
                        state.task = null;
                        state.executor = null;
                        executor.execute(runnable3);
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            }
        } finally {
            // Clearing the owner thread in finally stops later execute calls from parking into a
            // loop that has already ended, even when a task threw.
            state.thread = null;
        }
    }

    public TrampolineExecutor(Object obj) {
        super(obj);
    }
}
