// Stands for Jetpack Compose (the cache of Icons.Filled.StarBorder, built on first use): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class StarBorderIconCache {
    public static VectorIcon icon;

    private StarBorderIconCache() {}
}
