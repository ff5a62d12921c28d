// Stands for Jetpack Compose (PagerState and rememberPagerState): a plain stand-in of the project.
// The current page is a state; scrolling to a page sets it at once.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class PagerState {
    private final ComposeState page;
    public final Function0<?> pageCount;

    public PagerState(int initialPage, Function0<?> pageCount) {
        this.page = new ComposeState(initialPage);
        this.pageCount = pageCount;
    }

    public int currentPage() { return (Integer) page.getValue(); }

    /** scrollToPage / animateScrollToPage */
    public void scrollToPage(int target) { page.setValue(target); }

    /** rememberPagerState(initialPage) { pageCount } */
    public static PagerState remember(int initialPage, Function0<?> pageCount, Composer composer, int changed) {
        // The first pageCount lambda is kept for good, while Compose's rememberPagerState puts the
        // newest one in on every recomposition.
        return (PagerState) composer.remember(() -> new PagerState(initialPage, pageCount));
    }
}
