// Stands for Jetpack Compose's SuspendPointerInputElement (Modifier.pointerInput(key1, key2, block)):
// a plain stand-in of the project. The node that takes it keeps the handler.
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerInputElement extends Modifier {
    public final PointerInputEventHandler handler;

    /**
     * Both keys are dropped, so the handler is never restarted, while Compose restarts it when a
     * key changes.
     */
    public PointerInputElement(Object key1, Object key2, PointerInputEventHandler handler, int defaults) {
        this.handler = handler;
    }
}
