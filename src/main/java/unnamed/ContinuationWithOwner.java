/*
 * Holds the resume state for a suspending call on a SuspendTarget: invokeSuspend stores the
 * result, marks the label and re-enters owner.perform with this object as its continuation.
 */
package unnamed;

public final class ContinuationWithOwner extends ContinuationBase
{
    public Function1Like flow;
    public Object result;
    public int label;
    public final SuspendTarget owner;

    public ContinuationWithOwner(SuspendTarget owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so the step number kept in the lower
        // bits survives.
        label |= Integer.MIN_VALUE;
        return owner.perform(null, 0.0f, null, this);
    }
}
