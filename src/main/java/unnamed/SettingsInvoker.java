/*
 * Captures the arguments of one SettingsPanel.render call so the panel can be rendered again with
 * whatever composer invoke receives. The Integer argument is only unboxed, never used. Before the
 * stored mode is passed through ChangedFlags.update, its low bit is forced on. Each invocation
 * returns the unit value.
 */
package unnamed;

public final class SettingsInvoker implements SuspendFunction2 {
    public final boolean enabled;
    public final Function1Like config;
    public final Modifier2 owner;
    public final boolean verbose;
    public final SettingsListener listener;
    public final int mode;

    public SettingsInvoker(boolean enabled, Function1Like config, Modifier2 owner, boolean verbose, SettingsListener listener, int mode) {
        this.enabled = enabled;
        this.config = config;
        this.owner = owner;
        this.verbose = verbose;
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        UiComposer composer = (UiComposer) o;
        ((Integer) o2).intValue();
        int i = this.mode | 1;
        boolean enabled = this.enabled;
        Function1Like config = this.config;
        Modifier2 owner = this.owner;
        boolean verbose = this.verbose;
        SettingsListener listener = this.listener;
        SettingsPanel.render(enabled, config, owner, verbose, listener, composer, ChangedFlags.update(i));
        return UnitValue.INSTANCE;
    }
}
