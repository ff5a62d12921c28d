// Stands for Jetpack Compose (Row's measure policy, rowMeasurePolicy): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class RowPolicies {
    /**
     * The arrangement and alignment are ignored, and the holder measures nothing, unlike
     * rowMeasurePolicy.
     */
    public static MeasurePolicyHolder rowPolicy(HorizontalArrangement arrangement, VerticalAlignment alignment, Composer composer, int changed) {
        return new MeasurePolicyHolder();
    }

    /** Column's measure policy (columnMeasurePolicy). */
    public static MeasurePolicyHolder columnPolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return new MeasurePolicyHolder();
    }

    private RowPolicies() {}
}
