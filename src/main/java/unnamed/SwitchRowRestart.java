/*
 * Keeps one call's arguments to AppUtils.iconRow so the composer can run that call again. invoke
 * ignores its own flags argument and passes the stored flags with bit 1 set; for example, 2
 * becomes 3.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** iconRow's restart block: calls it again with the same arguments. */
public final class SwitchRowRestart implements Function2<Object, Object, Object> {
    public final VectorIcon icon;
    public final String title;
    public final String subtitle;
    public final boolean checked;
    public final Function1<?, ?> onCheckedChange;
    /**
     * Flags from the first call; every replay starts from this same value.
     */
    public final int changed;

    public SwitchRowRestart(VectorIcon icon, String title, String subtitle, boolean checked, Function1<?, ?> onCheckedChange, int changed) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        AppUtils.iconRow(icon, title, subtitle, checked, onCheckedChange, (Composer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
