// Stands for Jetpack Compose (MarqueeSpacing): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class MarqueeSpacing {}
