// Stands for Jetpack Compose foundation's lazy layouts (LazyVerticalGrid with GridCells and
// LazyGridState, LazyColumn, their item scope, PaddingValues): a plain stand-in of the project,
// no measuring or drawing. A lazy layout composes all its items, in order, in one node.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class LazyLayouts {
    /** GridCells.Adaptive / Fixed: how items go in columns (nothing is measured here). */
    public static final class GridColumns {}

    /** PaddingValues(start, top, end, bottom) */
    public static final class EdgePadding {
        public EdgePadding(float start, float top, float end, float bottom) {}
    }

    /** LazyGridState: the first visible item and its scroll offset. */
    public static final class GridState {
        public int firstVisibleItemIndex;
        public int firstVisibleItemScrollOffset;

        public GridState(int index, int offset) {
            firstVisibleItemIndex = index;
            firstVisibleItemScrollOffset = offset;
        }
    }

    /** The item scope a lazy layout's content declares its items in. */
    public static final class Scope {
        final List<Object> keys = new ArrayList<>();
        final List<Function1<Composer, ?>> items = new ArrayList<>();

        /** item(key) { content } */
        public void item(Object key, Function1<Composer, ?> content) {
            keys.add(key);
            items.add(content);
        }
    }

    /** rememberLazyGridState(initialFirstVisibleItemIndex, initialFirstVisibleItemScrollOffset) */
    public static GridState rememberGridState(int index, int offset, Composer composer, int changed) {
        // Only remembered, unlike rememberLazyGridState, which uses rememberSaveable, so the
        // position is lost when the activity is recreated.
        Object v = composer.rememberedValue();
        if (v == Composer.EMPTY) {
            v = new GridState(index, offset);
            composer.updateRememberedValue(v);
        }
        return (GridState) v;
    }

    public static void lazyGrid(GridColumns columns, Modifier modifier, GridState state, EdgePadding contentPadding, Object verticalSpacing,
            Object horizontalSpacing, Object flingBehavior, boolean reverse, Object overscroll, Function1 content, Composer composer,
            int changed, int changed1, int defaults) {
        // Columns, state, padding, spacing, fling and reverse are ignored for grid and list alike;
        // Compose lays items out by them and composes only the visible ones.
        compose("Grid", modifier, content, composer);
    }

    public static void lazyColumn(Modifier modifier, Object state, EdgePadding contentPadding, Object verticalSpacing, Object horizontalAlignment,
            Object flingBehavior, boolean userScrollEnabled, Object overscroll, Function1 content, Composer composer, int changed, int defaults) {
        compose("List", modifier, content, composer);
    }

    private static void compose(String kind, Modifier modifier, Function1 content, Composer composer) {
        Scope scope = new Scope();
        content.invoke(scope);
        composer.node(kind, modifier, () -> {
            for (int i = 0; i < scope.items.size(); i++) {
                composer.startReplaceGroup(scope.keys.get(i) == null ? i : scope.keys.get(i).hashCode());
                scope.items.get(i).invoke(composer);
                composer.endGroup(false);
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    private LazyLayouts() {}
}
