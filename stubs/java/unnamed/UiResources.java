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

    private UiResources() {}
}
