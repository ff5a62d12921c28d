/*
 * A callback that inverts a ComposeState's Boolean each time it runs, so one instance both opens
 * and closes its dialog.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Flips a dialog's visibility flag: 23 opens the confirm dialog; 15 and 24 to 26 close a dialog. */
public final class ToggleAction implements Function0<Object> {
    public final ComposeState flag;
    public final int kind;

    public ToggleAction(ComposeState flag, int kind) {
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The state must hold a non-null Boolean; otherwise the cast or the unboxing throws.
        flag.setValue(!(Boolean) flag.getValue());
        return Unit.INSTANCE;
    }
}
