// Stands for Jetpack Compose (Modifier.clip): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class ShapeModifiers {
    /**
     * m is returned as it is, so nothing is clipped, while Compose's clip adds a clipping graphics
     * layer.
     */
    public static Modifier clip(Modifier m, RoundedShape shape) { return m; }

    /** Modifier.border(width, color, shape): nothing to draw. */
    public static Modifier border(Modifier m, float width, long color, RoundedShape shape) { return m; }
    /** Modifier.graphicsLayer { }: nothing to draw. */
    @SuppressWarnings("rawtypes")
    public static Modifier graphicsLayer(Modifier m, kotlin.jvm.functions.Function1 block) { return m; }
    private ShapeModifiers() {}
}
