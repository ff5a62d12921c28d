/*
 * Dismisses the dialog and then finishes the host activity, whichever button was pressed. The
 * which argument is not read.
 */
package listeners

import android.app.Activity
import android.content.DialogInterface

/** "No" on the challenge rules: the challenge is declined and the screen closes. */
class InviteDialogCancelListener(private val id: Int, private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        activity.finish()
    }
}
