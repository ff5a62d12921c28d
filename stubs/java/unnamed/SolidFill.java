// Stands for Jetpack Compose (SolidColor): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class SolidFill {
    public final ColorBox color;

    public SolidFill(ColorBox color) { this.color = color; }
}
