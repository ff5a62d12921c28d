/*
 * Builds a dialog's dismiss callback that hides the dialog by clearing visible, but only while
 * pending is false.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The about dialog's dismiss (kind 3): it closes unless its action is still running. */
public final class DismissLambda implements Function0<Object> {
    public final ComposeState pending;
    public final ComposeState visible;

    public DismissLambda(ComposeState pending, ComposeState visible, int kind) {
        this.pending = pending;
        this.visible = visible;
    }

    @Override
    public Object invoke() {
        // While pending is true, a dismiss does nothing, so the dialog stays up until its action
        // finishes.
        if (!(Boolean) pending.getValue()) visible.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
