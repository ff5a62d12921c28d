/*
 * An immutable set of six theme colours stored as long values, with light() deriving a copy for a
 * light background.
 */
package unnamed;

/** The colours the settings screen reads from the app theme (getColorScheme's presets). */
public final class SchemeColors {
    public final long accent;
    public final long background;
    public final long surface;
    public final long onSurface;
    public final long muted;
    public final long errorColor;

    public SchemeColors(long accent, long background, long surface, long onSurface, long muted, long errorColor) {
        this.accent = accent;
        this.background = background;
        this.surface = surface;
        this.onSurface = onSurface;
        this.muted = muted;
        this.errorColor = errorColor;
    }

    /** The same colours on a light background. */
    public SchemeColors light() {
        // Only accent and errorColor carry over, and background, surface, onSurface and muted are
        // replaced; SchemePresets.primary.light() keeps accent 0xFFE53935L.
        return new SchemeColors(accent, 0xFFF5F5F5L, 0xFFFFFFFFL, 0xFF1A1A1AL, 0xFF6B6B6BL, errorColor);
    }
}
