/*
 * Holds a static LocalValue built around a Clock, plus a helper that adds a filter modifier to a
 * chain only when a filter is given.
 */
package unnamed;

public abstract class ModifierUtils
{
    public static final LocalValue DEFAULT_CONVERTER;

    static {
        Clock clock1 = new Clock(19);
        DEFAULT_CONVERTER = new LocalValue(clock1);
    }

    public static final Modifier2 withOptionalFilter(Modifier2 modifier2, ScopeState innerScope, ElementFilter filter) {
        // A null filter returns the modifier itself, with nothing added to the chain.
        return (filter == null) ? modifier2 : modifier2.then(new FilterModifierElement(innerScope, filter));
    }
}
