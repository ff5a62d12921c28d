// Stands for Jetpack Compose (Modifier.background (colour or brush); also the cache of one icon): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class Backgrounds {
    public static VectorIcon cachedSportsEsports;

    /**
     * These return m unchanged; Compose chains a background element onto it.
     */
    public static Modifier brushBackground(Modifier m, Brush brush, RoundedShape shape, int defaults) { return m; }

    public static Modifier colorBackground(Modifier m, long color, RoundedShape shape) { return m; }
    /** colorBackground under the name that the kits screen and the kit editor's canvas call. */
    public static Modifier background(Modifier m, long color, RoundedShape shape) { return m; }

    private Backgrounds() {}
}
