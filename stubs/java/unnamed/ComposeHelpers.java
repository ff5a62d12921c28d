// Stands for Jetpack Compose (a stringResource read inside its own replaceable group): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class ComposeHelpers {
    public static String groupStringResource(Composer composer, int key, int id, Composer same, boolean unused) {
        composer.startReplaceGroup(key);
        String s = UiResources.string(id, composer);
        composer.endGroup(false);
        return s;
    }

    private ComposeHelpers() {}
}
