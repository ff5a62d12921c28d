/*
 * Two-argument function taking a composer and an Integer that renders the store screen state
 * through one of two composables, chosen by which constructor built it, and always returns the
 * unit instance.
 */
package unnamed;

public final class LessonAction
    implements TwoArgFunction
{

    public LessonAction(StoreScreenState storescreenstate, int i)
    {
        kind = 1;
        CONVERTER = storescreenstate;
        flag1 = i;
    }

    // The second constructor argument is not used.
    public LessonAction(StoreScreenState storescreenstate, int unused, int i)
    {
        kind = 0;
        CONVERTER = storescreenstate;
        flag1 = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        int byte0 = kind;
        UnitResult unit = UnitResult.INSTANCE;
        int k = flag1;
        StoreScreenState state = CONVERTER;
        UiComposer composer = (UiComposer)obj;
        ((Integer)obj1).getClass();
        switch (byte0)
        {
        case 0:
            StoreScreenComposables.render(state, composer, ComposeFlags.updateChangedFlags(1), k);
            return unit;

        default:
            // The stored int is folded into the changed flags, e.g. 4 gives updateChangedFlags(5).
            LessonComposables.render(state, composer, ComposeFlags.updateChangedFlags(k | 1));
            return unit;
        }
    }

    public final int kind;
    public final StoreScreenState CONVERTER;
    public final int flag1;
}
