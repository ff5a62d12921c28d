// Stands for Jetpack Compose (Modifier materialize, collectAsState): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class ComposeUtils {
    public static Modifier materialize(Composer composer, Modifier modifier) { return modifier; }

    private ComposeUtils() {}
}
