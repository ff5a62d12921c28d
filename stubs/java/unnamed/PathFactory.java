// Stands for Jetpack Compose (Path(): a new empty path): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class PathFactory {
    public static PathHolder create() { return new PathHolder(); }

    private PathFactory() {}
}
