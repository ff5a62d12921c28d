/*
 * Logs under the "push" tag whether the notification permission was granted; a null answer counts
 * as denied.
 */
package callbacks;

import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

/** The answer to the notification permission request. */
public final class RequestPermissionContract implements ActivityResultCallback<Boolean> {
    @Override
    public void onActivityResult(Boolean granted) {
        Log.d("push", Boolean.TRUE.equals(granted) ? "Notification permission granted" : "Notification permission denied");
    }
}
