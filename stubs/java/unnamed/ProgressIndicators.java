// Stands for Jetpack Compose (LinearProgressIndicator / CircularProgressIndicator): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class ProgressIndicators {
    public static void linearProgress(Modifier modifier, long color, float strokeWidth, long trackColor, int cap, float gap,
            Composer composer, int changed, int defaults) {
        ComposeNode node = composer.node("Progress", modifier, null);
        node.contentDescription = "Loading";
    }

    /** CircularProgressIndicator */
    public static void circular(Modifier modifier, long color, float strokeWidth, long trackColor, int cap, float gap,
            Composer composer, int changed, int defaults) {
        ComposeNode node = composer.node("Progress", modifier, null);
        node.contentDescription = "Loading";
    }

    private ProgressIndicators() {}
}
