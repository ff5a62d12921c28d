/*
 * Tests a value according to its mode: type 0 accepts a nonzero Integer, and every other type
 * accepts a File that exists on disk.
 */
package unnamed;

import java.io.File;
import java.util.function.Predicate;

public final class FilterPredicate implements Predicate {
    public final int type;

    public FilterPredicate(int type) {
        this.type = type;
    }

    @Override
    public final boolean test(Object obj) {
        switch (type) {
            case 0: {
                // The cast is unchecked, so a non-Integer value throws ClassCastException here.
                int that = ((Integer) obj).intValue();
                return that != 0;
            }
        }
        File file = (File) obj;
        return file.exists();
    }
}
