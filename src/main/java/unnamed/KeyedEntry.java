/*
 * Pairs a key function with a storage object and exposes the key through KeyProvider.
 */
package unnamed;

public final class KeyedEntry implements KeyProvider {
    public final Function1Like key;
    public final Storage storage;

    public KeyedEntry(final Function1Like key, final Storage storage) {
        this.key = key;
        this.storage = storage;
    }

    @Override
    public final Function1Like getKey() {
        return this.key;
    }
}
