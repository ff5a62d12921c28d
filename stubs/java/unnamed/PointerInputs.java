// Stands for Jetpack Compose (Modifier.pointerInput, detectTapGestures, detectDragGestures): a
// plain stand-in of the project. The node keeps the handler; a gesture call delivers the host's
// gesture when it is of its kind and no handler nearer the content took it.
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.jvm.functions.Function2;

public final class PointerInputs {
    /** What SuspendPointerInputElement starts from: nothing in the stand-in. */
    public static final PointerState state = new PointerState();

    public static Modifier pointerInput(Modifier m, Object key, PointerInputEventHandler handler) {
        return m.then(new PointerInputElement(key, null, handler, 6));
    }

    /** detectTapGestures(onTap): onTap gets where the tap went down. */
    public static void detectTapGestures(PointerInputScope scope, Function2<Float, Float, ?> onTap) {
        if (scope.drag || scope.consumed) return;
        scope.consumed = true;
        onTap.invoke(scope.x, scope.y);
    }

    /** detectDragGestures(onDrag): onDrag gets the drag amount, in one step. */
    public static void detectDragGestures(PointerInputScope scope, Function2<Float, Float, ?> onDrag) {
        // No pointer change, drag start or drag end is passed on, while Compose's
        // detectDragGestures also gives onDrag the PointerInputChange.
        if (!scope.drag || scope.consumed) return;
        scope.consumed = true;
        onDrag.invoke(scope.dx, scope.dy);
    }

    private PointerInputs() {}
}
