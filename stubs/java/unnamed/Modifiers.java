// Stands for Jetpack Compose (size, widthIn and fillMaxWidth modifiers): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class Modifiers {
    /** Modifier.fillMaxSize() */
    public static final Modifier Base = Modifier.INSTANCE;

    /** Modifier.size(size): the node keeps its size (the dump shows it with the node's offset). */
    public static Modifier size(Modifier m, float size) { return (m == null ? Modifier.INSTANCE : m).then(new Size(size)); }

    public static final class Size extends Modifier {
        public final float size;
        Size(float size) { this.size = size; }
    }

    /**
     * widthIn, fill, aspectRatio, padding, scale and scroll all return m unchanged; Compose adds a
     * layout element for each.
     */
    public static Modifier widthIn(Modifier m, float min) { return m; }
    public static Modifier widthIn(Modifier m, float min, float max) { return m; }

    public static Modifier fillFraction(Modifier m, float fraction) { return m; }

    public static Modifier fillMaxWidth(Modifier m, float fraction) { return m; }
    public static Modifier aspectRatio(Modifier m, float ratio) { return m; }
    /** Modifier.padding(horizontal, vertical), padding(top, bottom) */
    public static Modifier paddingHv(Modifier m, float horizontal, float vertical) { return m; }
    public static Modifier paddingPartial(Modifier m, float first, float second, int defaults) { return m; }

    private Modifiers() {}
    public static Modifier width(Modifier m, float width) { return m; }
    public static Modifier height(Modifier m, float height) { return m; }
    public static Modifier padding(Modifier m, float all) { return m; }
    public static Modifier scale(Modifier m, float scaleX, float scaleY) { return m; }
    public static Modifier verticalScroll(Modifier m, Object scrollState, boolean enabled) { return m; }
}
