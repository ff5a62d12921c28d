/*
 * A single function object whose kind field selects one of three unrelated behaviors, with first,
 * second and flag read differently for each kind. Kind 0 subscribes to a stream and returns a
 * Flow, kind 1 registers a pair of action handlers on an emitter, and every other kind configures
 * a list scope from a list held in observable state. The fields must hold the types the chosen
 * kind casts them to, or invoke throws ClassCastException.
 */
package unnamed;

import java.util.List;

public final class ContinuationFunction implements Function1Like {
    public final int kind;
    public final Object first;
    public final boolean flag;
    public final Object second;

    public ContinuationFunction(int kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
    }

    /**
     * Convenience constructor fixing kind 1, with the provider as first and the coroutine scope as
     * second.
     */
    public ContinuationFunction(boolean flag, Provider provider, CoroutineScope coroutineScope) {
        this(1, provider, coroutineScope, flag);
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        boolean flag = this.flag;
        Object first = this.first;

        switch (kind) {
            case 0:
                StreamHolder streamHolder = (StreamHolder) first;
                List list = (List) second;
                EventScope eventScope = (EventScope) arg;

                // The subscriber is attached to the hub's channel before the Flow is returned, and
                // the same subscriber is handed to that Flow; the EventScope argument is cast but
                // not otherwise used.
                Subscriber subscriber = new Subscriber(flag, list, streamHolder);
                streamHolder.hub.channel.subscribe(subscriber);
                return new Flow(2, streamHolder, subscriber);

            case 1:
                Provider provider = (Provider) first;
                CoroutineScope coroutineScope = (CoroutineScope) second;
                Emitter builder = (Emitter) arg;

                // flag picks the key pair: true registers handlers 0 and 1 under KEY_A and KEY_B,
                // false registers handlers 2 and 3 under KEY_C and KEY_D.
                if (flag) {
                    ActionHandler actionHandler1 = new ActionHandler(provider, coroutineScope, 0);
                    Accessor[] KEYS = Defaults.keys;
                    builder.add(Keys.KEY_A, new Entry(null, actionHandler1));

                    ActionHandler actionHandler2 = new ActionHandler(provider, coroutineScope, 1);
                    builder.add(Keys.KEY_B, new Entry(null, actionHandler2));
                } else {
                    ActionHandler actionHandler3 = new ActionHandler(provider, coroutineScope, 2);
                    Accessor[] KEYS = Defaults.keys;
                    builder.add(Keys.KEY_C, new Entry(null, actionHandler3));

                    ActionHandler actionHandler4 = new ActionHandler(provider, coroutineScope, 3);
                    builder.add(Keys.KEY_D, new Entry(null, actionHandler4));
                }
                return unit;
            // Reached for any kind other than 0 and 1, such as 2.
            default:
                ObservableValue mutableState = (MutableFlag) first;
                Function1Like function1 = (Function1Like) second;
                Scope lazyListScope = (Scope) arg;
                lazyListScope.getClass();

                List list2 = (List) mutableState.getValue();
                list2.getClass();

                Mapper keyMapper = new Mapper(23);
                // The size, the key and type factories and the item content are all built from the
                // same list instance read from the state.
                int size = list2.size();

                Binder keyFactory = new Binder(21, keyMapper, list2);
                Transformer typeFactory = new Transformer(list2, 8);
                ValueCollector itemContent = new ValueCollector(list2, flag, function1);
                ComposableLambda composableLambdaInstance = new ComposableLambda(-1117249557, true, itemContent);

                lazyListScope.setContent(size, keyFactory, typeFactory, composableLambdaInstance);
                return unit;
        }
    }
}
