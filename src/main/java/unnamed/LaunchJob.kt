/*
 * A suspend block clears the app's local data off the calling thread, then clears the busy and
 * dialog flags whatever happens.
 */
package unnamed

import android.content.Context
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The clear-data dialog's confirm (ScreenAction's default case, kind 3): deletes the app's files
 * (kits, recordings, catalog cache) and empties its preferences, then ends the busy state and
 * closes the dialog.
 */
class LaunchJob(
    @JvmField val context: Context,
    @JvmField val busy: ComposeState,
    @JvmField val dialog: ComposeState,
    continuation: Any?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The file and preference work runs on the IO dispatcher, so the caller's thread is
            // not blocked.
            withContext(Dispatchers.IO) {
                // Only the children are deleted, and the directories themselves stay. listFiles
                // gives null for an unreadable directory, which skips it.
                context.filesDir.listFiles()?.forEach { it.deleteRecursively() }
                context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
                File(context.applicationInfo.dataDir, "shared_prefs").list()?.forEach {
                    // A file "settings.xml" maps to the preferences name "settings". commit writes
                    // synchronously, which suits this IO context.
                    context.getSharedPreferences(it.removeSuffix(".xml"), 0).edit().clear().commit()
                }
            }
        } finally {
            // Being in finally, the reset also runs when deletion throws or the coroutine is
            // cancelled.
            busy.value = false
            dialog.value = false
        }
    }
}
