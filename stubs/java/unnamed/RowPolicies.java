// Stands for Jetpack Compose (Row's measure policy, rowMeasurePolicy): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class RowPolicies {
    public static MeasurePolicyHolder rowPolicy(HorizontalArrangement arrangement, VerticalAlignment alignment, Composer composer, int changed) {
        return new MeasurePolicyHolder();
    }

    /** columnMeasurePolicy(verticalArrangement, horizontalAlignment) */
    public static MeasurePolicyHolder columnPolicy(HorizontalArrangement arrangement, Object alignment, Composer composer, int changed) {
        return new MeasurePolicyHolder();
    }

    private RowPolicies() {}
}
