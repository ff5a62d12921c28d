/*
 * Supplies the on-disk layout and the audio plumbing for user kits. Folder lookups create their
 * folders on every call. Leftover cover files are picked out by name. Decoded PCM arrives through
 * the sink callbacks into an array that grows as needed, and WAV header fields are written
 * little-endian.
 */
package unnamed

import android.content.Context
import java.io.File
import java.io.FileFilter
import java.io.RandomAccessFile
import kotlinx.serialization.json.Json

/**
 * Where the user's kits are kept: each kit's JSON at user_kits/<id>.json under the app's files,
 * its own files (cover, sounds) in user_kits/<id>/, and the JSON format they are written in.
 */
object CacheDirs {
    @JvmField
    val json = Json { ignoreUnknownKeys = true }

    @JvmStatic
    fun kitsDir(context: Context): File = File(context.filesDir, "user_kits").apply { mkdirs() }

    @JvmStatic
    fun kitDir(context: Context, kitId: String): File = File(kitsDir(context), kitId).apply { mkdirs() }
}

/** The files of a kit's folder that a save leaves behind: covers (and their .tmp) other than the kit's cover. */
class OrphanFileFilter(private val coverPath: String?) : FileFilter {
    /**
     * Matches by the cover_ name prefix and compares absolute paths, so coverPath must be absolute
     * for the current cover to be spared; a null coverPath spares no cover.
     */
    override fun accept(file: File): Boolean = file.name.startsWith("cover_") && file.absolutePath != coverPath
}

/** Collects a decode's interleaved stereo PCM16 in memory, growing as samples arrive. */
class PcmBuffer(@JvmField var length: Int) : PcmSink {
    @JvmField var samples = ShortArray(0)
    @JvmField var sampleRate = 44100

    override fun onFormat(rate: Int, durationUs: Long): Boolean {
        sampleRate = rate
        return true
    }

    override fun onSamples(samples: ShortArray, frames: Int): Boolean {
        val count = frames * 2
        // Grows to twice the old size, or to exactly what is needed if that is more. Starting
        // empty, 1024 frames need 2048 shorts, so the array becomes 2048; the next 1024 frames
        // need 4096, which doubling also gives.
        if (length + count > this.samples.size) this.samples = this.samples.copyOf(maxOf(length + count, this.samples.size * 2))
        System.arraycopy(samples, 0, this.samples, length, count)
        length += count
        return true
    }
}

/** Decoded interleaved stereo PCM16: frameCount frames at sampleRate. */
class StereoPcm(@JvmField val samples: ShortArray, @JvmField val frameCount: Int, @JvmField val sampleRate: Int)

/** Little-endian fields of a WAV header. */
object WavWriter {
    @JvmStatic
    fun writeIntLE(out: RandomAccessFile, value: Int) {
        // Writes the lowest byte first, since toByte keeps only the low 8 bits of each shift;
        // 0x01020304 becomes 04 03 02 01.
        out.write(byteArrayOf(value.toByte(), (value shr 8).toByte(), (value shr 16).toByte(), (value shr 24).toByte()))
    }

    @JvmStatic
    fun writeShortLE(out: RandomAccessFile, value: Int) {
        out.write(byteArrayOf(value.toByte(), (value shr 8).toByte()))
    }
}
