/*
 * Continuation that, when resumed, stores the result, sets the top bit of stateBits, and calls
 * back into the collector's emit with a null value and itself.
 */
package unnamed;

public final class CollectingContinuation extends Continuation2 {
    public final ValueCollector collector;
    public ValueCollector savedCollector;
    public Object savedResult;
    public int stateBits;
    public Object result;
    public CollectingContinuation(ValueCollector collector, ContinuationRef completion) {
        super(completion);
        this.collector = collector;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
