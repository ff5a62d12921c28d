/*
 * Declares access to indexed items by position, bounds, count, key and per-index offset, with
 * reset and move operations.
 */
package unnamed;

public interface IndexedCursor {
    int getSize();

    int getStart();

    int getEnd();

    Object getItem(int i);

    boolean hasNext();

    void reset();

    int getIndex();

    Object getKey();

    void move(int j, int i, int i2);

    long getOffset(int i);

    int getCount();
}
