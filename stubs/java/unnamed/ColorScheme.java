// Stands for Jetpack Compose Material 3's ColorScheme and LocalColorScheme (MaterialTheme.colorScheme): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class ColorScheme {
    public static final CompositionKey Local = new CompositionKey("LocalColorScheme", ColorScheme::new);

    public final long surface = ColorBox.color(0xFF1B1B2FL);
    public final long onSurfaceVariant = ColorBox.color(0xFFB0B0C0L);
}
