/*
 * A row click handler that passes the negation of the checked value captured at construction, so a
 * row built as checked always asks for false.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A switch row's click anywhere on the row: hands the opposite of checked to the switch's handler. */
public final class ToggleClick implements Function0<Object> {
    public final Function1<Object, ?> onCheckedChange;
    public final boolean checked;

    public ToggleClick(Function1<Object, ?> onCheckedChange, boolean checked, int kind) {
        this.onCheckedChange = onCheckedChange;
        this.checked = checked;
    }

    @Override
    public Object invoke() {
        // The Boolean is boxed for Function1. The handler's own result is dropped and Unit is
        // returned in its place.
        onCheckedChange.invoke(!checked);
        return Unit.INSTANCE;
    }
}
