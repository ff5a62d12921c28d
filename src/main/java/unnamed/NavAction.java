/*
 * Runs one navigation step, picked by kind, each time the action fires.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The settings top bar's actions: 5 goes back, 6 (the banner) opens the premium route; 0 (a saved kit) leaves the kit editor. */
public final class NavAction implements Function0<Object> {
    public final Navigator navigator;
    public final int kind;

    public NavAction(Navigator navigator, int kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kinds 5 and 0 pop the back stack; every other kind, not only 6, navigates to premium.
        if (kind == 5 || kind == 0) {
            navigator.popBackStack();
        } else {
            navigator.navigate("premium");
        }
        return Unit.INSTANCE;
    }
}
