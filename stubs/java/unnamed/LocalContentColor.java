// Stands for Jetpack Compose (LocalContentColor, black unless provided): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class LocalContentColor {
    public static final CompositionKey local = new CompositionKey("LocalContentColor", () -> new ColorValue(ColorValue.BLACK));

    private LocalContentColor() {}
}
