/*
 * Turns a notification Intent into a relative route such as preaccess_loop/<id>, or into null when
 * no route applies. parseIntentSafe first tries two dedicated push extras and, failing that, falls
 * back to parseIntent. parseIntent infers the content type from several type-like extras,
 * accepting many spelling variants, or else from which id extra is present, and then takes the
 * first non-blank id. buildPreaccessPath maps the type to a prefix and URL-encodes the id. Any
 * Throwable raised during parsing makes the safe entry point return null.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

import kotlin.Result.Failure;
import kotlin.text.StringsKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.FlowKt;

public abstract class DeepLinkParser {
    /**
     * No replay and an 8-slot buffer; emitters suspend once the buffer is full. Outside code sees
     * only the read-only events view.
     */
    public static final MutableSharedFlow mutableEvents = SharedFlowKt.MutableSharedFlow(0, 8, BufferOverflow.SUSPEND);
    public static final SharedFlow events = FlowKt.asSharedFlow(mutableEvents);
    public static volatile String cachedValue;

    /**
     * Returns the first argument that is neither null nor blank, trimmed, or null when there is
     * none. Example: (null, "  ", " ab ") gives "ab".
     */
    public static String firstNonBlank(String... values) {
        String result = null;
        int length = values.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            String candidate = values[i];
            if (candidate != null && !StringsKt.isBlank(candidate)) {
                result = candidate;
                break;
            }
            i++;
        }
        if (result != null) {
            return StringsKt.trim((CharSequence) result).toString();
        }
        return null;
    }

    /**
     * Returns null for a null or blank id, a null type, or a type outside the three recognized
     * ones. Each hash case also checks equals, so a hash collision cannot select the wrong prefix.
     */
    public static String buildPreaccessPath(String type, String id) {
        if (id != null && !StringsKt.isBlank(id)) {
            String encodedId = Uri.encode(id);
            if (type == null) {
                return null;
            }
            switch (type.hashCode()) {
                case -1106203336:
                    if (!type.equals("lesson")) {
                        break;
                    } else {
                        return "preaccess_lesson/".concat(encodedId);
                    }
                case 106198:
                    if (!type.equals("")) {
                        break;
                    } else {
                        return "preaccess_kit/".concat(encodedId);
                    }
                case 3327652:
                    if (!type.equals("loop")) {
                        break;
                    } else {
                        return "preaccess_loop/".concat(encodedId);
                    }
            }
        }
        return null;
    }

    public static String parseIntent(Intent intent) {
        String genericId = intent.getStringExtra("");
        String loopId = intent.getStringExtra("loopId");
        String lessonId = intent.getStringExtra("lessonId");
        String rawType = firstNonBlank(intent.getStringExtra("type"), intent.getStringExtra("notificationType"), intent.getStringExtra("kind"));
        String target = null;
        // Lower-casing uses Locale.ROOT so the result does not depend on the device locale, and
        // hyphens become underscores. Example: "New-Lesson" becomes "new_lesson".
        String normalizedType = rawType != null ? rawType.toLowerCase(Locale.ROOT).replace('-', '_') : null;
        if (normalizedType != null) {
            switch (normalizedType) {
                case "lesson":
                case "nova_licao":
                case "licao":
                case "li\u00e7\u00e3o":
                case "newlesson":
                case "new_lesson":
                    target = "lesson";
                    break;
                case "kit":
                case "newkit":
                case "novo_kit":
                case "new_kit":
                    target = "";
                    break;
                case "loop":
                case "novo_loop":
                case "new_loop":
                case "newloop":
                    target = "loop";
                    break;
            }
        }
        // When no type extra is recognized, the first non-blank id extra decides the type, checked
        // in the order generic, loop, lesson.
        if (target == null) {
            if (genericId != null && !StringsKt.isBlank(genericId)) {
                target = "";
            } else if (loopId == null || StringsKt.isBlank(loopId)) {
                target = (lessonId == null || StringsKt.isBlank(lessonId)) ? null : "lesson";
            } else {
                target = "loop";
            }
        }
        if (target == null) {
            return null;
        }
        // The id is the first non-blank of the id extras, with resourceId last, so the type and
        // the id can come from different extras.
        return buildPreaccessPath(target, firstNonBlank(genericId, loopId, lessonId, intent.getStringExtra(""), intent.getStringExtra("resourceId")));
    }

    /**
     * A null intent returns null. The dedicated md_push extras win when they build a path. Any
     * Throwable is wrapped in Failure and then mapped to null, so callers never receive an
     * exception from this method.
     */
    public static String parseIntentSafe(Intent intent) {
        Object result;
        if (intent == null) {
            return null;
        }
        try {
            String path = buildPreaccessPath(intent.getStringExtra("md_push_type"), intent.getStringExtra("md_push_id"));
            if (path == null) {
                path = parseIntent(intent);
            }
            result = path;
        } catch (Throwable th) {
            result = new Failure(th);
        }
        if (result instanceof Failure) {
            return null;
        }
        return (String) result;
    }
}
