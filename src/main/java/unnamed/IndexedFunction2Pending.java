package unnamed;

/**
 * The cases of IndexedFunction2.invoke whose screens are not in the build yet, parked here (kept
 * out of the build) until those screens come in; move them back then.
 */
final class IndexedFunction2Pending {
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
            default:
                ScreenUtils.defaultScreen(function, composer, ScreenUtils.intArg(1));
                return unit;
}
