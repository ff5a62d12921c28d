/*
 * Parses the index response into PadListCallback items: the "images" array when id is 20, "sounds"
 * otherwise, with isImage set to match. A missing array gives an empty list, and an item without
 * name or file throws a JSONException.
 */
package callbacks

import android.app.Activity
import com.android.volley.Response
import org.json.JSONObject
import screens.PadListCallback

/**
 * The pads repository's index.json: {"images": [...], "sounds": [...]}, each item {"name", "file"}
 * with the file relative to the index. Request 20 lists the images, 21 the sounds.
 */
class RepoListener(private val activity: Activity, private val id: Int, private val callback: PadListCallback) :
    Response.Listener<String> {
    override fun onResponse(response: String) {
        val items = JSONObject(response).optJSONArray(if (id == 20) "images" else "sounds")
        callback.onItems(
            (0 until (items?.length() ?: 0)).map { items!!.getJSONObject(it) }
                .map { PadListCallback.Item(it.getString("name"), it.getString("file")) },
            isImage = id == 20,
        )
    }
}
