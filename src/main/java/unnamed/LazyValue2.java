/*
 * Produces a value on demand according to its kind. Kind 0 builds a CANNOT_COMPUTE_ERASED_BOUND
 * error type labeled with the node holder's text, and any other kind returns the list held in a
 * ListHolder's items.
 */
package unnamed;

import java.util.List;

public final class LazyValue2 implements ActionBlock {
    public final int kind;
    public final Object source;

    public LazyValue2(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0: {
                // source must have the type that matches kind, or the cast throws
                // ClassCastException.
                NodeHolder nodeHolder = (NodeHolder) source;
                String[] args = {nodeHolder.toString()};
                return ErrorTypes.create(ErrorKind.CANNOT_COMPUTE_ERASED_BOUND, args);
            }
        }
        ListHolder holder = (ListHolder) source;
        Object value = holder.items.getValue();
        return (List) value;
    }
}
