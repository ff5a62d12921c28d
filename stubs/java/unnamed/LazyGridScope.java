// Stands for Jetpack Compose (LazyGridScope: items(count, key) { }): a plain stand-in of the
// project. It keeps each item's content; the grid composes them all.
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class LazyGridScope {
    /** Each item's content, called as (scope, index, composer, changed). */
    final ArrayList<Object> items = new ArrayList<>();

    @SuppressWarnings("rawtypes")
    public void items(int count, Function1 key, ComposableLambda itemContent) {
        // key is ignored; Compose keys items by it.
        for (int i = 0; i < count; i++) items.add(itemContent);
    }
}
