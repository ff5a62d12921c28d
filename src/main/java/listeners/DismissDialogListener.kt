/*
 * Dismisses the dialog it is attached to, whatever button was pressed.
 */
package listeners

import android.content.DialogInterface

/** Closes the dialog. */
class DismissDialogListener(private val id: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
