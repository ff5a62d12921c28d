// Stands for Jetpack Compose (Brush): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class Brush {
    public final java.util.List<?> colors;

    public Brush(java.util.List<?> colors) { this.colors = colors; }
}
