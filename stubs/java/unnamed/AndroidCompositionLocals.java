// Stands for Jetpack Compose UI's Android composition locals (LocalContext): a plain stand-in of
// the project. ComposeView binds LocalContext to its context.
package unnamed;

public final class AndroidCompositionLocals {
    public static final CompositionKey LocalContext = new CompositionKey("LocalContext", null);

    private AndroidCompositionLocals() {}
}
