/*
 * Runs as a callback: copies the picked stream into the kit subfolder, using png when no extension
 * is given, then calls loadKitPads to show the new background.
 */
package editing

import android.net.Uri
import com.belnonia.megadrum.R
import com.belnonia.megadrum.activities.EditKitActivity
import java.io.File

/** Copies the picked image [uri] into the kit [kitPath] as its background.<extension> and reloads the kit. */
class BackgroundImport(
    private val activity: EditKitActivity,
    private val kitPath: String,
    private val uri: Uri,
    private val extension: String?,
) : () -> Unit {
    override fun invoke() {
        val folder = File(activity.internalDirectory, "$kitPath/${activity.getString(R.string.kit_subfolder)}")
        folder.mkdirs()
        // A null stream skips the copy, but the kit is still reloaded.
        activity.contentResolver.openInputStream(uri)?.use { input ->
            File(folder, "background.${extension ?: "png"}").outputStream().use { input.copyTo(it) }
        }
        activity.loadKitPads()
    }
}
