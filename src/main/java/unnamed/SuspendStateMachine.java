/*
 * Continuation frame for a suspending call. On resume it stores the result, sets the sign bit of
 * resultFlags while keeping its other bits, and re-enters owner.objectSize with itself.
 */
package unnamed;

public final class SuspendStateMachine extends kq0 {
    public final StateOwner owner;

    public SuspendStateMachine(final StateOwner owner, final kq0 completion) {
        super(completion);
        this.owner = owner;
    }

    public Object result;
    public int resultFlags;
    public StateOwner lastState;

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.resultFlags = resultFlags | Integer.MIN_VALUE;
        return owner.objectSize(this);
    }
}
