// Stands for the UMP SDK's consent-information update request (the task MainActivity runs on the
// SDK's executor): a plain stand-in of the project. The update succeeds at once.
package unnamed;

import android.app.Activity;

public final class PendingTask implements Runnable {
    private final AdCallback onSuccess;
    private final AdCallback onFailure;
    private final ServiceHub hub;

    public PendingTask(ServiceHub hub, Activity activity, OptionsBuilder options, AdCallback onSuccess, AdCallback onFailure, int kind) {
        this.hub = hub;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public void run() {
        synchronized (onSuccess.consent.lock) {
            onSuccess.consent.updateRequested = false;
        }
        onSuccess.run();
    }
}
