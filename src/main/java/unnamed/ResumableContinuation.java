/*
 * invokeSuspend records the resumed value and sets the sign bit of label, leaving its lower bits
 * unchanged, before calling block.execute with a null first argument and this continuation.
 */
package unnamed;

public final class ResumableContinuation extends ContinuationBase {
    public SuspendBlock pendingBlock;
    public SuspendOwner owner;
    public Object result;
    public int label;
    public final SuspendBlock block;

    public ResumableContinuation(SuspendBlock suspendBlock, ContinuationBase continuation) {
        super(continuation);
        this.block = suspendBlock;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.block.execute(null, this);
    }
}
