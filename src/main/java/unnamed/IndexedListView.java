/*
 * Exposes an ItemList through IndexedIterator, sized from the source's size at construction and
 * reading each element straight from the source.
 */
package unnamed;

public final class IndexedListView extends IndexedIterator
{
    public final ItemList source;

    public IndexedListView(ItemList source, int count) {
        super(source.size(), count);
        this.source = source;
    }

    @Override
    public final Object get(int i) {
        return this.source.get(i);
    }
}
