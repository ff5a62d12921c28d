/*
 * Continuation that records the resumed result, sets the label's sign bit and re-enters
 * CallOwner.invokeSuspending with itself, keeping a pending call between steps.
 */
package unnamed;

public final class SuspendCallContinuation extends ContinuationBase
{
    public final CallOwner owner;
    public PendingCall pending;
    public Object result;
    public int label;

    public SuspendCallContinuation(CallOwner owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return CallOwner.invokeSuspending(owner, null, this);
    }
}
