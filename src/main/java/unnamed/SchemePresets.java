/*
 * Builds six SchemeColors at class load through dark(). dark() fixes background, surface,
 * onSurface, muted and errorColor, so the presets differ only in accent.
 */
package unnamed;

/** One preset per colour theme, on the dark stage background; they differ by their accent. */
public final class SchemePresets {
    public static final SchemeColors accent = dark(0xFFFF6D00L);
    public static final SchemeColors primary = dark(0xFFE53935L);
    public static final SchemeColors secondary = dark(0xFF1E88E5L);
    public static final SchemeColors tertiary = dark(0xFF43A047L);
    /**
     * In this preset accent and muted hold the same value, 0xFF9E9E9EL.
     */
    public static final SchemeColors muted = dark(0xFF9E9E9EL);
    public static final SchemeColors vivid = dark(0xFFD500F9L);

    private static SchemeColors dark(long accent) {
        return new SchemeColors(accent, 0xFF121212L, 0xFF1E1E1EL, 0xFFFFFFFFL, 0xFF9E9E9EL, 0xFFEF5350L);
    }

    private SchemePresets() {}
}
