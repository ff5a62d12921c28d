/*
 * Builds a coroutine body: the download and the file writes run in the launching scope, and the UI
 * changes are posted to the main thread afterwards. The outcome is a single boolean, so a failed
 * download only hides the spinner.
 */
package editing

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.belnonia.megadrum.R
import com.belnonia.megadrum.activities.EditKitActivity
import kotlinx.coroutines.CoroutineScope
import listeners.KitEvent
import utils.IMAGE_EXTENSIONS
import utils.SOUND_EXTENSIONS
import java.io.File
import java.net.URL

/**
 * Downloads a pad's image or sound [url] into the kit being edited as <padName>.<extension> (a
 * left-handed image as <padName>_left_handed.<extension>), replacing the pad's file of another
 * extension; then shows the image in the pad dialog's preview and reloads the kit.
 */
@Suppress("FunctionName")
fun PadMediaDownload(
    activity: EditKitActivity,
    url: String,
    isLeftHanded: Boolean,
    padName: String,
    isImage: Boolean,
    imageView: ImageView,
    progressBar: ProgressBar,
): suspend CoroutineScope.() -> Unit = {
    val folder = File(activity.internalDirectory, "${activity.currentKit.path}/${activity.getString(R.string.kit_subfolder)}")
    val base = if (isImage && isLeftHanded) "${padName}_left_handed" else padName
    val extension = url.substringAfterLast('/').substringAfterLast('.', if (isImage) "png" else "wav")
    val file = File(folder, "$base.$extension")
    val saved = try {
        // The whole body is read before anything is deleted, so a failed download leaves the pad's
        // old file in place.
        val bytes = URL(url).openStream().use { it.readBytes() }
        folder.mkdirs()
        // Every known extension of the kind is deleted first, so replacing snare.wav with
        // snare.mp3 leaves a single sound file for the pad.
        val replaced = if (isImage) IMAGE_EXTENSIONS else SOUND_EXTENSIONS
        replaced.forEach { File(folder, "$base.$it").delete() }
        file.writeBytes(bytes)
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
    activity.runOnUiThread {
        progressBar.visibility = View.GONE
        imageView.visibility = View.VISIBLE
        // On failure the preview shows again with its old image, and the kit isn't notified.
        if (!saved) return@runOnUiThread
        if (isImage) imageView.setImageDrawable(android.graphics.drawable.Drawable.createFromPath(file.path))
        activity.onKitUpdated(KitEvent(padName, file))
    }
}
