// Stands for Jetpack Compose (Brush.verticalGradient): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class GradientBrushes {
    public static Brush verticalGradient(java.util.List<?> colors) { return new Brush(colors); }

    private GradientBrushes() {}
}
