/*
 * Forwards table invalidations to an observer held only weakly; once that observer has been
 * garbage collected, the next invalidation instead unregisters this wrapper from the tracker,
 * decrements the observer count of each table it watched, and resyncs triggers when some table is
 * left with no observers.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.Set;

public final class CacheInvalidationObserver extends InvalidationObserver
{

    public CacheInvalidationObserver(TableInvalidationTracker tracker, TrackedObserver observer)
    {
        // Watches the same tables as the wrapped observer.
        super(observer.tables);
        owner = tracker;
        observerRef = new WeakReference<>(observer);
    }

    @Override
    public final void onInvalidated(Set set)
    {
        InvalidationObserver delegate = (InvalidationObserver)observerRef.get();
        if (delegate == null)
        {
            // The wrapped observer was collected: unregister this one and update the table counts.
            TableInvalidationTracker tracker = owner;
            ObserverEntry entry;
            synchronized (tracker.observerMap)
            {
                // A null entry means the wrapper was already unregistered, so the counts are never
                // decremented twice for it.
                entry = (ObserverEntry)tracker.observerMap.remove(this);
            }
            if (entry != null)
            {
                ObservedTableCounts counts = tracker.observedTableCounts;
                int[] tableIds = entry.tableIds;
                int changed;
                synchronized (counts)
                {
                    changed = 0;
                    for (int tableId : tableIds)
                    {
                        // Post-decrement: only a count going from 1 to 0 flags a resync, e.g.
                        // counts 2 and 1 become 1 and 0 and the second sets changed.
                        if (((long[])counts.tableObserverCounts)[tableId]-- == 1L)
                        {
                            changed = 1;
                            counts.needsSync = true;
                        }
                    }
                }
                if (changed != 0)
                {
                    TrackedDatabase database = tracker.database;
                    if (database.isOpen())
                    {
                        // Runs outside both locks, and only while the database is open.
                        tracker.syncTriggers(database.getOpenHelper().getWritableDatabase());
                    }
                }
            }
            return;
        }
        delegate.onInvalidated(set);
    }

    public final WeakReference observerRef;
    public final TableInvalidationTracker owner;
}
