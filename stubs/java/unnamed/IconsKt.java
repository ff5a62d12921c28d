// Stands for Jetpack Compose (Icons.Filled.Star and Icons.Filled.Check): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class IconsKt {
    public static VectorIcon featureIcon() { return new VectorIcon("Filled.Star"); }

    public static VectorIcon checkIcon() { return new VectorIcon("Filled.Check"); }

    private IconsKt() {}
}
