/*
 * A runnable action that calls ViewUtils.apply on its target with the argument 9. Kind 0 passes
 * the target as a plain View. Any other kind first casts it to ViewContainer, which throws unless
 * the target is one.
 */
package unnamed;

import android.view.View;

/** Aplica o efeito 9 à view alvo; [kind] escolhe a sobrecarga usada. */
public final class ViewAction implements Action {

    public final int kind;
    public final View target;

    public ViewAction(View target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ViewUtils.apply(this.target, 9);
                return;
            default:
                ViewUtils.apply((ViewContainer) this.target, 9);
                return;
        }
    }
}
