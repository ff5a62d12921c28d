/*
 * Takes the edit text's value as the new kit name, in memory and on disk.
 */
package editing

import android.content.DialogInterface
import android.widget.EditText
import com.belnonia.megadrum.R
import com.belnonia.megadrum.activities.EditKitActivity
import org.json.JSONObject
import java.io.File

/** OK on the kit name dialog: names the kit and saves the name in its kit.json. */
class KitNameClickListener(private val activity: EditKitActivity, private val editText: EditText, private val id: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val name = editText.text.toString()
        activity.currentKit.name = name
        val folder = File(activity.internalDirectory, "${activity.currentKit.path}/${activity.getString(R.string.kit_subfolder)}")
        folder.mkdirs()
        val file = File(folder, "kit.json")
        // An existing kit.json is parsed and only its name key is replaced, so its other keys
        // stay; empty text is saved as an empty name.
        val json = if (file.isFile) JSONObject(file.readText()) else JSONObject()
        file.writeText(json.put("name", name).toString())
        dialog.dismiss()
    }
}
