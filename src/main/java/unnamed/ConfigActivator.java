/*
 * Listens for the Remote Config fetch-and-activate task and copies paywall_variant into
 * RemoteConfigState when the task completes.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** After Remote Config's fetch and activate: publishes paywall_variant again, "control" when blank. */
public final class ConfigActivator implements OnCompleteListener<Boolean> {
    private final FirebaseRemoteConfig remoteConfig;

    public ConfigActivator(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // The task's result is not read, so after a failed fetch the currently active value is
        // published.
        String variant = remoteConfig.getString("paywall_variant");
        // A value of only spaces, such as "  ", becomes "control". A non-blank value is kept
        // exactly as read, without trimming.
        RemoteConfigState.paywallVariant.setValue(variant.trim().isEmpty() ? "control" : variant);
    }
}
