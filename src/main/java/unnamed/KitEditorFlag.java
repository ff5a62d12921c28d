/*
 * Holds one volatile static state. KitEditorScreen reads it on every composition and passes it to
 * the view model. It starts at KitEditorState.initial.
 */
package unnamed;

/** The state the kit editor opens with, set by whoever opens it. */
public final class KitEditorFlag {
    public static volatile KitEditorState state = KitEditorState.initial;

    private KitEditorFlag() {}
}
