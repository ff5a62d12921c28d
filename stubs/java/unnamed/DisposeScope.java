// Stands for Jetpack Compose (DisposableEffectScope): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class DisposeScope {
    public static final DisposeScope INSTANCE = new DisposeScope();

    /** onDispose { action } */
    public ComposeEffects.DisposeResult onDispose(kotlin.jvm.functions.Function0<?> action) {
        return action::invoke;
    }

    private DisposeScope() {}
}
