/*
 * Provides one shared instance, initial. KitEditorViewModel.open compares against it by identity
 * to decide whether to start a new kit.
 */
package unnamed;

/** The kit editor's state; initial is the editor opened afresh (no kit loaded, nothing selected). */
public final class KitEditorState {
    public static final KitEditorState initial = new KitEditorState();
}
