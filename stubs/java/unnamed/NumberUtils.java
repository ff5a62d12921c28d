// Stands for Jetpack Compose (kotlin.ranges coerceIn): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class NumberUtils {
    public static float coerceIn(float value, float min, float max) { return Math.max(min, Math.min(max, value)); }

    private NumberUtils() {}
}
