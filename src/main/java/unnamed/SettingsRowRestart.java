/*
 * Captures every argument of AppUtils.settingsRow so the row can be composed again by itself.
 * invoke repeats the call with the stored values and whatever composer it receives.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** settingsRow's restart block: calls it again with the same arguments. */
public final class SettingsRowRestart implements Function2<Object, Object, Object> {
    public final VectorIcon icon;
    public final String title;
    public final String subtitle;
    public final long tint;
    public final boolean showArrow;
    public final boolean showCrown;
    public final boolean loading;
    public final Function0<?> onClick;
    public final int changed;
    public final int defaults;

    public SettingsRowRestart(VectorIcon icon, String title, String subtitle, long tint, boolean showArrow, boolean showCrown, boolean loading,
            Function0<?> onClick, int changed, int defaults) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.tint = tint;
        this.showArrow = showArrow;
        this.showCrown = showCrown;
        this.loading = loading;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // The changedArg passed in is ignored. The stored flags are sent with bit 0 set, so a
        // stored 0 becomes 1 and a stored 6 becomes 7, while defaults pass through unchanged.
        AppUtils.settingsRow(icon, title, subtitle, tint, showArrow, showCrown, loading, onClick, (Composer) composer, changed | 1, defaults);
        return Unit.INSTANCE;
    }
}
