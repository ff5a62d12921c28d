/*
 * Keeps extra values in an insertion-ordered map that subclasses read through get. Equality,
 * hashing and the text form are based on that map alone.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class CreationExtras {
    public final LinkedHashMap extras = new LinkedHashMap();

    public abstract Object get(ExtraKey key);

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof CreationExtras)) {
            return false;
        }
        // Only the maps are compared, so instances of two different subclasses with equal extras
        // are equal.
        LinkedHashMap thatExtras = ((CreationExtras) other).extras;
        LinkedHashMap thisExtras = this.extras;
        return Checks.areEqual(thisExtras, thatExtras);
    }

    @Override
    public final int hashCode() {
        return this.extras.hashCode();
    }

    @Override
    public final String toString() {
        LinkedHashMap thisExtras = this.extras;
        return "CreationExtras(extras=" + thisExtras + ")";
    }
}
