// Stands for Jetpack Compose's CompositionLocalMap (Composer.currentCompositionLocalMap): a plain
// stand-in of the project, a snapshot of the locals bound where a node is created.
package unnamed;

import java.util.Map;

public final class LocalValues {
    public final Map<CompositionKey, Object> values;

    public LocalValues(Map<CompositionKey, Object> values) { this.values = values; }
}
