/*
 * Static composition keys for the theme, each given a name and a lambda that returns its fallback
 * value.
 */
package unnamed;

/** The theme MainContent applies from ThemeStore: dark or light, and the colour theme. */
public final class AppTheme {
    /**
     * The fallback is false, meaning light.
     */
    public static final CompositionKey LocalDarkTheme = new CompositionKey("LocalDarkTheme", () -> Boolean.FALSE);
    public static final CompositionKey LocalColorTheme = new CompositionKey("LocalColorTheme", () -> null);
    /** The colours of the colour theme (AppUtils.getColorScheme), light or dark. */
    public static final CompositionKey LocalColors = new CompositionKey("LocalColors", () -> SchemePresets.primary);

    private AppTheme() {}
}
