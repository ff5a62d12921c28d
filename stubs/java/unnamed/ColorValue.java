// Stands for Jetpack Compose (a Color held in a composition local): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class ColorValue {
    public final long value;

    public ColorValue(long value) { this.value = value; }
}
