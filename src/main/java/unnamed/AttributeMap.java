/*
 * Wraps a map so that equality, hashing and string form all come straight from the wrapped map,
 * giving attribute sets value semantics.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class AttributeMap {
    /**
     * Shared empty instance whose map rejects writes; the constructor stores the map it is given.
     */
    public static final AttributeMap EMPTY = new AttributeMap(Collections.unmodifiableMap(new HashMap()));
    public final Map entries;

    public AttributeMap(Map map) {
        this.entries = map;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof AttributeMap)) {
            return false;
        }
        return this.entries.equals(((AttributeMap) obj).entries);
    }

    public final int hashCode() {
        return this.entries.hashCode();
    }

    public final String toString() {
        return this.entries.toString();
    }
}
