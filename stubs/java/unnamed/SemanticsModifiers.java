// Stands for Jetpack Compose (Modifier.semantics { ... }): a plain stand-in of the project, no measuring or drawing. The
// node tree keeps only content descriptions and texts (Modifier.Semantics); other properties are dropped.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SemanticsModifiers {
    @SuppressWarnings("rawtypes")
    public static Modifier semantics(Modifier m, Function1 properties) { return m; }

    private SemanticsModifiers() {}
}
