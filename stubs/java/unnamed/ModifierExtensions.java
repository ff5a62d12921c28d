// Stands for Jetpack Compose (material3 IconButton and ui.window Dialog): a plain stand-in of the
// project, no measuring or drawing, delegating to ComposeUi's button and dialog.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ModifierExtensions {
    @SuppressWarnings("rawtypes")
    public static void iconButton(Function0 onClick, Modifier modifier, boolean disabled, Object colors, Object interactionSource,
            ComposableLambda content, Composer composer, int changed, int defaults) {
        // defaults bit 2 marks enabled as left at its default: enabled.
        boolean enabled = (defaults & 4) != 0 || !disabled;
        ComposeUi.button(composer, onClick, enabled, modifier == null ? Modifier.INSTANCE : modifier, () -> content.invoke(composer, 6));
    }

    @SuppressWarnings("rawtypes")
    public static void dialog(Function0 onDismissRequest, Object properties, ComposableLambda content, Composer composer, int changed, int defaults) {
        // properties is ignored here; Compose's Dialog reads its dismiss-on-back and
        // dismiss-on-outside-click settings from it.
        ComposeUi.dialog(composer, "Dialog", onDismissRequest, () -> content.invoke(composer, 6));
    }

    private ModifierExtensions() {}
}
