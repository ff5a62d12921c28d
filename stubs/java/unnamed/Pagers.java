// Stands for Jetpack Compose (HorizontalPager, TabRow and Tab): a plain stand-in of the project, no
// measuring or drawing. The pager composes its current page only; a tab is a clickable node with
// its title, checked when selected.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class Pagers {
    public static void horizontalPager(PagerState state, Modifier modifier, Object contentPadding, Object pageSize, Object beyond,
            Object spacing, boolean reverse, Object alignment, Object fling, Object key, ComposableLambda pageContent,
            Composer composer, int changed) {
        int page = state.currentPage();
        composer.node("Pager", modifier, () -> {
            composer.startReplaceGroup(page);
            pageContent.invoke(BoxContentScope.INSTANCE, page, composer, 0);
            composer.endGroup(false);
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * The indicator, the divider and the colours are ignored, while Compose's TabRow draws an
     * indicator under the selected tab.
     */
    public static void tabRow(int selectedTabIndex, Modifier modifier, long containerColor, long contentColor, Object indicator,
            Object divider, ComposableLambda tabs, Composer composer, int changed) {
        composer.node("Tabs", modifier == null ? Modifier.INSTANCE : modifier, () -> tabs.invoke(composer, 6));
    }

    /** Tab(selected, onClick, text = { Text(title) }) */
    public static void tab(boolean selected, Function0<?> onClick, String title, Composer composer) {
        ComposeNode node = composer.node("Tab", Modifier.clickable(Modifier.INSTANCE, true, onClick), null);
        node.text = title;
        node.checked = selected;
    }

    private Pagers() {}
}
