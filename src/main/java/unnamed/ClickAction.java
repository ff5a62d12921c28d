/*
 * Wraps a settings row's action as a Function0 that runs it. invoke always returns Unit, whatever
 * the action itself returns.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A settings row's click (kind 1): runs the row's action. */
public final class ClickAction implements Function0<Object> {
    public final int kind;
    public final Function0<?> action;

    public ClickAction(int kind, Function0<?> action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Object invoke() {
        // The action's own result is discarded.
        action.invoke();
        return Unit.INSTANCE;
    }
}
