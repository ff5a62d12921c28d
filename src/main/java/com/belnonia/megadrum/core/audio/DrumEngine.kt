/*
 * Wraps the native 'instrument' library, loaded once by the companion's init, in a Kotlin class
 * whose methods mostly pass calls straight through to private external functions. The class holds
 * no instance fields, so all playback, pad sample, metronome, backing-track and recording state
 * sits behind the native calls. A few wrappers add work of their own: the stream is always set up
 * with two channels, and each sample file is read from disk and sent to native code with centred
 * pan.
 */
package com.belnonia.megadrum.core.audio

import android.util.Log
import java.io.File
import java.io.IOException
import unnamed.ReflectionTypeHelper.reportToCrashlytics

class DrumEngine {
    /**
     * A native method that is implemented by the 'instrument' native library.
     */
    fun setupAudioStream() = setupAudioStreamNative(NUM_PLAY_CHANNELS)
    fun startAudioStream() = startAudioStreamNative()
    fun teardownAudioStream() = teardownAudioStreamNative()
    /**
     * External functions, public and private, are bound through JNI by class and method name, so
     * renaming one or moving the class to another package stops it linking when called.
     */
    external fun restartStream()
    external fun trigger(index: Int)
    external fun stopPad(index: Int)
    external fun setDefaultStreamValues(sampleRate: Int, framesPerBurst: Int)
    external fun getOutputReset(): Boolean
    external fun clearOutputReset()
    external fun setGain(index: Int, gain: Float)
    external fun getGain(index: Int): Float
    external fun setPan(index: Int, pan: Float)
    external fun getPan(index: Int): Float

    /**
     * loadWavFile is evaluated before allSuccess, so every path is tried even after a failure. The
     * result is true only if every read succeeded, and it is also true for an empty list. For
     * three paths whose second is missing, slots 0 and 2 are loaded, slot 1 is skipped and the
     * method returns false.
     */
    fun loadWavFiles(absoluteFilePaths: List<String>): Boolean =
        absoluteFilePaths.foldIndexed(true) { index, allSuccess, path -> loadWavFile(path, index) && allSuccess }

    /**
     * Reads the whole file into memory and hands the raw bytes to native code. Only IOException is
     * caught, and the native load returns nothing, so true means the file was read, not that
     * native code accepted the bytes.
     */
    private fun loadWavFile(path: String, index: Int): Boolean {
        try {
            val bytes = File(path).readBytes()
            // Each file is loaded at its position in the list, with centred pan.
            loadWavAssetNative(bytes, index, PAN_CENTER)
            return true
        } catch (e: IOException) {
            // Logs and reports the failure with no extra attributes, then returns false so
            // loadWavFiles carries on with the next path.
            Log.e(TAG, "Falha ao ler WAV: $path", e)
            reportToCrashlytics(e, "Falha ao ler WAV: $path", emptyMap<String, Any>())
            return false
        }
    }

    fun unloadWavAssets() = unloadWavAssetsNative()
    fun startMetronome() = startMetronomeNative()
    fun stopMetronome() = stopMetronomeNative()
    fun isMetronomeRunning(): Boolean = isMetronomeRunningNative()
    fun setMetronomeBpm(bpm: Int) = setMetronomeBpmNative(bpm)
    fun setMetronomeVolume(volume: Float) = setMetronomeVolumeNative(volume)
    fun startBacking() = startBackingTrackNative()
    fun stopBacking() = stopBackingTrackNative()
    fun abortBackingTrack() = abortBackingTrackNative()
    fun resumeBacking() = resumeBackingTrackNative()
    fun isBackingPlaying(): Boolean = isBackingPlayingNative()
    fun clearBacking() = clearBackingTrackNative()
    fun setBackingVolume(volume: Float) = setBackingTrackVolumeNative(volume)

    /** Acrescenta áudio decodificado do backing (PCM16 estéreo intercalado). */
    fun appendBackingTrack(pcm16Stereo: ShortArray, numFrames: Int): Boolean =
        appendBackingTrackNative(pcm16Stereo, numFrames)

    fun backingPositionMs(): Long = getBackingPositionMsNative()
    fun backingDurationMs(): Long = getBackingDurationMsNative()
    fun seekBackingMs(ms: Long) = seekBackingMsNative(ms)
    fun wasBackingTruncated(): Boolean = wasBackingTruncatedNative()

    /* Gravação em arquivo no disco. */
    fun startRecording(absolutePath: String): Boolean = startRecordingNative(absolutePath)
    fun stopRecording() = stopRecordingNative()
    fun isRecording(): Boolean = isRecordingNative()

    /**
     * Streaming do backing. [beginBackingTrack] prepara a reprodução;
     * [appendBackingTrack] alimenta os frames conforme produzidos (devolve
     * `false` em falha); [endBackingTrack] sinaliza o fim.
     */
    fun beginBackingTrack(srcSampleRate: Int, loop: Boolean, estimatedFrames: Long, maxFrames: Long): Boolean =
        beginBackingTrackNative(srcSampleRate, loop, estimatedFrames, maxFrames)

    fun endBackingTrack(): Long = endBackingTrackNative()

    companion object {
        private const val TAG = "DrumEngine"

        const val NUM_SAMPLE_CHANNELS = 1 // mono
        const val NUM_PLAY_CHANNELS = 2 // stereo
        const val PAN_CENTER = 0.0f

        /**
         * Load the native library.
         */
        init {
            // Runs when DrumEngine is first initialised, before any instance exists, so every
            // external call finds the library already loaded. If the library cannot be found,
            // loadLibrary throws UnsatisfiedLinkError at this point.
            System.loadLibrary("instrument")
        }
    }

    private external fun setupAudioStreamNative(numChannels: Int)
    private external fun startAudioStreamNative()
    private external fun teardownAudioStreamNative()
    private external fun loadWavAssetNative(wavBytes: ByteArray, index: Int, pan: Float)
    private external fun unloadWavAssetsNative()
    private external fun startMetronomeNative()
    private external fun stopMetronomeNative()
    private external fun isMetronomeRunningNative(): Boolean
    private external fun setMetronomeBpmNative(bpm: Int)
    private external fun setMetronomeVolumeNative(volume: Float)
    private external fun startBackingTrackNative()
    private external fun stopBackingTrackNative()
    private external fun abortBackingTrackNative()
    private external fun resumeBackingTrackNative()
    private external fun isBackingPlayingNative(): Boolean
    private external fun clearBackingTrackNative()
    private external fun setBackingTrackVolumeNative(volume: Float)
    /**
     * The PCM is interleaved stereo, so numFrames counts left-right pairs: 1024 frames occupy 2048
     * entries of pcm.
     */
    private external fun appendBackingTrackNative(pcm: ShortArray, numFrames: Int): Boolean
    private external fun getBackingPositionMsNative(): Long
    private external fun getBackingDurationMsNative(): Long
    private external fun seekBackingMsNative(ms: Long)
    private external fun wasBackingTruncatedNative(): Boolean
    private external fun startRecordingNative(path: String): Boolean
    private external fun stopRecordingNative()
    private external fun isRecordingNative(): Boolean
    private external fun beginBackingTrackNative(
        srcRate: Int, loop: Boolean, estimatedFrames: Long, maxFrames: Long,
    ): Boolean
    private external fun endBackingTrackNative(): Long
}
