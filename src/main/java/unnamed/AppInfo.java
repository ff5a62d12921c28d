/*
 * Immutable value: every field is public and final and is set once by the constructor.
 */
package unnamed;

/**
 * What the bug report states about the app and the device: the Android SDK level, the app's
 * name, the Android release, the device label, the locale tag and whether the user is premium.
 */
public final class AppInfo {
    public final int sdkVersion;
    public final String title;
    public final String androidVersion;
    public final String device;
    public final String locale;
    public final boolean premium;

    /**
     * Arguments come in field order: sdkVersion, title, androidVersion, device, locale, premium.
     * Nothing is checked.
     */
    public AppInfo(int sdkVersion, String title, String androidVersion, String device, String locale, boolean premium) {
        this.sdkVersion = sdkVersion;
        this.title = title;
        this.androidVersion = androidVersion;
        this.device = device;
        this.locale = locale;
        this.premium = premium;
    }
}
