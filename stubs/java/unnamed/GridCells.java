// Stands for Jetpack Compose (GridCells of a LazyVerticalGrid): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class GridCells {}
