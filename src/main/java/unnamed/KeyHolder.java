/*
 * Pairs a key with an ActionBlock handler so that two holders with equal keys count as equal
 * whatever their handlers are.
 */
package unnamed;

public final class KeyHolder
{
    public final Object key;
    public final ActionBlock handler;

    public KeyHolder(Object key, ActionBlock handler) {
        this.key = key;
        this.handler = handler;
    }

    // equality and hash depend on the key only, not on the handler
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Compares exact classes rather than using instanceof. A null key makes both equals and
        // hashCode throw NullPointerException.
        if (this.getClass() == o.getClass()) {
            return this.key.equals(((KeyHolder)o).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
