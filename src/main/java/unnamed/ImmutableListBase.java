/*
 * Abstract base for lists that are indexed and random-access; its superclass is built with false.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class ImmutableListBase extends ads_mobile_sdk.j implements IndexedCollection, RandomAccess {
    protected ImmutableListBase() {
        super(false);
    }
}
