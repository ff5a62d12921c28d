// Stands for Jetpack Compose (MeasurePolicy): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public class LayoutPolicy {}
