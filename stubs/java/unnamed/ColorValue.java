// Stands for Jetpack Compose (a Color held in a composition local): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class ColorValue {
    public final long value;

    public ColorValue(long value) { this.value = value; }
    public static final long BLACK = ColorBox.color(0xFF000000L);
    public static final long WHITE = ColorBox.color(0xFFFFFFFFL);
    /** Color.copy(alpha): the colour with its alpha channel replaced. */
    public static long withAlpha(float alpha, long color) {
        return ((long) Math.round(alpha * 255) << 24) | (color & 0xFFFFFFL);
    }
}
