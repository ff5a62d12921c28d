/*
 * Callback interface adding a single onStopped notification to BaseCallback.
 */
package unnamed;

public interface LifecycleListener extends BaseCallback {
    void onStopped();
}
