// Stands for Jetpack Compose (RoundedCornerShape factories): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class CornerShapes {
    public static final RoundedShape roundedShape = new RoundedShape(50f);

    public static RoundedShape createRounded() { return new RoundedShape(12f); }

    public static RoundedShape rounded(float radius) { return new RoundedShape(radius); }
    private CornerShapes() {}
}
