// Stands for Jetpack Compose (LinearProgressIndicator / CircularProgressIndicator): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class ProgressIndicators {
    public static void linearProgress(Modifier modifier, long color, float strokeWidth, long trackColor, int cap, float gap,
            Composer composer, int changed, int defaults) {
        ComposeNode node = composer.node("Progress", modifier, null);
        node.value = "indeterminate";
    }

    /** LinearProgressIndicator(progress = { ... }): the node keeps the fraction. */
    public static void linearProgress(kotlin.jvm.functions.Function0<?> progress, Modifier modifier, long color, long trackColor, int cap,
            float gap, Object drawStopIndicator, Composer composer, int changed, int defaults) {
        // The lambda is read once, during composition, and is not clamped, while Compose's
        // indicator reads it at draw time and clamps it to 0..1.
        composer.node("Progress", modifier, null).value = progress.invoke();
    }

    public static void circularProgress(Modifier modifier, long color, float strokeWidth, long trackColor, int cap, float gap,
            Composer composer, int changed, int defaults) {
        ComposeNode node = composer.node("Progress", modifier, null);
        node.contentDescription = "Loading";
    }

    private ProgressIndicators() {}
    /** CircularProgressIndicator: a node that says it spins. */
    public static void circular(Modifier modifier, long color, float strokeWidth, long trackColor, int cap, float gap, Composer composer, int changed, int defaults) {
        composer.node("Progress", modifier, null);
    }
}
