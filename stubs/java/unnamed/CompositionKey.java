// Stands for Jetpack Compose's CompositionLocal (compositionLocalOf / staticCompositionLocalOf): a
// plain stand-in of the project. Read with Composer.consume, bound with Composer.provide.
package unnamed;

import kotlin.jvm.functions.Function0;

public class CompositionKey {
    private final Function0<?> defaultFactory;
    private final String name;

    /**
     * Static and dynamic locals are not told apart here; both are read from one map.
     */
    public CompositionKey(String name, Function0<?> defaultFactory) {
        this.name = name;
        this.defaultFactory = defaultFactory;
    }

    public Object defaultValue() {
        if (defaultFactory == null) throw new IllegalStateException("CompositionLocal " + name + " not present");
        return defaultFactory.invoke();
    }

    @Override public String toString() { return name; }
}
