/*
 * Function0 wrapper run from the about section. Invoking it hands the activity and its component
 * provider to FormLoader.
 */
package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The about section's privacy options row (kind 12): loads and shows the consent form on the activity. */
public final class ActivityAction implements Function0<Object> {
    public final int kind;
    public final Activity activity;

    public ActivityAction(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        FormLoader.load(ServiceHub.from(activity).componentProvider.get(), activity);
        // Unit is returned because Function0 needs a result.
        return Unit.INSTANCE;
    }
}
