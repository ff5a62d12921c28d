// Stands for Jetpack Compose (Updater.set, LaunchedEffect, DisposableEffect, sp): a plain stand-in of the project, no measuring or drawing.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ComposerUtils {
    /** Updater.set: the node takes the modifier; the other setters need no work without layout. */
    public static void set(Composer composer, NodeSetter setter, Object value) {
        if (setter == NodeSetters.SetModifier) composer.currentNode().setModifier((Modifier) value);
    }

    public static void setInt(Composer composer, Integer value, NodeSetter setter) {}

    public static void init(Composer composer, NodeInit init) {}

    public static void launchedEffect(Composer composer, Object block, Object key) {
        ComposeEffects.launchedEffect(composer, block, key);
    }

    /** DisposableEffect(key) { ...; onDispose { } }: the body gets the scope, answers the dispose. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void sideEffect(Object key, Function1 effect, Composer composer) {
        ComposeEffects.disposableEffect(composer, () -> effect.invoke(DisposeScope.INSTANCE), key);
    }

    /** TextUnit in sp, as a plain number. */
    public static long sp(int value) { return value; }

    private ComposerUtils() {}
    /** Sets the composite key hash, then runs the node's init (the two Updater calls in one). */
    public static void applyKeyHash(int hash, Composer composer, NodeSetter setter, Composer same, NodeInit init) {
        setInt(composer, hash, setter);
        init(composer, init);
    }
}
