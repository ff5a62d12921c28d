/*
 * Dismisses the dialog without reading any input, so neither the kit nor its kit.json changes.
 */
package editing

import android.content.DialogInterface
import com.belnonia.megadrum.activities.EditKitActivity

/** Cancel on the kit name dialog: the kit keeps its name. */
class KitNameCancelListener(private val id: Int, private val activity: EditKitActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
