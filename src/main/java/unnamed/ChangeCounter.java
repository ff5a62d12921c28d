/*
 * Adjusts a counter on a target by one in either direction, choosing the field by kind. Kind 0
 * treats the target as a Composer and changes pendingCount; any other kind treats it as Counted
 * and changes count, with no bounds check.
 */
package unnamed;

public final class ChangeCounter {
    public final int kind;
    public final Object target;

    public ChangeCounter(int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void decrement() {
        switch (kind) {
            case 0:
                ((Composer) target).pendingCount--;
                break;
            default:
                ((Counted) target).count--;
        }
    }

    public final void increment() {
        switch (kind) {
            case 0:
                ((Composer) target).pendingCount++;
                break;
            default:
                ((Counted) target).count++;
        }
    }
}
