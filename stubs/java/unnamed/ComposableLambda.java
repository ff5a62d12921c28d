// Stands for Jetpack Compose's ComposableLambdaImpl (composableLambda / rememberComposableLambda):
// a plain stand-in of the project. It holds a composable body and calls it with the arguments it
// is invoked with (composer and flags, or a scope first).
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ComposableLambda implements Function2, Function3, Function4 {
    public final int key;
    public final boolean tracked;
    public Object block;

    public ComposableLambda(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    // Each invoke opens a replace group; Compose's ComposableLambdaImpl opens a restart group, so
    // the lambda can recompose alone.
    @Override
    public Object invoke(Object composer, Object changed) {
        ((Composer) composer).startReplaceGroup(key);
        ((Function2) block).invoke(composer, changed);
        ((Composer) composer).endGroup(false);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object a, Object composer, Object changed) {
        ((Composer) composer).startReplaceGroup(key);
        ((Function3) block).invoke(a, composer, changed);
        ((Composer) composer).endGroup(false);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object a, Object b, Object composer, Object changed) {
        ((Composer) composer).startReplaceGroup(key);
        ((Function4) block).invoke(a, b, composer, changed);
        ((Composer) composer).endGroup(false);
        return kotlin.Unit.INSTANCE;
    }
}
