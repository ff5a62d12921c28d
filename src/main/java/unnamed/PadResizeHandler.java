/*
 * Pointer handler for resizing a pad by dragging its right edge. An invocation whose scope.x lies
 * left of 80% of scope.width registers nothing. Otherwise it registers a drag detector that turns
 * each horizontal delta into a new width percent. That percent either goes to onEdit, capped so
 * the pad's pixel width can't exceed maxHeight, or triggers onRemove when it falls below 5.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import com.belnonia.megadrum.features.create.UserPad;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The selected pad's handle, its right fifth: a drag there changes the pad's width by the drag's
 * horizontal offset as a percent of the canvas width (5 % at least, and no taller than the
 * canvas), handed to onEdit; a drag that leaves it under 5 % removes the pad through onRemove.
 */
public final class PadResizeHandler implements PointerInputEventHandler {
    public final Function1 onEdit;
    public final UserPad pad;
    public final float maxWidth;
    public final float maxHeight;
    public final Function0 onRemove;

    public PadResizeHandler(Function1 onEdit, UserPad pad, float maxWidth, float maxHeight, Function0 onRemove) {
        this.onEdit = onEdit;
        this.pad = pad;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.onRemove = onRemove;
    }

    @Override
    public Object invoke(PointerInputScope scope, Continuation continuation) {
        if (scope.x < scope.width * 0.8f) return Unit.INSTANCE;
        PointerInputs.detectDragGestures(scope, (dx, dy) -> {
            // Example: widthPercent 20, dx 50 and maxWidth 500 give 20 + 10 = 30.
            float width = pad.widthPercent + dx / maxWidth * 100.0f;
            if (width < 5.0f) return onRemove.invoke();
            // Cap example: maxHeight 400 over maxWidth 500 caps the width at 80, and 80% of 500
            // pixels is the full height of 400.
            return onEdit.invoke(Math.min(width, maxHeight / maxWidth * 100.0f));
        });
        return Unit.INSTANCE;
    }
}
