/*
 * Routes screen cases to their composables. Case 0 shows HomeScreen, case 3 the ranks screen, and
 * any other case the default screen. Each is given the function, the composer and
 * ScreenUtils.intArg(1), and then unit is returned.
 */
package unnamed;

/**
 * The cases of IndexedFunction2.invoke whose screens are not in the build (nothing in the build
 * creates them), kept out of the build (README).
 */
final class IndexedFunction2Pending {
            case 0:
                HomeScreen.show(function, composer, ScreenUtils.intArg(1));
                return unit;
            case 3:
                AppUiUtils.RanksScreen(function, composer, ScreenUtils.intArg(1));
                return unit;
            default:
                ScreenUtils.defaultScreen(function, composer, ScreenUtils.intArg(1));
                return unit;
}
