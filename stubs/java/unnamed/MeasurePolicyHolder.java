// Stands for Jetpack Compose (a Row's MeasurePolicy): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class MeasurePolicyHolder extends LayoutPolicy {}
