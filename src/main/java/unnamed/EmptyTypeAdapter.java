/*
 * Provides one shared instance of an AdapterBase subclass that adds no members of its own.
 */
package unnamed;

public final class EmptyTypeAdapter extends AdapterBase {
    public static final EmptyTypeAdapter INSTANCE = new EmptyTypeAdapter();
}
