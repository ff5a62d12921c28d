// Stands for androidx.activity.compose's rememberLauncherForActivityResult: a plain stand-in of
// the project. It registers the contract with the activity's ActivityResultRegistry (the real
// AndroidX one) while the call stays composed, and hands each result to the latest callback.
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import kotlin.jvm.functions.Function1;

/**
 * Registers under a key from a process-wide counter, unlike AndroidX, whose saveable random key
 * survives activity recreation; the registry's own launcher is returned, not AndroidX's wrapper.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ActivityResults {
    private static int counter;

    private static final class Registration implements Composer.Effect {
        Function1 callback;
        ActivityResultLauncher launcher;

        @Override public void onRemembered() {}

        @Override public void onForgotten() { if (launcher != null) launcher.unregister(); }
    }

    public static ActivityResultLauncher rememberLauncher(ActivityResultContract contract, Function1 callback, Composer composer) {
        Object v = composer.rememberedValue();
        Registration r;
        if (v instanceof Registration) {
            r = (Registration) v;
        } else {
            r = new Registration();
            Context context = (Context) composer.consume(AndroidCompositionLocals.LocalContext);
            while (!(context instanceof ComponentActivity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            Registration holder = r;
            r.launcher = ((ComponentActivity) context).getActivityResultRegistry()
                    .register("rememberLauncher#" + (++counter), contract, result -> holder.callback.invoke(result));
            composer.updateRememberedValue(r);
        }
        r.callback = callback;
        return r.launcher;
    }

    private ActivityResults() {}
}
