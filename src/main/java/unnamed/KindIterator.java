/*
 * Iterator that wraps one of three sources and dispatches every call on a kind tag set by its
 * constructor. Kind 0 walks an EntryOwner through an EntryIterator, kind 1 walks an object array,
 * and kind 2 walks an ObservableMap's entries. Only kind 0 supports remove; the other kinds throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class KindIterator implements Iterator, IterableMarker {
    public final int kind;
    public final Iterator delegate;

    public KindIterator(ObservableMap observableMap) {
        this.kind = 2;
        this.delegate = observableMap.entries.iterator();
    }

    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                // Kind 0 reads the iterator's hasMore field rather than calling a method on it.
                return ((EntryIterator) this.delegate).hasMore;
            case 1:
                return ((ArrayIterator) this.delegate).hasNext();
            default:
                return this.delegate.hasNext();
        }
    }

    public final Object next() {
        switch (this.kind) {
            case 0:
                return (Map.Entry) ((EntryIterator) this.delegate).next();
            case 1:
                return ((ArrayIterator) this.delegate).next();
            default:
                // Kind 2 casts each map entry to Entry, so the ObservableMap must hold Entry
                // objects.
                return (Entry) this.delegate.next();
        }
    }

    public final void remove() {
        switch (this.kind) {
            case 0:
                ((EntryIterator) this.delegate).remove();
                return;
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public KindIterator(Object[] objArr) {
        this.kind = 1;
        this.delegate = new ArrayIterator(objArr);
    }

    public KindIterator(EntryOwner entryOwner) {
        this.kind = 0;
        // Eight cursors are built up front, and each one receives this iterator, so they exist
        // before the EntryIterator is created.
        Cursor[] cursorArr = new Cursor[8];
        for (int index = 0; index < 8; index++) {
            cursorArr[index] = new CursorFactory(this);
        }
        this.delegate = new EntryIterator(entryOwner, cursorArr);
    }
}
