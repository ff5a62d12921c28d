// Stands for Jetpack Compose (a stringResource read inside its own replaceable group): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class ComposeHelpers {
    public static String groupStringResource(Composer composer, int key, int id, Composer same, boolean unused) {
        composer.startReplaceGroup(key);
        String s = UiResources.string(id, composer);
        composer.endGroup(false);
        return s;
    }

    /** groupStringResource under the name that the music screen calls. */
    public static String groupString(Composer composer, int key, int id, Composer same, boolean unused) {
        return groupStringResource(composer, key, id, same, unused);
    }

    /** Updater.set of the key hash then init (NodeHelpers.setHashAndInit), as the music and premium screens call it. */
    public static void applyKeyHashAndInit(int hash, Composer composer, NodeSetter setter, Composer same, NodeInit init) {}
    public static void applyKeyHashAndNodeAction(int hash, Composer composer, NodeSetter setter, Composer same, NodeInit init) {}

    private ComposeHelpers() {}
}
