// Stands for Jetpack Compose (PathFillType defaults): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class PathConstants {
    public static final int defaultFillType = 0;

    private PathConstants() {}
}
