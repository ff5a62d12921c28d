/*
 * Sends a bug report by turning the report text into a URI and handing it to an external app
 * through an Intent. The callback is built with a channel number, the app info, the calling
 * activity and a subject message. When invoked with the user's text, it builds the body with
 * BugReportText.buildBody and picks a route from the channel. The activity is finished only after
 * an app has been launched. If no app can take the intent, a toast is shown and the screen stays
 * open.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.belnonia.megadrum.BuildConfig;
import com.belnonia.megadrum.R;
import com.belnonia.megadrum.features.settings.BugReportActivity;

import java.net.URLEncoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class BugReportSender implements Function1 {
    public final int channel;
    public final String message;
    public final AppInfo appInfo;
    public final BugReportActivity activity;

    public BugReportSender(int channel, AppInfo appInfo, BugReportActivity bugReportActivity, String message) {
        this.channel = channel;
        this.message = message;
        this.appInfo = appInfo;
        this.activity = bugReportActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            BugReportActivity bugReportActivity = this.activity;
            AppInfo appInfo = this.appInfo;
            String subject = this.message;
            // The callback argument is the user's text and goes to buildBody as its second
            // argument; a non-String argument fails the cast and leaves through the outer catch.
            String str2 = (String) obj;
            switch (this.channel) {
                case 0: {
                    // channel 0 sends the report through WhatsApp
                    int i = BugReportActivity.DEFAULT_FLAGS;
                    String encode = URLEncoder.encode(BugReportText.buildBody(subject, str2, appInfo), "UTF-8");
                    // URLEncoder turns spaces into '+' and a literal '+' into %2B, so every
                    // remaining '+' is a space; for example "a b+c" becomes "a+b%2Bc" and then
                    // "a%20b%2Bc".
                    Uri parse = Uri.parse("https://wa.me/15550100000?text=" + StringsKt.replace(encode, "+", "%20", false));
                    Intent intent = new Intent("android.intent.action.VIEW", parse);
                    // startActivity throws when no installed app handles the intent, so finish is
                    // skipped and the report screen stays open.
                    try {
                        bugReportActivity.startActivity(intent);
                        bugReportActivity.finish();
                    } catch (Exception unused) {
                        Toast.makeText(bugReportActivity, R.string.settings_whatsapp_fallback, 1).show();
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    // any other channel sends the report by e-mail
                    int i = BugReportActivity.DEFAULT_FLAGS;
                    String body = BugReportText.buildBody(subject, str2, appInfo);
                    // The subject is the app title plus the build's version name, encoded the same
                    // way as the body so that spaces come out as %20.
                    String encodedSubject = URLEncoder.encode("Bug \u2013 " + appInfo.title + " v" + BuildConfig.VERSION_NAME, "UTF-8");
                    String mailSubject = StringsKt.replace(encodedSubject, "+", "%20", false);
                    String encodedBody = URLEncoder.encode(body, "UTF-8");
                    Uri parse = Uri.parse("mailto:bugs@devteam.example?subject=" + mailSubject + "&body="
                            + StringsKt.replace(encodedBody, "+", "%20", false));
                    // SENDTO with a mailto URI is offered only to apps that handle mailto links,
                    // which is why its failure toast is about a missing e-mail app.
                    Intent intent = new Intent("android.intent.action.SENDTO", parse);
                    try {
                        bugReportActivity.startActivity(intent);
                        bugReportActivity.finish();
                    } catch (Exception unused) {
                        Toast.makeText(bugReportActivity, R.string.bug_report_no_email_app, 1).show();
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // URLEncoder.encode declares a checked UnsupportedEncodingException, which invoke
            // cannot declare; rethrow lets it and any other Throwable pass out unchanged.
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as-is; the
        // return type lets a caller write "throw rethrow(...)" so the compiler treats that branch
        // as ending.
        throw (T) thrown;
    }
}
