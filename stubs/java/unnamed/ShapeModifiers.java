// Stands for Jetpack Compose (Modifier.clip): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class ShapeModifiers {
    public static Modifier clip(Modifier m, RoundedShape shape) { return m; }

    private ShapeModifiers() {}
}
