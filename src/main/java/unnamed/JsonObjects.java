/*
 * Provides getOrAddObject, which finds or creates a nested JSONObject in place, so callers can
 * write into a child without checking for it first.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Strings;

public abstract class JsonObjects {

    /** Returns the child object under the key, adding an empty one when it is missing. */
    public static JSONObject getOrAddObject(String key, JSONObject obj) {
        // optJSONObject also returns null when the key holds a non-object value, and put then
        // replaces that value.
        JSONObject existing = obj.optJSONObject(key);
        if (existing != null) {
            return existing;
        }
        JSONObject created = new JSONObject();
        try {
            // put stores the new child in obj itself, so later writes to the returned object show
            // up in obj.
            obj.put(key, created);
            return created;
        } catch (JSONException e) {
            // A failing put is rethrown as an unchecked exception, with the key in the message.
            throw new IllegalArgumentException(
                    Strings.concat("Failed adding a default object for key [", key, "]"), e);
        }
    }
}
