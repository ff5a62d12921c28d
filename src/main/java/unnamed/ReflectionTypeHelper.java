/*
 * Sends non-fatal errors to Firebase Crashlytics together with key-value context, and also writes
 * them to the Android log. logSilentFailure wraps a tag and message into a ReportableException,
 * adds a silent_failure entry to the context, and hands everything to reportToCrashlytics.
 */
package unnamed;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's crash reporting. The library members of this class are in
 * ReflectionTypeHelperLibrary.java, kept out of the build.
 */
public final class ReflectionTypeHelper {

    public static final void reportToCrashlytics(final Throwable error, final String message, final Map<String, ?> map) {
        try {
            final FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
            for (final Map.Entry<String, ?> entry : map.entrySet()) {
                final String key = entry.getKey();
                final Object value = entry.getValue();
                String text;
                // Both a null value and a null toString result become the text "null", since
                // custom keys are set as strings.
                if (value == null || (text = value.toString()) == null) {
                    text = "null";
                }
                instance.setCustomKey(key, text);
            }
            instance.log(message);
            instance.recordException(error);
        }
        catch (final Throwable ignored) {
            // Crash reporting must never fail the caller.
        }
        // Runs outside the try block, so the log line is written even if Crashlytics throws.
        Log.w("CrashReporter", message, error);
    }

    public static final void logSilentFailure(final String tag, final String message, Map<String, ?> map) {
        final ReportableException exception = new ReportableException(Strings.join(tag, ": ", message), 3);
        // An empty map is replaced by a single-entry map, so the caller's map is left untouched.
        if (map.isEmpty()) {
            map = Collections.singletonMap("silent_failure", tag);
        }
        else {
            // Copies into a LinkedHashMap so the caller's map is not modified and entry order is
            // kept; an existing silent_failure key is overwritten by the tag.
            final LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<String, Object>(map);
            linkedHashMap.put("silent_failure", tag);
            map = linkedHashMap;
        }
        reportToCrashlytics(exception, message, map);
    }
}
