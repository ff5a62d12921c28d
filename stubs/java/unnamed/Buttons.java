// Stands for Jetpack Compose Material (Button, TextButton, OutlinedButton, IconButton, Switch, HorizontalDivider):
// a plain stand-in of the project, no measuring or drawing. Each is a node with its handler and
// enabled state; the content slot gives the button its label.
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class Buttons {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void button(Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Function2 content, Composer composer, int changed, int defaults) {
        ComposeNode node = composer.node("Button", modifier, () -> content.invoke(composer, 0));
        node.onClick = onClick;
        node.enabled = enabled;
    }

    /** Button with its border, content padding and RowScope content; enabled is bit 2 of defaults. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void button(Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, Object padding, Function3 content, Composer composer, int changed, int defaults) {
        // Passes null as the RowScope receiver, where Compose runs the content inside the button's
        // Row.
        ComposeNode node = composer.node("Button", modifier, () -> content.invoke(null, composer, 0));
        node.onClick = onClick;
        node.enabled = enabled || (defaults & 0x4) != 0;
    }

    /** A toggle-style button (OutlinedButton): the same less the elevation and padding. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void toggleButton(Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object border,
            Function3 content, Composer composer, int changed, int defaults) {
        button(onClick, modifier, enabled, shape, colors, null, border, null, content, composer, changed, defaults);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, Object colors, Object interaction, Object shape,
            Function2 content, Composer composer, int changed, int defaults) {
        // Bit 0x4 of defaults: enabled left out, so true.
        button(onClick, modifier, enabled || (defaults & 0x4) != 0, shape, colors, null, content, composer, changed, defaults);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void switchView(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, Object colors, Composer composer, int changed) {
        ComposeNode node = composer.node("Switch", modifier, null);
        node.checked = checked;
        node.enabled = enabled;
        node.onValueChange = onCheckedChange;
    }

    /**
     * Adds no node, unlike Compose's HorizontalDivider, which lays out a line of the given
     * thickness.
     */
    public static void divider(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {}

    private Buttons() {}
}
