// Stands for Jetpack Compose (collectAsState, and the Stop icon): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class PlayIcons {
    public static ComposeState collectState(kotlinx.coroutines.flow.StateFlow<?> flow, Composer composer) {
        return ComposeEffects.collectAsState(flow, flow.getValue(), composer);
    }

    public static VectorIcon stop() { return new VectorIcon("Filled.Stop"); }

    private PlayIcons() {}
}
