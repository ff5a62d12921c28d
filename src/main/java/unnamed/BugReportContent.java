/*
 * Renders the bug report screen as a Compose function. The typed text lives in a remembered state,
 * and each edit writes back to it. The send buttons read that text when the body is built. Both
 * buttons share one enabled flag and hand the same text to senders that differ only in their first
 * argument.
 */
package unnamed;

import com.belnonia.megadrum.R;
import com.belnonia.megadrum.features.settings.BugReportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The body BugReportActivity sets as its content (kind 1): the version message, the device,
 * Android and locale lines, a field for the user's text and the WhatsApp and e-mail buttons,
 * which send through BugReportSender and stay disabled while the text is blank.
 */
public final class BugReportContent implements Function2<Object, Object, Object> {
    public final int kind;
    public final AppInfo appInfo;
    public final BugReportActivity activity;
    public final String message;

    public BugReportContent(int kind, AppInfo appInfo, BugReportActivity activity, String message) {
        this.kind = kind;
        this.appInfo = appInfo;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // The state is created once with an empty string and then reused, so the typed text
        // survives later invocations of this body.
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.EMPTY) {
            remembered = new ComposeState("");
            composer.updateRememberedValue(remembered);
        }
        ComposeState textState = (ComposeState) remembered;
        String text = (String) textState.getValue();
        // Whitespace alone counts as blank: "  " trims to empty, so both buttons stay disabled.
        boolean canSend = !text.trim().isEmpty();
        composer.node("Column", Modifier.INSTANCE, () -> {
            label(composer, activity.getString(R.string.bug_report_title));
            label(composer, message);
            label(composer, activity.getString(R.string.bug_report_device, appInfo.device));
            label(composer, activity.getString(R.string.bug_report_android, appInfo.androidVersion, appInfo.sdkVersion));
            label(composer, activity.getString(R.string.bug_report_locale, appInfo.locale));
            ComposeNode field = composer.node("TextField", Modifier.INSTANCE, null);
            field.text = text;
            field.contentDescription = activity.getString(R.string.bug_report_hint);
            // An edit only updates the state. The text shown and the enabled flag come from the
            // value read at the start of invoke.
            field.onValueChange = value -> { textState.setValue(String.valueOf(value)); return Unit.INSTANCE; };
            button(composer, activity.getString(R.string.bug_report_whatsapp), canSend, new BugReportSender(0, appInfo, activity, message), text);
            button(composer, activity.getString(R.string.bug_report_email), canSend, new BugReportSender(1, appInfo, activity, message), text);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }

    private static void label(Composer composer, String text) {
        composer.node("Text", Modifier.INSTANCE, null).text = text;
    }

    private static void button(Composer composer, String label, boolean enabled, BugReportSender sender, String text) {
        ComposeNode node = composer.node("Button", Modifier.INSTANCE, null);
        node.text = label;
        node.enabled = enabled;
        // The click sends the text captured when this node was built, not a value read at click
        // time.
        node.onClick = () -> sender.invoke(text);
    }
}
