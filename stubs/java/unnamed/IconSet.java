// Stands for Jetpack Compose (padding modifiers, Icons.Filled.PlayArrow and Image): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class IconSet {
    /**
     * Every padding returns m unchanged, unlike Compose, which adds padding to the chain.
     */
    public static Modifier paddingAll(Modifier m, float start, float top, float end, float bottom, int defaults) { return m; }

    public static Modifier paddingOf(Modifier m, float horizontal, float vertical, int defaults) { return m; }

    public static Modifier paddingSymmetric(Modifier m, float horizontal, float vertical) { return m; }

    public static VectorIcon play() { return new VectorIcon("Filled.PlayArrow"); }

    /** Image(painter, contentDescription, modifier, ...) */
    public static void image(ImagePainter painter, String contentDescription, Modifier modifier, Object alignment, Object contentScale,
            float alpha, Composer composer, int changed, int defaults) {
        ComposeNode node = composer.node("Image", modifier, null);
        node.contentDescription = contentDescription;
    }

    private IconSet() {}
}
