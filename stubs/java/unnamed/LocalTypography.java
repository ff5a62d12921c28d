// Stands for Jetpack Compose (MaterialTheme.typography as a composition local): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class LocalTypography {
    public static final CompositionKey key = new CompositionKey("LocalTypography", AppTypography::new);

    private LocalTypography() {}
}
