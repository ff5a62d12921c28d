/*
 * Holds a mutable key/value pair that is ordered by its key alone, while equality and hashing
 * follow the Map.Entry rules over both key and value. setValue first calls the owner's
 * checkMutable, so whatever that check enforces applies before the value changes.
 */
package unnamed;

import java.util.Map;

public final class ComparableEntry implements Map.Entry, Comparable {
    public final EntryOwner owner;
    public final Comparable key;
    public Object value;

    public ComparableEntry(EntryOwner owner, Comparable key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final int compareTo(Object other) {
        // The cast is unchecked, so comparing with any other type throws ClassCastException, and a
        // null key on this entry throws NullPointerException.
        Comparable key = ((ComparableEntry) other).key;
        return this.key.compareTo(key);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Any Map.Entry with an equal key and value counts as equal, including entries from other
        // map implementations.
        if (other instanceof Map.Entry) {
            Map.Entry thatEntry = (Map.Entry) other;
            Object thatKey = thatEntry.getKey();
            Object thisKey = this.key;
            if ((thisKey == null ? thatKey == null : thisKey.equals(thatKey))) {
                Object thisValue = this.value;
                Object thatValue = thatEntry.getValue();
                return thisValue == null ? thatValue == null : thisValue.equals(thatValue);
            }
        }
        return false;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        Comparable key = this.key;
        int h = key == null ? 0 : key.hashCode();
        Object value = this.value;
        if (value != null) {
            i = value.hashCode();
        }
        // XORs the key and value hashes, counting null as 0, which matches the Map.Entry rule so
        // that equal entries hash alike.
        return h ^ i;
    }

    @Override
    public final Object setValue(Object newValue) {
        // The check runs before the assignment, so a check that throws leaves the old value in
        // place.
        owner.checkMutable();
        Object oldValue = this.value;
        this.value = newValue;
        return oldValue;
    }

    @Override
    public final String toString() {
        return StringUtil.concat(String.valueOf(key), "=", String.valueOf(value));
    }
}
