/*
 * Continuation frame holding a state, a Collector owner, the last result and a label; on resume it
 * sets the label's sign bit and re-enters SuspendCalls.call with itself and null for the other
 * arguments.
 */
package unnamed;

public final class SuspendResumeState extends ContinuationBase
{
    public Object state;
    public Collector owner;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return SuspendCalls.call(null, null, null, this);
    }

    public SuspendResumeState(Continuation continuation) {
        super(continuation);
    }
}
