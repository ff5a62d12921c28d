// Stands for Jetpack Compose (Color): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class ColorBox {
    public static final ColorBox black = new ColorBox(color(0xFF000000L));
    public final long value;

    public ColorBox(long value) { this.value = value; }

    /** Color(argb): the packed colour value. */
    public static long color(long argb) { return argb; }
    public static final long gold = color(0xFFFFC107L);
}
