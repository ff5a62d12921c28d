/*
 * Routes window-inset callbacks through listeners stored in view tags. setInsetsListener wraps a
 * callback in an adapter. Below API 30 it also keeps the adapter in a tag. Unless the
 * compat-dispatch tag is set, it installs the adapter, or, for a null callback, the listener saved
 * under the animation-callback tag. dispatchApplyInsets calls that saved listener directly, if
 * there is one.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import com.belnonia.megadrum.R;

public abstract class WindowInsetsCompatHelper {
    public static void dispatchApplyInsets(WindowInsets windowInsets, View view) {
        View.OnApplyWindowInsetsListener listener = (View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback);
        if (listener != null) {
            listener.onApplyWindowInsets(view, windowInsets);
        }
    }

    public static void setInsetsListener(View view, InsetsCallback insetsCallback) {
        InsetsListenerAdapter insetsListenerAdapter = null;
        if (insetsCallback != null) {
            insetsListenerAdapter = new InsetsListenerAdapter(view, insetsCallback);
        }
        if (Build.VERSION.SDK_INT < 30) {
            // Passing a null callback below API 30 clears this tag.
            view.setTag(R.id.tag_on_apply_window_listener, insetsListenerAdapter);
        }
        if (view.getTag(R.id.tag_compat_insets_dispatch) == null) {
            if (insetsListenerAdapter != null) {
                view.setOnApplyWindowInsetsListener(insetsListenerAdapter);
            } else {
                view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback));
            }
        }
    }
}
