// Stands for Jetpack Compose (Box's measure policy, maybeCachedBoxMeasurePolicy): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class LayoutPolicies {
    public static LayoutPolicy boxPolicy(Object alignment, boolean propagateMinConstraints) { return new LayoutPolicy(); }

    /** Box(modifier) with no content: nothing to show. */
    public static void box(Modifier modifier, Composer composer, int changed) {}
    /** Box(modifier, contentAlignment) { content }: a node around its content. */
    public static void boxWithContent(Modifier modifier, Object alignment, ComposableLambda content, Composer composer, int changed, int defaults) {
        // contentAlignment is ignored here; Compose's Box places each child by it.
        composer.node("Box", modifier, () -> content.invoke(BoxContentScope.INSTANCE, composer, 6));
    }
    private LayoutPolicies() {}
}
