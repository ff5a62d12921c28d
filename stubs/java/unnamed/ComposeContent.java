// Stands for Activity Compose's ComponentActivity.setContent: a plain stand-in of the project. It
// installs a ComposeView as the activity's content, binds the activity as LocalContext and
// LocalViewModelStoreOwner, composes the content and disposes the composition when the activity
// is destroyed.
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public final class ComposeContent {
    public static ComposeView setContent(ComponentActivity activity, ComposableLambda content) {
        // Always makes a new view; Activity Compose reuses a ComposeView already set as content.
        ComposeView view = new ComposeView(activity);
        view.rootLocals.put(ViewModelUtils.LocalViewModelStoreOwner, activity);
        activity.setContentView(view);
        activity.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) view.dispose();
        });
        view.setContent(content);
        return view;
    }

    private ComposeContent() {}
}
