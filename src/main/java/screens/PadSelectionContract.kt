/*
 * Handles the file picked for a pad. It shows progress, works out an extension, clears the pad's
 * old files in the destination folder, copies the picked content in and returns to the kit editor.
 */
package screens

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultCallback
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import utils.IMAGE_EXTENSIONS
import utils.SOUND_EXTENSIONS
import java.io.File

/**
 * The user's own pad image (0) or sound (1), picked in the system picker: copied into the kit
 * folder [destination] as <padName>.<extension>, replacing the pad's file of another extension, and
 * returned to the kit editor with skipDownload (the file is already in place).
 */
class PadSelectionContract(
    private val progress: LinearLayout,
    private val fab: FloatingActionButton,
    private val recyclerView: RecyclerView,
    private val activity: Activity,
    private val destination: String?,
    private val padName: String?,
    private val id: Int,
) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(uri: Uri?) {
        // A cancelled picker gives a null uri. That, or a missing destination or pad name, returns
        // without changing anything.
        if (uri == null || destination == null || padName == null) return
        progress.visibility = View.VISIBLE
        fab.isEnabled = false
        // The extension comes from the MIME type first (image/jpeg gives jpg), then from the text
        // after the last dot of the last path segment, and finally png or wav by id.
        val extension = activity.contentResolver.getType(uri)?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
            ?: uri.lastPathSegment?.substringAfterLast('.', "")?.takeIf { it.isNotEmpty() }
            ?: if (id == 0) "png" else "wav"
        val folder = File(destination).apply { mkdirs() }
        (if (id == 0) IMAGE_EXTENSIONS else SOUND_EXTENSIONS).forEach { File(folder, "$padName.$it").delete() }
        activity.contentResolver.openInputStream(uri)?.use { input ->
            File(folder, "$padName.$extension").outputStream().use { input.copyTo(it) }
        }
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("padName", padName).putExtra("skipDownload", true))
        activity.finish()
    }
}
