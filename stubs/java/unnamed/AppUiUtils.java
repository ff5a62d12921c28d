// Stands for Jetpack Compose (Modifier.clickable(enabled, onClickLabel, role, onClick)): a plain stand-in of the project, no measuring or drawing.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class AppUiUtils {
    /**
     * Drops onClickLabel, which Compose's clickable passes to accessibility.
     */
    @SuppressWarnings("rawtypes")
    public static Modifier withSemanticsModifier(Modifier m, boolean enabled, String onClickLabel, Function0 onClick, int defaults) {
        // Bit 1 of defaults marks enabled as left at its default: enabled.
        return Modifier.clickable(m, (defaults & 1) != 0 || enabled, onClick);
    }

    private AppUiUtils() {}
}
