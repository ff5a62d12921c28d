/*
 * Emits the dialog's two buttons in order through the composer. Each button takes its label from
 * string resources and its click handler from a separate object.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.belnonia.megadrum.R;
import com.belnonia.megadrum.features.settings.BugReportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The support dialog's buttons: WhatsApp (BackgroundTask case 18) and e-mail (the bug report). */
public final class SupportDialogContent implements Function2<Object, Object, Object> {
    public final Context context;
    /**
     * Used only by the first button's BackgroundTask.
     */
    public final String whatsappFallback;
    public final ComposeState visible;

    public SupportDialogContent(Context context, String whatsappFallback, ComposeState visible) {
        this.context = context;
        this.whatsappFallback = whatsappFallback;
        this.visible = visible;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ComposeNode whatsapp = composer.node("Button", Modifier.INSTANCE, null);
        whatsapp.text = UiResources.string(R.string.settings_support_whatsapp, composer);
        // The first button's click work lives in BackgroundTask, which receives the context, the
        // fallback text and the visibility state along with selector 18.
        whatsapp.onClick = new BackgroundTask(context, whatsappFallback, visible, 18);
        ComposeNode email = composer.node("Button", Modifier.INSTANCE, null);
        email.text = UiResources.string(R.string.settings_support_email, composer);
        email.onClick = () -> {
            // The dialog state is set to hidden before the report screen is started.
            visible.setValue(Boolean.FALSE);
            context.startActivity(new Intent(context, BugReportActivity.class));
            return Unit.INSTANCE;
        };
        return Unit.INSTANCE;
    }
}
