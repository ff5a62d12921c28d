/*
 * Turns a row click into setting flag to true, which is the state that shows the clear-data
 * dialog.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The clear-data row (kind 16): opens its dialog. */
public final class FlagToggle implements Function0<Object> {
    public final ComposeState flag;

    public FlagToggle(ComposeState flag, int kind) { this.flag = flag; }

    @Override
    public Object invoke() {
        // Setting the flag again while it is already true changes nothing.
        flag.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
