// Stands for Jetpack Compose (TextStyle): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class TypographyHolder {
    public final float fontSize;

    public TypographyHolder(float fontSize) { this.fontSize = fontSize; }

    /** TextStyle.copy(...): the stand-in keeps no style but the size. */
    public static TypographyHolder copy(TypographyHolder style, long color, long fontSize, Object weight, Object family, long spacing,
            long lineHeight, Object align, int defaults) {
        // The same object is returned and even fontSize is ignored, while TextStyle.copy returns a
        // new style with the values given.
        return style;
    }
}
