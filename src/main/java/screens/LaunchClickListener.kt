/*
 * Opens the system content picker through the launcher, filtered by MIME type.
 */
package screens

import android.view.View
import androidx.activity.result.ActivityResultLauncher

/** The upload button: opens the system picker for an image (1) or a sound (2). */
class LaunchClickListener(private val launcher: ActivityResultLauncher<String>, private val id: Int) : View.OnClickListener {
    /**
     * Any id other than 1 asks for audio.
     */
    override fun onClick(v: View) = launcher.launch(if (id == 1) "image/*" else "audio/*")
}
