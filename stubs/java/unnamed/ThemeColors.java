// Stands for Jetpack Compose (Color.White and Color.Transparent): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class ThemeColors {
    public static final long PrimaryText = ColorBox.color(0xFFFFFFFFL);
    public static final long Transparent = ColorBox.color(0x00000000L);

    private ThemeColors() {}
}
