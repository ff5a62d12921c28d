// Stands for Jetpack Compose (Alignment.Vertical): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public class VerticalAlignment {}
