/*
 * Downloads a kit's files one at a time into the kit's directory as a producer block, so the
 * collector receives progress after each file. A file is fetched again only when it is missing or
 * its sidecar names a different URL. Each download goes to a part file that is then moved into
 * place, so a half-written download never sits under the target name. A failing fetch throws and
 * ends the flow without further progress.
 */
package unnamed

import android.content.Context
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.isSuccess
import io.ktor.utils.io.jvm.javaio.toInputStream
import java.io.File
import java.io.IOException
import java.net.URI
import kotlinx.coroutines.channels.ProducerScope

/**
 * The download of a kit's files (KitFiles.createKitFlow): each (file, URL) of
 * KitFiles.buildEntries is fetched into "<file>.part", moved into place and its sidecar written
 * with the URL; a file already fetched from the same URL is kept. Sends KitProgress(done, total)
 * after each file.
 */
class KitFlowBlock(
    private val context: Context,
    private val kit: KitDescriptor,
    private val pieces: List<*>,
) : suspend (ProducerScope<Any>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<Any>) {
        val dir = KitFiles.kitDirectory(context, kit.id)
        dir.mkdirs()
        val entries = KitFiles.buildEntries(kit, pieces)
        // The first progress, for example 0 of 12, is sent before any fetch, so a collector can
        // show the total at once.
        scope.send(KitProgress(0, entries.size))
        entries.forEachIndexed { index, (name, url) ->
            val target = File(dir, name)
            val sidecar = KitFiles.sourceUrlFile(target)
            // For example, an existing snare.wav whose sidecar still holds the same URL is kept
            // and only counted, while a changed URL fetches the file again.
            if (!target.exists() || KitFiles.readSourceUrl(sidecar) != url) {
                val part = File(dir, "$name.part")
                fetch(url, part)
                // When renameTo returns false, the part is copied over the target and then
                // deleted, which gives the same end state.
                if (!part.renameTo(target)) {
                    part.copyTo(target, overwrite = true)
                    part.delete()
                }
                // The sidecar is written last, so a crash before this line leaves the file to be
                // fetched again next time.
                sidecar.writeText(url)
            }
            // Kept files count too, so done reaches total even when nothing was fetched.
            scope.send(KitProgress(index + 1, entries.size))
        }
    }

    private suspend fun fetch(url: String, into: File) {
        // file: URLs are copied from local storage without using the HTTP client.
        if (url.startsWith("file:")) {
            File(URI(url)).copyTo(into, overwrite = true)
            return
        }
        val response = KitFiles.kitCache.get(url)
        // Any status outside the 2xx range throws an IOException naming the code and the URL, for
        // example HTTP 404.
        if (!response.status.isSuccess()) throw IOException("HTTP ${response.status.value} for $url")
        // The body is streamed into the part file, and both streams are closed when the copy ends.
        response.bodyAsChannel().toInputStream().use { input ->
            into.outputStream().use { input.copyTo(it) }
        }
    }
}
