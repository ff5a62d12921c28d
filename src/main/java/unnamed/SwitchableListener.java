/*
 * Modifier node that reports fixed interactivity and a mutable selected flag, and fills a property
 * receiver by passing it to its listener. selected and listener can be reassigned in place, while
 * interactive is fixed at construction.
 */
package unnamed;

public final class SwitchableListener extends ModifierNode implements SemanticsSource {
    public boolean selected;
    public final boolean interactive;
    public UnaryFunction listener;

    public SwitchableListener(boolean selected, boolean interactive, UnaryFunction listener) {
        this.selected = selected;
        this.interactive = interactive;
        this.listener = listener;
    }

    @Override
    public final boolean isInteractive() {
        return this.interactive;
    }

    @Override
    public final void applyTo(PropertyReceiver receiver) {
        this.listener.invoke(receiver);
    }

    @Override
    public final boolean isSelected() {
        return this.selected;
    }
}
