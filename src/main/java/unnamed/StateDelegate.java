/*
 * Holds a replaceable delegate value with its source node, and counts as valid only while the
 * source's owner is attached.
 */
package unnamed;

public final class StateDelegate implements ValidityCheck {
    public DelegateValue delegate;

    public final SourceNode source;

    public StateDelegate(DelegateValue delegate, SourceNode source) {
        this.delegate = delegate;
        this.source = source;
    }

    @Override
    public final boolean isValid() {
        return source.getOwner().isAttached();
    }
}
