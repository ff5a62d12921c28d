/*
 * Keeps the latest activity result in lastResult and overwrites any earlier one. The kind is only
 * stored, and the raw type delivers every result as a plain Object.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

/**
 * Activity-result callbacks by kind. Kind 1 is MainActivity's notification-permission answer: a
 * refusal changes nothing, the app runs without notifications.
 */
@SuppressWarnings("rawtypes")
public final class ResultCallback implements ActivityResultCallback {
    public final int kind;
    public Object lastResult;

    public ResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        lastResult = result;
    }
}
