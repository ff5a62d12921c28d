// Stands for Jetpack Compose (PaddingValues(start, top, end, bottom)): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class Insets {
    public Insets(float start, float top, float end, float bottom) {}
}
