/*
 * A one-argument function object that receives the layout coordinates and discards them, always
 * returning Unit; invoke reads neither the pad nor the kind it holds.
 */
package unnamed;

import com.belnonia.megadrum.features.create.UserPad;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The kit editor's pad, placed on the canvas where its offset puts it: nothing follows from its placement. */
public final class PadPositionCallback implements Function1 {
    public final UserPad pad;
    public final int kind;

    public PadPositionCallback(UserPad pad, int kind) {
        this.pad = pad;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object coordinates) {
        return Unit.INSTANCE;
    }
}
