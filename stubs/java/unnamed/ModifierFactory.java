// Stands for Jetpack Compose (Modifier.shadow and painterResource): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class ModifierFactory {
    /** Modifier.shadow(elevation, shape): nothing to draw. */
    public static Modifier clip(Modifier m, float elevation, RoundedShape shape, int defaults) { return m; }

    /** painterResource(id) */
    public static ImagePainter painter(int resId, Composer composer) { return new ImagePainter(resId); }

    private ModifierFactory() {}
}
