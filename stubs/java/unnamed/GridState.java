// Stands for Jetpack Compose (LazyGridState and rememberLazyGridState): a plain stand-in of the
// project. Nothing scrolls; the state keeps the first visible item and offset it was given.
package unnamed;

public final class GridState {
    public final int firstVisibleItemIndex;
    public final int firstVisibleItemScrollOffset;

    public GridState(int index, int offset) {
        this.firstVisibleItemIndex = index;
        this.firstVisibleItemScrollOffset = offset;
    }

    /** rememberLazyGridState(index, offset) */
    public static GridState remember(int index, int offset, Composer composer, int changed) {
        // Plain remember, unlike rememberLazyGridState's rememberSaveable, so nothing survives
        // activity recreation.
        return (GridState) composer.remember(() -> new GridState(index, offset));
    }
}
