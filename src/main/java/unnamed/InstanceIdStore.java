/*
 * Opens a named preference store for an app handle and resolves its sender id. When the options
 * give no sender id, it falls back to a value taken from the app id. checkNotDeleted is called
 * before each read from the handle.
 */
package unnamed;

import android.content.Context;

public final class InstanceIdStore {
    public static final PrefixedKey publicKeyTag = new PrefixedKey("|S||P|");
    public static final PrefixedKey idKeyTag = new PrefixedKey("|S|id");
    public static final String[] SENDER_TYPES = {"*", "FCM", "GCM", ""};
    public final PreferenceStore store;
    public final String senderId;

    public InstanceIdStore(AppHandle app) {
        Object lock = PreferenceStore.LOCK;
        app.checkNotDeleted();
        Context context = app.context;
        this.store = new PreferenceStore(context, "com.google.android.gms.appid");
        app.checkNotDeleted();
        AppOptions options = app.options;
        String str = options.senderId;
        if (str == null) {
            app.checkNotDeleted();
            str = options.appId;
            // App ids starting with 1: or 2: must split into exactly four colon-separated parts,
            // and the second part becomes the sender id. For example, 1:123:android:abc gives 123,
            // while 1::android:abc or a three-part id gives null. Any other app id is used
            // unchanged.
            if (str.startsWith("1:") || str.startsWith("2:")) {
                String[] parts = str.split(":");
                if (parts.length != 4) {
                    str = null;
                } else {
                    str = parts[1];
                    if (str.isEmpty()) {
                        str = null;
                    }
                }
            }
        }
        this.senderId = str;
    }
}
