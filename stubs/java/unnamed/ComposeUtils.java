// Stands for Jetpack Compose (Modifier materialize, collectAsState): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class ComposeUtils {
    /**
     * Returns the modifier unchanged, while Compose's materialize expands composed modifier
     * elements against the composer.
     */
    public static Modifier materialize(Composer composer, Modifier modifier) { return modifier; }

    /** LazyVerticalGrid: every item is composed at once, in a "Grid" node. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void lazyGrid(GridCells cells, Modifier modifier, GridState state, Insets padding, Object verticalArrangement,
            Object horizontalArrangement, Object flingBehavior, boolean reverse, Object overscroll, kotlin.jvm.functions.Function1 content,
            Composer composer, int changed, int changed1, int defaults) {
        LazyGridScope scope = new LazyGridScope();
        content.invoke(scope);
        composer.node("Grid", modifier, () -> {
            for (int i = 0; i < scope.items.size(); i++) {
                composer.startReplaceGroup(i);
                ((kotlin.jvm.functions.Function4) scope.items.get(i)).invoke(scope, i, composer, 0);
                composer.endGroup(false);
            }
            return kotlin.Unit.INSTANCE;
        });
    }
    private ComposeUtils() {}
}
