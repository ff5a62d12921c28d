// Stands for Jetpack Navigation Compose's NavHostController: a plain stand-in of the project.
// A back stack of entries (route pattern and arguments, each with its own ViewModelStore);
// navigate("route/arg") matches the NavHost's route patterns ("recording_done/{name}").
// Pops are dismiss() / popBackStack(); the activity's back press pops while more than one entry
// is on the stack.
package unnamed;

import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Navigator {
    /** A back stack entry: its route pattern, arguments and view models. */
    public static final class Entry implements ViewModelStoreOwner {
        private static int counter;
        public final int id = ++counter;
        public final String route;
        public final Map<String, String> arguments;
        private final ViewModelStore store = new ViewModelStore();

        Entry(String route, Map<String, String> arguments) {
            this.route = route;
            this.arguments = arguments;
        }

        public String argument(String name) { return arguments.get(name); }

        @Override public ViewModelStore getViewModelStore() { return store; }

        @Override public String toString() { return route + arguments; }
    }

    private final ArrayList<Entry> stack = new ArrayList<>();
    /** The route patterns the NavHost declared, in order. */
    final List<String> routes = new ArrayList<>();
    /** Written on every change of the stack, so the host composes the new top. */
    private final ComposeState top = new ComposeState(null);
    private OnBackPressedCallback back;

    public static void navigate(Navigator nav, String route) { nav.navigate(route); }

    public List<String> getRoutes() { return routes; }

    public List<Entry> getBackStack() { return new ArrayList<>(stack); }

    public Entry getCurrentEntry() { return (Entry) top.getValue(); }

    public String getCurrentRoute() {
        Entry e = getCurrentEntry();
        return e == null ? null : e.route;
    }

    /** Pushes the destination whose pattern matches route; an unknown route throws. */
    public void navigate(String route) {
        for (String pattern : routes) {
            Map<String, String> args = match(pattern, route);
            if (args != null) {
                stack.add(new Entry(pattern, args));
                changed();
                return;
            }
        }
        throw new IllegalArgumentException("Navigation destination that matches route " + route
                + " cannot be found in the navigation graph");
    }

    /** Pops the top entry; false when only the start destination is left. */
    public boolean popBackStack() {
        if (stack.size() <= 1) return false;
        stack.remove(stack.size() - 1).store.clear();
        changed();
        return true;
    }

    public boolean dismiss() { return popBackStack(); }

    public boolean navigateBack() { return popBackStack(); }

    void start(String route) {
        if (stack.isEmpty()) {
            stack.add(new Entry(route, match(route, route) == null ? new LinkedHashMap<>() : match(route, route)));
            changed();
        }
    }

    private void changed() {
        top.setValue(stack.get(stack.size() - 1));
        if (back != null) back.setEnabled(stack.size() > 1);
    }

    /**
     * Lets the activity's back press pop this stack; when the activity finishes for good, the
     * entries' view models are cleared.
     */
    void attach(ComponentActivity activity) {
        if (back != null) return;
        back = new OnBackPressedCallback(stack.size() > 1) {
            @Override public void handleOnBackPressed() { popBackStack(); }
        };
        activity.getOnBackPressedDispatcher().addCallback(activity, back);
        activity.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY && !activity.isChangingConfigurations()) {
                for (Entry e : stack) e.store.clear();
            }
        });
    }

    /** The arguments of route under pattern, or null when it doesn't match. */
    static Map<String, String> match(String pattern, String route) {
        String[] p = pattern.split("/", -1);
        String[] r = route.split("/", -1);
        if (p.length != r.length) return null;
        LinkedHashMap<String, String> args = new LinkedHashMap<>();
        for (int i = 0; i < p.length; i++) {
            if (p[i].startsWith("{") && p[i].endsWith("}")) {
                args.put(p[i].substring(1, p[i].length() - 1), Uri.decode(r[i]));
            } else if (!p[i].equals(r[i])) {
                return null;
            }
        }
        return args;
    }
}
