package unnamed;

/**
 * Index picks the screen to compose: 0 home, 1 premium, 2 music, 3 ranks, 4 settings. Any other
 * value picks the default screen.
 */
public final class IndexedFunction2 implements SuspendFunction2 {
    public final int index;
    public final Analytics2 function;

    public IndexedFunction2(Analytics2 function, int unused, int index) {
        this.index = index;
        this.function = function;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        Analytics2 function = this.function;
        Composer composer = (Composer) composerArg;
        ((Integer) changed).getClass();

        switch (index) {
            case 0:
                HomeScreen.show(function, composer, ScreenUtils.intArg(1));
                return unit;
            case 1:
                PremiumUi.show(function, composer, ScreenUtils.intArg(1));
                return unit;
            case 2:
                MusicScreenKt.MusicScreen(function, composer, ScreenUtils.intArg(1));
                return unit;
            case 3:
                AppUiUtils.RanksScreen(function, composer, ScreenUtils.intArg(1));
                return unit;
            case 4:
                AppUtils.settingsScreen(function, composer, ScreenUtils.intArg(1));
                return unit;
            default:
                ScreenUtils.defaultScreen(function, composer, ScreenUtils.intArg(1));
                return unit;
        }
    }
}
