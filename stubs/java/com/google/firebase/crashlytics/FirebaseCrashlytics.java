// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics): keeps the custom
// keys and log lines of the session and, while collection is on (the default), writes each recorded
// exception with them to stderr.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private final Map<String, String> keys = new LinkedHashMap<>();
    private final List<String> logs = new ArrayList<>();
    private boolean collectionEnabled = true;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void setCustomKey(String key, String value) {
        keys.put(key, value);
    }

    public synchronized void log(String message) {
        logs.add(message);
    }

    public synchronized void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public synchronized void recordException(Throwable throwable) {
        // This drops the exception, while Crashlytics with collection off keeps unsent reports on
        // the device until collection is turned on.
        if (!collectionEnabled) return;
        System.err.println("Crashlytics: " + throwable + " keys=" + keys + " log=" + logs);
    }
}
