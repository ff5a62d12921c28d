/*
 * Turns a view click into a call on its owner: every click runs owner.handleClick, whichever view
 * fired it.
 */
package unnamed;

import android.view.View;

public final class ClickDelegate implements View.OnClickListener {
    public final ClickTarget owner;

    public ClickDelegate(ClickTarget owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.handleClick();
    }
}
