// Stands for Jetpack Navigation Compose's NavHost and its graph builder (composable(route) {...}):
// a plain stand-in of the project. The host declares the routes on its Navigator, starts it at the
// start route and composes the top entry's content in a "Route" node, with the entry as
// LocalViewModelStoreOwner.
package unnamed;

import androidx.activity.ComponentActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function2;

public final class NavHost {
    private final Map<String, Function2<Composer, Navigator.Entry, ?>> destinations = new LinkedHashMap<>();

    /** composable(route) { entry -> ... } */
    public NavHost composable(String route, Function2<Composer, Navigator.Entry, ?> content) {
        destinations.put(route, content);
        return this;
    }

    public static Navigator rememberNavController(Composer composer) {
        return (Navigator) composer.remember(Navigator::new);
    }

    /** NavHost(navController, startDestination) { graph }. */
    public static void host(Composer composer, Navigator nav, String startRoute, NavHost graph) {
        composer.startReplaceGroup(-1600);
        nav.routes.clear();
        nav.routes.addAll(graph.destinations.keySet());
        nav.start(startRoute);
        Object context = composer.consume(AndroidCompositionLocals.LocalContext);
        // When LocalContext is no ComponentActivity, back presses are not handled here; Compose's
        // NavHost uses LocalOnBackPressedDispatcherOwner instead.
        if (context instanceof ComponentActivity) nav.attach((ComponentActivity) context);
        Navigator.Entry entry = nav.getCurrentEntry();
        composer.startReplaceGroup(entry.id);
        ComposeNode node = composer.node("Route", Modifier.INSTANCE, () -> {
            composer.provide(ViewModelUtils.LocalViewModelStoreOwner, entry, () -> {
                graph.destinations.get(entry.route).invoke(composer, entry);
                return null;
            });
            return null;
        });
        node.value = entry.route;
        composer.endGroup(false);
        composer.endGroup(false);
    }
}
