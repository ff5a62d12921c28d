// Stands for Jetpack Compose Material 3's AlertDialog: a plain stand-in of the project, no measuring or drawing.
// The dialog is a "Dialog" node holding its title, text and the two buttons; onDismiss is kept
// for the back press of the host (not wired: nothing here dismisses by itself).
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class Dialogs {
    public static void alertDialog(Function0 onDismiss, Object confirmButton, Modifier modifier, Object dismissButton, Object title,
            Object text, Object shape, long containerColor, long iconColor, long titleColor, long textColor, Object properties,
            Composer composer, int changed, int changed1) {
        composer.node("Dialog", modifier, () -> {
            for (Object part : new Object[]{title, text, confirmButton, dismissButton}) {
                if (part != null) ((Function2) part).invoke(composer, 0);
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    private Dialogs() {}
}
