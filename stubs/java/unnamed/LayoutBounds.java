// Stands for Jetpack Compose (the alignment a spacedBy arrangement takes): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class LayoutBounds {
    public LayoutBounds(int kind) {}
}
