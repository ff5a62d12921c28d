// Stands for Jetpack Compose (size, widthIn and fillMaxWidth modifiers): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class Modifiers {
    /** Modifier.fillMaxSize() */
    public static final Modifier Base = Modifier.INSTANCE;

    public static Modifier size(Modifier m, float size) { return m; }

    public static Modifier widthIn(Modifier m, float min) { return m; }
    public static Modifier widthIn(Modifier m, float min, float max) { return m; }

    public static Modifier fillFraction(Modifier m, float fraction) { return m; }

    public static Modifier fillMaxWidth(Modifier m, float fraction) { return m; }
    public static Modifier aspectRatio(Modifier m, float ratio) { return m; }
    private Modifiers() {}
}
