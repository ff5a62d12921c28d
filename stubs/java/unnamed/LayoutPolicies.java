// Stands for Jetpack Compose (Box's measure policy, maybeCachedBoxMeasurePolicy): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class LayoutPolicies {
    public static LayoutPolicy boxPolicy(Object alignment, boolean propagateMinConstraints) { return new LayoutPolicy(); }

    private LayoutPolicies() {}
}
