// Stands for Jetpack Compose's PointerInputEventHandler (the block of Modifier.pointerInput): a
// plain stand-in of the project. It runs with the scope of one gesture that the host gives.
package androidx.compose.ui.input.pointer;

public interface PointerInputEventHandler {
    Object invoke(PointerInputScope scope, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
