/*
 * Pointer handler for one pad on an editing canvas. Each invocation registers a tap detector that
 * reports the pad's id, and, only when the pad is selected, a drag detector that forwards the drag
 * deltas. The selection flag is captured at construction and is final, so a change of selection
 * takes a new handler.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import com.belnonia.megadrum.features.create.UserPad;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** A pad on the kit editor's canvas: a tap hands its id to onClick; a drag of the selected pad hands the drag's offset (pixels) to onDrag. */
public final class PadPointerHandler implements PointerInputEventHandler {
    public final boolean isSelected;
    public final Function1 onClick;
    public final Function2 onDrag;
    public final UserPad pad;

    public PadPointerHandler(boolean isSelected, Function1 onClick, Function2 onDrag, UserPad pad) {
        this.isSelected = isSelected;
        this.onClick = onClick;
        this.onDrag = onDrag;
        this.pad = pad;
    }

    @Override
    public Object invoke(PointerInputScope scope, Continuation continuation) {
        // The tap position is ignored; only pad.id reaches onClick.
        PointerInputs.detectTapGestures(scope, (x, y) -> onClick.invoke(pad.id));
        if (isSelected) {
            PointerInputs.detectDragGestures(scope, (dx, dy) -> onDrag.invoke(dx, dy));
        }
        return Unit.INSTANCE;
    }
}
