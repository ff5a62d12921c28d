/*
 * Function-reference object standing for ChannelImpl.registerSelectForReceive with arity 3, shared
 * as INSTANCE and invoked with the channel, the select instance and a third parameter.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class RegisterSelectForReceiveFunction extends FunctionReference implements FunctionBase {
    public RegisterSelectForReceiveFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    public static final RegisterSelectForReceiveFunction INSTANCE = new RegisterSelectForReceiveFunction(
        3, ChannelImpl.class, "registerSelectForReceive",
        "registerSelectForReceive(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0
    );

    /**
     * The third argument satisfies the arity but is never passed on; only the select instance
     * reaches the channel, and Unit is returned. Receiver and select must be of the cast types or
     * a ClassCastException is thrown.
     */
    @Override
    public final Object invoke(Object receiver, Object select, Object param) {
        ChannelImpl channel = (ChannelImpl) receiver;
        SelectInstance selectInstance = (SelectInstance) select;
        AtomicLongFieldUpdater atomicLongFieldUpdater = ChannelImpl.stateUpdater;
        channel.registerSelectForReceive(selectInstance);
        return Unit.INSTANCE;
    }
}
