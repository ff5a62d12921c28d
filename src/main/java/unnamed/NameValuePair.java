/*
 * Holds an immutable name string and value string, set once at construction.
 */
package unnamed;

public final class NameValuePair {
    public final String name;
    public final String value;

    public NameValuePair(final String name, final String value) {
        this.name = name;
        this.value = value;
    }
}
