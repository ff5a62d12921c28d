/*
 * A one-argument function object that ignores its argument and always returns Unit; the kind it
 * stores is never read by invoke.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A callback that does nothing with its value (the theme picker's onSelect, kind 17). */
public final class NoOpCallback implements Function1<Object, Object> {
    public final int kind;

    public NoOpCallback(int kind) { this.kind = kind; }

    @Override
    public Object invoke(Object value) { return Unit.INSTANCE; }
}
