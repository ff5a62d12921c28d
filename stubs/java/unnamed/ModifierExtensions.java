// Stands for Jetpack Compose (material3 IconButton and ui.window Dialog): a plain stand-in of the project, no measuring or drawing.
// The icon button is a clickable node around its content; the dialog is a "Dialog" node whose
// content is composed in place (it is closed by what its content calls).
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ModifierExtensions {
    @SuppressWarnings("rawtypes")
    public static void iconButton(Function0 onClick, Modifier modifier, boolean disabled, Object colors, Object interactionSource,
            ComposableLambda content, Composer composer, int changed, int defaults) {
        // defaults bit 2 marks enabled as left at its default: enabled.
        boolean enabled = (defaults & 4) != 0 || !disabled;
        composer.node("", Modifier.clickable(modifier, enabled, onClick), () -> content.invoke(composer, 6));
    }

    @SuppressWarnings("rawtypes")
    public static void dialog(Function0 onDismissRequest, Object properties, ComposableLambda content, Composer composer, int changed, int defaults) {
        composer.node("Dialog", Modifier.INSTANCE, () -> content.invoke(composer, 6));
    }

    private ModifierExtensions() {}
}
