/*
 * Reports paging figures taken from a PagingController's current layout on every call. Nothing is
 * cached, so each result reflects the controller's latest state.
 */
package unnamed;

import java.util.Collection;

public final class PageInfoImpl implements PageInfo {

    public final PagingController controller;

    public PageInfoImpl(PagingController controller) {
        this.controller = controller;
    }

    @Override
    public final int getItemCount() {
        return this.controller.getItemCount();
    }

    @Override
    public final int getCurrentPage() {
        PagingController c = this.controller;
        // Uses the first laid-out item's index, capped at the last valid item index.
        // CollectionsKt.first throws when the layout has no items.
        return Math.min(c.getItemCount() - 1,
                ((PageItem) CollectionsKt.first(c.getLayout().items)).index);
    }

    @Override
    public final int getPageSize() {
        PagingController c = this.controller;
        if (c.getLayout().items.size() == 0) {
            return 0;
        }
        int total = KitLoader.computeTotal(c.getLayout());
        int divisor = c.getLayout().itemWidth + c.getLayout().spacing;
        // Items per page are the layout total divided by item width plus spacing, with a minimum
        // of 1. For example, a total of 1000, width 180 and spacing 20 give 5. A zero divisor also
        // gives 1.
        int div = divisor == 0 ? 0 : total / divisor;
        return div < 1 ? 1 : div;
    }

    @Override
    public final boolean hasItems() {
        return !((Collection) this.controller.getLayout().items).isEmpty();
    }

    @Override
    public final int getStartIndex() {
        return Math.max(0, this.controller.offset);
    }
}
