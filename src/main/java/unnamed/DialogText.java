/*
 * Draws one slot of a settings dialog, chosen by its kind code. Kind 9 draws text that depends on
 * flag. Every other kind draws a button whose click sets flag to false.
 */
package unnamed;

import com.belnonia.megadrum.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A settings dialog's slot: 7 the support dialog's close button, 8 the confirm dialog's cancel
 * button, 9 the clear-data dialog's text (flag: its action is running), 10 the colour-theme
 * dialog's close button.
 */
public final class DialogText implements Function2<Object, Object, Object> {
    public final ComposeState flag;
    public final int kind;

    public DialogText(ComposeState flag, int kind) {
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // For kind 9, flag is read as the running state: true shows the clearing text, false shows
        // the confirm text.
        if (kind == 9) {
            SettingsRows.text(composer, UiResources.string((Boolean) flag.getValue() ? R.string.settings_clearing : R.string.settings_clear_data_confirm, composer));
            return Unit.INSTANCE;
        }
        ComposeNode node = composer.node("Button", Modifier.INSTANCE, null);
        // Only kind 8 gets the cancel label. Kinds 7 and 10, and any other kind, show close.
        node.text = UiResources.string(kind == 8 ? R.string.settings_cancel : R.string.settings_close, composer);
        // For the button kinds, flag is the dialog's visible state, so setting it to false closes
        // the dialog.
        node.onClick = () -> {
            flag.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        };
        return Unit.INSTANCE;
    }
}
