// Stands for Jetpack Compose (Arrangement.Horizontal): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public class HorizontalArrangement {}
