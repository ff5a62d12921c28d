/*
 * Composable callback that renders one of several screens chosen by index, passing the stored
 * Navigator and the composer supplied at call time.
 */
package unnamed;

public final class IndexedFunction2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int index;
    public final Navigator function;

    /**
     * The middle int parameter is ignored.
     */
    public IndexedFunction2(Navigator function, int unused, int index) {
        this.index = index;
        this.function = function;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int index = this.index;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Navigator function = this.function;
        Composer composer = (Composer) composerArg;
        ((Integer) changed).getClass();

        // Indices 1, 2 and 4 each draw a screen with the flag 1; the changed argument must be an
        // Integer, and any other index throws UnsupportedOperationException.
        switch (index) {
            case 1:
                PremiumUi.PremiumScreen(function, composer, 1);
                return unit;
            case 2:
                MusicScreenKt.MusicScreen(function, composer, 1);
                return unit;
            case 4:
                AppUtils.settingsScreen(function, composer, 1);
                return unit;
            default:
                // The other cases are in IndexedFunction2Pending.java, kept out of the build (README).
                throw new UnsupportedOperationException("IndexedFunction2 case " + index + " is not in the build");
        }
    }
}
