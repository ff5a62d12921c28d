/*
 * Makes audio work in the Robolectric sandbox. registerDecoder sets up an "audio/raw" codec that
 * copies its input to its output. addWav and addCatalogLoops parse a WAV's fmt and data chunks
 * into an extractor track. playFiles gives MediaPlayer a duration for each source. registerDecoder
 * and the track additions are meant to run after the sandbox starts, as AppHost.run and
 * AppHost.pick call them.
 */
package com.belnonia.megadrum.host

import android.content.Context
import android.media.MediaFormat
import android.net.Uri
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * The host's part of media on this machine: Robolectric's MediaExtractor serves only the tracks
 * registered here, and its MediaCodec only the decoders registered here. A WAV file's track is
 * its PCM data as "audio/raw" with the file's rate, channels and length; the raw decoder hands
 * its input on as output, as Android's raw decoder does. The app's AudioDecoder does the rest.
 */
object MediaTracks {
    /**
     * Size in bytes of both the input and the output buffers of the raw codec.
     */
    private const val BUFFER = 16384

    /** Registers the raw decoder once per sandbox (codecs are reset with it). */
    fun registerDecoder() {
        ShadowMediaCodec.addDecoder(
            MediaFormat.MIMETYPE_AUDIO_RAW,
            ShadowMediaCodec.CodecConfig(BUFFER, BUFFER) { input, output -> output.put(input) },
        )
    }

    /** The WAV file's track under a path or URL, as MediaExtractor.setDataSource(String) names it. */
    fun addWav(source: String, wav: File) = add(DataSource.toDataSource(source), wav)

    /** The WAV file's track under a content or file uri (MediaExtractor.setDataSource(Context, Uri, ...)). */
    fun addWav(context: Context, uri: Uri, wav: File) = add(DataSource.toDataSource(context, uri, null), wav)

    /** Every loop audio file of the catalog stand-in, under the URL the catalog names it by. */
    fun addCatalogLoops(baseUrl: String, catalogDir: File = File("stubs/catalog")) {
        // listFiles returns null when the folder is missing, and then nothing is registered. The
        // default folder is relative to the working directory.
        File(catalogDir, "files/loops").listFiles { f -> f.name.endsWith(".wav") }?.forEach {
            addWav("$baseUrl/files/loops/${it.name}", it)
        }
    }

    /**
     * MediaPlayer plays a WAV file in dir for its own length (PCM16 after the 44-byte header that
     * the app's engine writes), as Android would play the file; any other media for one second.
     */
    fun playFiles(dir: File) = ShadowMediaPlayer.setMediaInfoProvider { source ->
        val wav = dir.listFiles { f -> f.name.endsWith(".wav") }?.firstOrNull { DataSource.toDataSource(it.path) == source }
        // Byte 22 (channels) and byte 24 (rate) of the header give bytes per second as rate ×
        // channels × 2. For example, 176,444 bytes of 44100 Hz stereo give (176444 − 44) × 1000 /
        // 176400 = 1000 ms.
        val millis = wav?.let { f ->
            val header = ByteBuffer.wrap(f.inputStream().use { it.readNBytes(44) }).order(ByteOrder.LITTLE_ENDIAN)
            ((f.length() - 44) * 1000 / (header.getInt(24) * header.getShort(22) * 2)).toInt()
        }
        // A source that matches no WAV in dir, or a dir that does not exist, plays for 1000 ms.
        ShadowMediaPlayer.MediaInfo(millis ?: 1000, 0)
    }

    private fun add(source: DataSource, wav: File) {
        val bytes = ByteBuffer.wrap(wav.readBytes()).order(ByteOrder.LITTLE_ENDIAN)
        var channels = 1
        var rate = 44100
        var pcm = ByteArray(0)
        // Chunks start after the 12-byte RIFF header; without a fmt chunk the track is mono at
        // 44100 Hz.
        var pos = 12
        while (pos + 8 <= bytes.limit()) {
            val id = String(bytes.array(), pos, 4, Charsets.US_ASCII)
            val size = bytes.getInt(pos + 4)
            if (id == "fmt ") {
                // Within the fmt chunk, channels sit 10 bytes and the rate 12 bytes after the
                // chunk id.
                channels = bytes.getShort(pos + 10).toInt()
                rate = bytes.getInt(pos + 12)
            } else if (id == "data") {
                // The data is cut at the end of the file when the chunk's size claims more.
                pcm = bytes.array().copyOfRange(pos + 8, minOf(pos + 8 + size, bytes.limit()))
            }
            // Chunks are padded to even length, so a 15-byte chunk advances 8 + 15 + 1 = 24 bytes.
            pos += 8 + size + (size and 1)
        }
        val format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_RAW, rate, channels)
        // Duration in microseconds, counting 16-bit samples: 88,200 bytes of stereo at 44100 Hz
        // give 22,050 frames, which is 500,000 µs.
        format.setLong(MediaFormat.KEY_DURATION, pcm.size / (2L * channels) * 1_000_000L / rate)
        ShadowMediaExtractor.addTrack(source, format, pcm)
    }
}
