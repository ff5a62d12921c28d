/*
 * Logs each failure with the request id and the error's stack trace; it makes no retry and calls
 * nothing back.
 */
package listeners

import android.util.Log
import com.android.volley.Response
import com.android.volley.VolleyError

/** A failed request of the pads repository: logged; the list stays empty. */
class ErrorListener(private val id: Int) : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError) {
        Log.e("megadrum-logs", "pads repository request $id failed", error)
    }
}
