// Stands for Jetpack Compose (stringResource and Icons.Filled.Settings): a plain stand-in of the project, no measuring or drawing.
package unnamed;

import android.content.Context;

public final class UiResources {
    public static String string(int id, Composer composer) {
        return ((Context) composer.consume(AndroidCompositionLocals.LocalContext)).getString(id);
    }

    public static String formattedString(int id, Object[] args, Composer composer) {
        return ((Context) composer.consume(AndroidCompositionLocals.LocalContext)).getString(id, args);
    }

    public static VectorIcon settingsIcon() { return new VectorIcon("Filled.Settings"); }

    /** stringResource(id) inside its own replace group, as the compiler emits it in a branch. */
    public static String groupString(Composer composer, int key, int id, Composer same, boolean unused) {
        composer.startReplaceGroup(key);
        String text = string(id, composer);
        composer.endGroup(false);
        return text;
    }

    private UiResources() {}
}
