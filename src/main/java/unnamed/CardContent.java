/*
 * Wraps a section's row content so SettingsRows.column lays it out, and calls that content with 0
 * as its second argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A settings section card's body (kind 11): the section's rows in a column. */
public final class CardContent implements Function2<Object, Object, Object> {
    public final int kind;
    public final Function2<Object, Object, ?> content;

    @SuppressWarnings("unchecked")
    public CardContent(int kind, Object content) {
        this.kind = kind;
        // Only the Function2 type is checked here, not its type arguments.
        this.content = (Function2<Object, Object, ?>) content;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        SettingsRows.column((Composer) composer, () -> content.invoke(composer, 0));
        return Unit.INSTANCE;
    }
}
