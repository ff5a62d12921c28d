// Stands for Jetpack Compose (Updater.set, LaunchedEffect, DisposableEffect, rememberSaveable, sp): a plain stand-in of the project, no measuring or drawing.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ComposerUtils {
    /** Updater.set: the node takes the modifier; the other setters need no work without layout. */
    public static void set(Composer composer, NodeSetter setter, Object value) {
        if (setter == NodeSetters.SetModifier) composer.currentNode().setModifier((Modifier) value);
    }

    public static void setInt(Composer composer, Integer value, NodeSetter setter) {}

    /**
     * Does nothing here; Compose's Updater.init runs its block on the node once, when the node is
     * created.
     */
    public static void init(Composer composer, NodeInit init) {}

    public static void launchedEffect(Composer composer, Object block, Object key) {
        ComposeEffects.launchedEffect(composer, block, key);
    }

    /** DisposableEffect(key) { ...; onDispose { } }: the body gets the scope, answers the dispose. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void sideEffect(Object key, Function1 effect, Composer composer) {
        ComposeEffects.disposableEffect(composer, () -> effect.invoke(DisposeScope.INSTANCE), key);
    }

    /** rememberSaveable(inputs) { init() }: kept while the inputs stay equal; nothing is saved beyond the composition. */
    @SuppressWarnings("rawtypes")
    public static Object rememberSaveable(Object[] inputs, kotlin.jvm.functions.Function0 init, Composer composer) {
        boolean changed = composer.changed(java.util.Arrays.asList(inputs));
        Object value = composer.rememberedValue();
        if (changed || value == Composer.EMPTY) {
            value = init.invoke();
            composer.updateRememberedValue(value);
        }
        return value;
    }

    /** TextUnit in sp, as a plain number. */
    public static long sp(int value) { return value; }

    /** Updater.set of the compound key hash and the node's init, in one call. */
    public static void applyKeyHash(int hash, Composer composer, NodeSetter setter, Composer same, NodeInit init) {}
    /** rememberCoroutineScope() */
    public static kotlinx.coroutines.CoroutineScope rememberScope(Composer composer) {
        return ComposeEffects.INSTANCE.rememberCoroutineScope(composer);
    }
    /** TextButton(onClick, ...) { content }: a clickable node around its content. */
    @SuppressWarnings("rawtypes")
    public static void textButton(kotlin.jvm.functions.Function0 onClick, Modifier modifier, boolean disabled, Object shape, Object colors,
            Object border, ComposableLambda content, Composer composer, int changed, int defaults) {
        boolean enabled = (defaults & 4) != 0 || !disabled;
        composer.node("Button", Modifier.clickable(modifier == null ? Modifier.INSTANCE : modifier, enabled, onClick),
                () -> content.invoke(composer, 6));
    }
    private ComposerUtils() {}
}
