// Stand-in for Google Play services Tasks (com.google.android.gms.tasks.Task): a task that is
// already complete when it is handed out, with the members the app calls.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Exception getException();

    /** The task is complete, so the listener runs at once. */
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        // The listener runs on the caller's thread; Play services posts it to the main thread even
        // for a completed task.
        listener.onComplete(this);
        return this;
    }
}
