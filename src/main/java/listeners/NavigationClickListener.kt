/*
 * Finishes the activity on any click. Only button 1 sets RESULT_OK first, so only continue reports
 * success to the caller.
 */
package listeners

import android.app.Activity
import android.view.View

/** The invite screen's back (0) and continue (1) buttons: both leave the screen. */
class NavigationClickListener(private val activity: Activity, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (id == 1) activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
