// Stands for Jetpack Compose (rememberComposableLambda): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class Composables {
    public static ComposableLambda rememberContent(int key, Object block, Composer composer) {
        Object old = composer.rememberedValue();
        if (old instanceof ComposableLambda) {
            ((ComposableLambda) old).block = block;
            return (ComposableLambda) old;
        }
        ComposableLambda lambda = new ComposableLambda(key, true, block);
        composer.updateRememberedValue(lambda);
        return lambda;
    }

    private Composables() {}
}
