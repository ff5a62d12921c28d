// Stands for Jetpack Compose Material 3 (Button, OutlinedButton/toggle-style button, IconButton): a plain stand-in of the project, no measuring or drawing.
// A button is a clickable node whose content (a RowScope lambda, or a plain composable for the
// icon button) composes inside it; the dump shows the content's texts as the button's label.
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class Buttons {
    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content); enabled is bit 2 of defaults. */
    public static void button(Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, Object padding, Object content, Composer composer, int changed, int defaults) {
        boolean on = enabled || (defaults & 4) != 0;
        composer.node("Button", Modifier.clickable(modifier, on, onClick), () -> ((Function3) content).invoke(null, composer, 0));
    }

    /** A toggle-style button: same parameters less the elevation, border and padding ones. */
    public static void toggleButton(Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object border,
            Object content, Composer composer, int changed, int defaults) {
        boolean on = enabled || (defaults & 4) != 0;
        composer.node("Button", Modifier.clickable(modifier, on, onClick), () -> ((Function3) content).invoke(null, composer, 0));
    }

    /** IconButton(onClick, modifier, enabled, colors, interactionSource, content) */
    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, Object colors, Object interaction,
            Object content, Composer composer, int changed, int defaults) {
        boolean on = enabled || (defaults & 4) != 0;
        composer.node("Button", Modifier.clickable(modifier, on, onClick), () -> ((Function2) content).invoke(composer, 0));
    }

    private Buttons() {}
}
