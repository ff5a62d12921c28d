// Stands for Jetpack Compose (Modifier.onPlaced): a plain stand-in of the project. Nothing is
// placed, so the callback is not called.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LayoutCallbacks {
    public static Modifier onPlaced(Modifier m, Function1 onPlaced) { return m; }

    private LayoutCallbacks() {}
}
