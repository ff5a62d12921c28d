/*
 * Holds every argument of a TextLayoutMetrics.content call so the call can be repeated later with
 * a supplied composer. invoke casts its first argument to the composer, only unboxes the second,
 * derives fresh flag words from the stored changed and defaults values, and forwards all stored
 * fields plus those flags to content.
 */
package unnamed;

public final class ViewStateUpdater implements BinaryFunction {
    public final ViewModifier modifier;
    public final TypeResolver typeResolver;
    public final TypeSpec typeSpec;
    public final DataSource dataSource;
    public final boolean enabled;
    public final Listener listener;
    public final Callback callback;
    public final EventHandler handler;
    public final Config config;
    public final DataStream stream;
    public final Scope scope;
    /**
     * Raw flag words captured at construction; invoke passes them through updateChangedFlags on
     * each call instead of using them directly.
     */
    public final int changed;
    public final int defaults;

    public ViewStateUpdater(final ViewModifier modifier, final TypeResolver typeResolver, final TypeSpec typeSpec, final DataSource dataSource, final boolean enabled, final Listener listener, final Callback callback, final EventHandler handler, final Config config, final DataStream stream, final Scope scope, final int changed, final int defaults) {
        this.modifier = modifier;
        this.typeResolver = typeResolver;
        this.typeSpec = typeSpec;
        this.dataSource = dataSource;
        this.enabled = enabled;
        this.listener = listener;
        this.callback = callback;
        this.handler = handler;
        this.config = config;
        this.stream = stream;
        this.scope = scope;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final ComposerScope composer = (ComposerScope)o;
        ((Integer)o2).intValue();
        // Sets the lowest bit of changed before the update; the stored field itself stays
        // unchanged.
        final int changedFlags = BitUtils.updateChangedFlags(this.changed | 0x1);
        final int defaultFlags = BitUtils.updateChangedFlags(this.defaults);
        TextLayoutMetrics.content(this.modifier, this.typeResolver, this.typeSpec, this.dataSource, this.enabled, this.listener, this.callback, this.handler, this.config, this.stream, this.scope, composer, changedFlags, defaultFlags);
        // content's result is not used; the shared unit instance is returned as the BinaryFunction
        // result.
        return UnitValue.INSTANCE;
    }
}
