/*
 * The static helpers write bytes into a Context.getDir folder and turn a picked URI into a
 * readable path, copying content URIs into the cache. The instance method install expands a zip
 * kit next to its archive. None of them catch I/O errors, so failures reach the caller.
 */
package core.app.util.storage

import android.content.Context
import android.net.Uri
import java.io.File
import java.util.zip.ZipInputStream

/** The user kits' files: saving into the app's folders, reading a picked file, unpacking a kit file. */
class DrumKitStorage {
    companion object {
        /**
         * Writes [bytes] to [relativePath] in the app folder [dirName] (Context.getDir), making the
         * folders on the way. An existing file is kept unless [overwrite].
         */
        @JvmStatic
        fun saveToInternalStorage(bytes: ByteArray, dirName: String, relativePath: String?, overwrite: Boolean, context: Context): File {
            val file = File(context.getDir(dirName, Context.MODE_PRIVATE), relativePath!!)
            // With overwrite false an existing file is returned as it is, so repeated saves keep
            // the first copy.
            if (file.exists() && !overwrite) return file
            file.parentFile?.mkdirs()
            file.writeBytes(bytes)
            return file
        }

        /** A file path for [uri]: the path of a file: URI, else a copy of the content in the cache. */
        @JvmStatic
        fun getPathFromUri(context: Context, uri: Uri?): String {
            if (uri == null) return ""
            // A URI without a scheme is treated as a plain path.
            if (uri.scheme == null || uri.scheme == "file") return uri.path!!
            // The cache copy is named after the last part of the last path segment, so a second
            // picked file of the same name replaces the earlier copy.
            val copy = File(context.cacheDir, uri.lastPathSegment!!.substringAfterLast('/'))
            context.contentResolver.openInputStream(uri)!!.use { input -> copy.outputStream().use { input.copyTo(it) } }
            return copy.path
        }
    }

    /**
     * Unpacks the kit file [fileName] (a zip archive) in [folder] into a folder of the same name
     * less its [extension]: "kits/rock.megadrum" gives "kits/rock/" with the archive's entries.
     */
    fun install(folder: String, fileName: String, extension: String?) {
        val target = File(folder, fileName.removeSuffix(".$extension"))
        ZipInputStream(File(folder, fileName).inputStream()).use { zip ->
            generateSequence { zip.nextEntry }.forEach { entry ->
                val out = File(target, entry.name)
                // Directory entries are created explicitly; file entries also create their
                // parents, because an archive need not list its folders.
                if (entry.isDirectory) {
                    out.mkdirs()
                } else {
                    out.parentFile?.mkdirs()
                    out.outputStream().use { zip.copyTo(it) }
                }
            }
        }
    }
}
