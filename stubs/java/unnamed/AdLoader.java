// Stands in for the app's AdLoader (unnamed/AdLoader.kt, not in the build yet) with the member
// that MainActivity uses: the activity that app-open ads show on. A plain stand-in of the
// project; the ads issue brings AdLoader.kt in and removes this file.
package unnamed;

import com.belnonia.megadrum.MainActivity;

public final class AdLoader {
    public static volatile MainActivity activity;

    private AdLoader() {}
}
