/*
 * Packs the arguments of one of six composable calls into four untyped slots plus a changed-flags
 * int, and replays that call when invoked with a Composer. A switchId picks the target: the
 * dedicated constructors fix it to 0, 1 or 5, and the general constructor takes it from the
 * caller. invoke casts the slots back to the types that target expects. It forwards the stored
 * flags after passing them through ComposeHelpers.updateChangedFlags.
 */
package unnamed;

public final class ComposableCall implements Function2 {
    /**
     * Slot order used by invoke: owner is the first argument, modifier the second, state the third
     * and content the fourth.
     */
    public final Object content;
    public final int switchId;
    public final Object owner;
    public final Object modifier;
    public final Object state;
    public final int changed;

    /**
     * Caller-chosen switchId. The parameter named jvmClass fills the first slot and the one named
     * owner fills the fourth, so parameter names do not match the fields they land in.
     */
    public ComposableCall(Object jvmClass, Object modifier, Object state, Object owner, int changed, int switchId) {
        this.switchId = switchId;
        this.owner = jvmClass;
        this.modifier = modifier;
        this.state = state;
        this.content = owner;
        this.changed = changed;
    }

    /**
     * Fixed to branch 1: styleSpec goes in the first slot, composableLambda in the third and
     * function0 in the fourth.
     */
    public ComposableCall(Function0 function0, Modifier modifier2, StyleSpec styleSpec, ComposableLambda composableLambda, int changed) {
        this.switchId = 1;
        this.content = function0;
        this.modifier = modifier2;
        this.owner = styleSpec;
        this.state = composableLambda;
        this.changed = changed;
    }

    /**
     * Fixed to switchId 5, which invoke reaches through its default branch; text is the first
     * slot, the two lambdas the third and fourth.
     */
    public ComposableCall(Modifier modifier2, String text, ComposableLambda first, ComposableLambda second, int changed) {
        this.switchId = 5;
        this.modifier = modifier2;
        this.owner = text;
        this.state = first;
        this.content = second;
        this.changed = changed;
    }

    /**
     * Fixed to branch 0; the int named unused is not stored.
     */
    public ComposableCall(String text, Modifier modifier2, ShareBackground background, Function0 action, int unused, int changed) {
        this.switchId = 0;
        this.owner = text;
        this.modifier = modifier2;
        this.state = background;
        this.content = action;
        this.changed = changed;
    }

    /**
     * obj is the Composer and obj2 is not read; every branch returns Unit after forwarding the
     * call.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.switchId;
        int flags = this.changed;
        Object fourth = this.content;
        Object third = this.state;
        Object second = this.modifier;
        Unit unit = Unit.INSTANCE;
        Object first = this.owner;
        switch (kind) {
            case 0: {
                String text = (String) first;
                Modifier modifier = (Modifier) second;
                ShareBackground background = (ShareBackground) third;
                Function0 action = (Function0) fourth;
                Composer composer = (Composer) obj;
                // Unlike the other branches, this passes updateChangedFlags(1) and the raw changed
                // value as two separate arguments.
                ShareButton.render(text, modifier, background, action, composer, ComposeHelpers.updateChangedFlags(1), this.changed);
                return unit;
            }
            case 1: {
                Function0 action = (Function0) fourth;
                Modifier modifier = (Modifier) second;
                StyleSpec styleSpec = (StyleSpec) first;
                ComposableLambda lambda = (ComposableLambda) third;
                Composer composer = (Composer) obj;
                ActionButtons.render(action, modifier, styleSpec, lambda, composer, ComposeHelpers.updateChangedFlags(flags | 1));
                return unit;
            }
            case 2: {
                ComposableLambda lambda = (ComposableLambda) first;
                ContentScope scope = (ContentScope) second;
                Composer composer = (Composer) obj;
                // Here the flags are updated first and 1 is OR-ed in afterwards, the reverse of
                // the other branches; state and content are forwarded without a cast.
                int changedFlags = ComposeHelpers.updateChangedFlags(flags) | 1;
                lambda.call(scope, this.state, this.content, composer, changedFlags);
                return unit;
            }
            case 3: {
                Boolean checked = (Boolean) first;
                ToggleState toggleState = (ToggleState) third;
                Function1 onChange = (Function1) fourth;
                Composer composer = (Composer) obj;
                int changedFlags = ComposeHelpers.updateChangedFlags(flags | 1);
                // modifier is passed straight from the field without a cast.
                Toggles.render(checked, this.modifier, toggleState, onChange, composer, changedFlags);
                return unit;
            }
            case 4: {
                ColorScheme colors = (ColorScheme) first;
                Shapes shapes = (Shapes) second;
                Typography typography = (Typography) third;
                ComposableLambda lambda = (ComposableLambda) fourth;
                Composer composer = (Composer) obj;
                ThemeProvider.provide(colors, shapes, typography, lambda, composer, ComposeHelpers.updateChangedFlags(flags | 1));
                return unit;
            }
            // Handles switchId 5 and any other value not matched above.
            default: {
                Modifier modifier = (Modifier) second;
                String text = (String) first;
                ComposableLambda lambda = (ComposableLambda) third;
                ComposableLambda lambda2 = (ComposableLambda) fourth;
                Composer composer = (Composer) obj;
                ComposeHelpers.labeledContent(modifier, text, lambda, lambda2, composer, ComposeHelpers.updateChangedFlags(flags | 1));
                return unit;
            }
        }
    }
}
