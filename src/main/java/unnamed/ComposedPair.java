/*
 * Holds a RequestTarget and its HttpAttributes as an immutable pair, with neither field checked
 * for null.
 */
package unnamed;

public final class ComposedPair {
    public final RequestTarget first;
    public final HttpAttributes second;

    public ComposedPair(final RequestTarget first, final HttpAttributes second) {
        this.first = first;
        this.second = second;
    }
}
