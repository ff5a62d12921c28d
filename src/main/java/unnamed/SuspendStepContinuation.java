/*
 * Continuation that re-enters StateMachine.step on resume, storing the resumed value in result and
 * setting the sign bit of label first; it always reports COROUTINE_SUSPENDED to its caller.
 */
package unnamed;

public final class SuspendStepContinuation extends Continuation2 {
    public Object result;
    public int label;

    public SuspendStepContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        StateMachine.step(null, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
