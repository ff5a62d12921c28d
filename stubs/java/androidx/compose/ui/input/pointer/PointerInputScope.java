// Stands for Jetpack Compose's PointerInputScope: a plain stand-in of the project. It holds one
// gesture that the host gives a node (a tap, or a drag by dx, dy), where it went down (in the
// node, in pixels) and the node's size; a gesture call that takes the gesture consumes it.
package androidx.compose.ui.input.pointer;

public final class PointerInputScope {
    public final boolean drag;
    public final float x, y, dx, dy, width, height;
    /**
     * Compose consumes per PointerInputChange; here one flag marks the whole gesture.
     */
    public boolean consumed;

    public PointerInputScope(boolean drag, float x, float y, float dx, float dy, float width, float height) {
        this.drag = drag;
        this.x = x;
        this.y = y;
        this.dx = dx;
        this.dy = dy;
        this.width = width;
        this.height = height;
    }
}
