/*
 * Writes one recording's JSON on a new thread. execute starts that thread and returns it, so a
 * caller can join it to wait for the write. save creates the named folder and writes name,
 * kitPath, isBuiltInKit and the parsed events.
 */
package app.core.recording.tasks

import android.content.Context

import org.json.JSONArray
import org.json.JSONObject

import java.io.File

/**
 * Saves a recording of pad hits in the background: <recordings dir>/<name>/<name>.json holds the
 * kit the hits were played on and the hits ({sound, interval} in milliseconds after the one before).
 */
class saveRecordingFile(
    context: Context,
    private val name: String,
    private val kitPath: String,
    private val isBuiltInKit: Boolean,
    private val eventsJson: String
) {
    /**
     * getDir creates the private folder if it does not exist yet.
     */
    private val recordingsDir: File = context.getDir("recordings", Context.MODE_PRIVATE)

    fun execute(): Thread = Thread { save() }.apply { start() }

    private fun save() {
        val folder = File(recordingsDir, name)
        folder.mkdirs()
        val recording = JSONObject()
        recording.put("name", name)
        recording.put("kitPath", kitPath)
        recording.put("isBuiltInKit", isBuiltInKit)
        // eventsJson must parse as a JSON array; otherwise JSONArray throws on the background
        // thread and nothing is written.
        recording.put("events", JSONArray(eventsJson))
        // Saving again under the same name overwrites the file.
        File(folder, "$name.json").writeText(recording.toString())
    }
}
