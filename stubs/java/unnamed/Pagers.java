// Stands for Jetpack Compose foundation's HorizontalPager with PagerState, and Material 3's
// TabRow and Tab: a plain stand-in of the project, no measuring or drawing. The pager composes
// its current page; scrolling to a page makes it current at once.
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class Pagers {
    /** PagerState: the current page (a state, so the screen follows it) and the page count. */
    public static final class PagerState {
        private final ComposeState page;
        private final Function0 pageCount;

        public PagerState(int initialPage, Function0 pageCount) {
            this.page = new ComposeState(initialPage);
            this.pageCount = pageCount;
        }

        public Integer currentPage() { return (Integer) page.getValue(); }

        public int pageCount() { return ((Number) pageCount.invoke()).intValue(); }

        /** scrollToPage / animateScrollToPage */
        public void scrollToPage(int index) {
            page.setValue(Math.max(0, Math.min(pageCount() - 1, index)));
        }
    }

    /** rememberPagerState(initialPage) { pageCount } */
    public static PagerState rememberPagerState(int initialPage, Function0 pageCount, Composer composer, int changed) {
        Object v = composer.rememberedValue();
        if (v == Composer.EMPTY) {
            v = new PagerState(initialPage, pageCount);
            composer.updateRememberedValue(v);
        }
        return (PagerState) v;
    }

    /** HorizontalPager(state, modifier, ..., pageContent: PagerScope.(page) -> Unit) */
    public static void horizontalPager(PagerState state, Modifier modifier, Object contentPadding, Object pageSize, Object beyondViewportPageCount,
            Object pageSpacing, boolean reverse, Object flingBehavior, Object key, Object nestedScroll, Object content, Composer composer,
            int changed) {
        int page = state.currentPage();
        composer.node("Pager", modifier, () -> {
            composer.startReplaceGroup(page);
            ((Function4) content).invoke(null, page, composer, 0);
            composer.endGroup(false);
            return kotlin.Unit.INSTANCE;
        });
    }

    /** TabRow(selectedTabIndex, modifier, containerColor, contentColor, indicator, divider, tabs) */
    public static void tabRow(Integer selected, Modifier modifier, long containerColor, long contentColor, Object indicator, Object divider,
            Object tabs, Composer composer, int changed) {
        composer.node("Tabs", modifier, () -> ((Function2) tabs).invoke(composer, 0));
    }

    /** Tab(selected, onClick, text = { Text(title) }) */
    public static void tab(boolean selected, Function0 onClick, String title, Composer composer) {
        ComposeNode node = composer.node("Tab", Modifier.clickable(Modifier.INSTANCE, true, onClick), null);
        node.text = title;
        node.checked = selected;
    }

    private Pagers() {}
}
