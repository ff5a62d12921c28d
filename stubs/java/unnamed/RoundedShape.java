// Stands for Jetpack Compose (RoundedCornerShape): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class RoundedShape {
    public final float radius;

    public RoundedShape(float radius) { this.radius = radius; }
}
