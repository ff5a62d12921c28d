/*
 * Builds the shared report text by plain concatenation, with blank lines around the user's text.
 */
package unnamed;

/** The text of a bug report, sent the same by WhatsApp and by e-mail. */
public final class BugReportText {
    /** The message line, the user's text, then the device, Android and locale lines. */
    public static String buildBody(String message, String text, AppInfo appInfo) {
        // Only the user's text is trimmed. The message and device fields go in unchanged.
        return message + "\n\n" + text.trim() + "\n\n"
                + "Device: " + appInfo.device + "\n"
                + "Android: " + appInfo.androidVersion + " (API " + appInfo.sdkVersion + ")\n"
                + "Locale: " + appInfo.locale;
    }

    private BugReportText() {}
}
