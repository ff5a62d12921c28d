// Stands for Jetpack Compose (Modifier.clickable(enabled, onClickLabel, role, onClick)): a plain stand-in of the project, no measuring or drawing.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class AppUiUtils {
    @SuppressWarnings("rawtypes")
    public static Modifier withSemanticsModifier(Modifier m, boolean disabled, String onClickLabel, Function0 onClick, int defaults) {
        // defaults 15 marks enabled, label and role as left at their defaults: enabled.
        return Modifier.clickable(m, (defaults & 1) != 0 || !disabled, onClick);
    }

    private AppUiUtils() {}
}
