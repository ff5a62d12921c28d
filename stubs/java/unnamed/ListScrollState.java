// Stands for Jetpack Compose's LazyListState (rememberLazyListState) and its layout info: a plain
// stand-in of the project. Nothing is measured, so the viewport is empty and no item is visible.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ListScrollState {
    /** LazyListItemInfo: an item's index, offset and size in the viewport. */
    public static final class VisibleItem {
        public int index;
        public int offset;
        public int size;
    }

    /** LazyListLayoutInfo */
    public static final class ViewportInfo {
        public int viewportStart;
        public int viewportEnd;
        public List<VisibleItem> visibleItems = Collections.emptyList();
    }

    public ViewportInfo layoutInfo() { return new ViewportInfo(); }

    /** rememberLazyListState() */
    public static ListScrollState remember(Composer composer) {
        // Plain remember; Compose's rememberLazyListState uses rememberSaveable, restoring the
        // scroll position after recreation.
        return (ListScrollState) composer.remember(ListScrollState::new);
    }
}
