// Stands for Jetpack Compose (foundation's Canvas(modifier, onDraw)): a plain stand-in of the project, no measuring or drawing;
// the node keeps its onDraw.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class Canvases {
    public static void canvas(Modifier modifier, Function1 onDraw, Composer composer, int changed) {
        composer.node("Canvas", modifier, null).onDraw = onDraw;
    }

    private Canvases() {}
}
