/*
 * Wraps another BaseWrapper as its delegate and rejects a null delegate with NullPointerException
 * at construction.
 */
package unnamed;

public final class DelegatingWrapper extends BaseWrapper {
    public final BaseWrapper delegate;

    public DelegatingWrapper(final BaseWrapper delegate) {
        super();
        if (delegate == null) throw new NullPointerException();
        this.delegate = delegate;
    }
}
