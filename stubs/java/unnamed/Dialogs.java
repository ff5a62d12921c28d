// Stands for Jetpack Compose Material (AlertDialog) and Compose UI (Dialog): a plain stand-in of
// the project, no windows. A dialog is a node in the tree holding its slots; dismissing runs the
// caller's handler, as a back press or a tap outside would.
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class Dialogs {
    /** AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, title, text, shape, colours, properties). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void alertDialog(Function0 onDismiss, Function2 confirmButton, Modifier modifier, Function2 dismissButton,
            Function2 title, Function2 text, Object shape, long containerColor, long iconColor, long titleColor, long textColor,
            Object properties, Composer composer, int changed, int defaults) {
        // onDismiss and properties go unused here, while Compose's AlertDialog calls
        // onDismissRequest on a back press or a tap outside.
        ComposeNode node = composer.node("Dialog", modifier, () -> {
            for (Function2 slot : new Function2[] { title, text, confirmButton, dismissButton }) {
                if (slot != null) slot.invoke(composer, 0);
            }
            return kotlin.Unit.INSTANCE;
        });
        node.contentDescription = "Dialog";
    }

    /** Dialog(onDismissRequest, properties, content). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void dialog(Function0 onDismiss, Object properties, Function2 content, Composer composer, int changed, int defaults) {
        // onDismiss goes unused here, while Compose's Dialog calls it on a back press or a tap
        // outside.
        composer.node("Dialog", Modifier.INSTANCE, () -> content.invoke(composer, 0)).contentDescription = "Dialog";
    }

    private Dialogs() {}
}
