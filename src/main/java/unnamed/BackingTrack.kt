/*
 * Describes backing-track requests and decodes one into the drum engine's backing buffer.
 * decodeBackingTrack maps the request's AccompSource to an AudioSource and sizes a frame limit
 * from the decoder's buffer size. It then hands a BackingTrackSink to AudioDecoder, which feeds it
 * the format and the PCM blocks. Shared Ref cells tell the function afterwards whether the track
 * began and whether playback started. From those it closes the engine's track, calls onReplaced
 * and picks the result.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.jvm.internal.Ref

/** Where a backing track comes from; name() is the kind logged with a failed or truncated load. */
sealed interface AccompSource {
    fun name(): String
}

/** A catalog loop, by the URL of its audio file. */
class LoopSource(@JvmField val url: String) : AccompSource {
    override fun name() = "loop"
}

/** An audio file picked on the device, by its content or file uri. */
class DeviceSource(@JvmField val uri: String) : AccompSource {
    override fun name() = "device"
}

/** A backing track to play along with: its title, its source, and whether it loops. */
class PlayRequest(@JvmField val name: String, @JvmField val source: AccompSource, @JvmField val loop: Boolean) {
    /** Two requests with the same key decode to the same PCM, so the loaded one is kept. */
    fun key(): String = "${source.name()}:${
        when (source) {
            is LoopSource -> source.url
            is DeviceSource -> source.uri
        }
    }:$loop"
}

/** The backing track chosen on the music screen for the play screen; null when none. */
object PlaybackEvents {
    @JvmField
    val events = MutableStateFlow<PlayRequest?>(null)
}

/** What AudioDecoder reads: a path or URL, or a content uri. */
sealed interface AudioSource

/**
 * The path or URL string is kept as given; a LoopSource url arrives here unchanged.
 */
class PathSource(@JvmField val path: String) : AudioSource

class UriSource(@JvmField val uri: Uri) : AudioSource

/** Takes the decoder's output: the format once, then blocks of interleaved 16-bit stereo frames. */
interface PcmSink {
    fun onFormat(rate: Int, durationUs: Long): Boolean
    fun onSamples(samples: ShortArray, frames: Int): Boolean
}

/** The memory the backing track may take, with the device's total memory, both in bytes. */
class BackingBudget(@JvmField val budgetBytes: Long, @JvmField val totalRamBytes: Long)

/**
 * Every call to decodeBackingTrack ends in exactly one of the three results below.
 */
sealed interface BackingLoadResult

/** The load was cancelled before it finished: nothing to report. */
object BackingLoadSkipped : BackingLoadResult

/**
 * reason is "open" when the track never began in the engine, and "decode" when decoding failed
 * after it began.
 */
class BackingLoadFailed(@JvmField val reason: String) : BackingLoadResult

/**
 * truncated is read from the engine after decoding ends, and budget is the one the load was sized
 * with.
 */
class BackingLoaded(@JvmField val truncated: Boolean, @JvmField val budget: BackingBudget) : BackingLoadResult

/**
 * Decodes the request's audio into the engine's backing track, streaming it as it decodes. The
 * track holds at most AudioDecoder.maxBufferSize bytes of stereo PCM16; what is past it is dropped
 * and the load reported as truncated. A long track that is not looped starts playing once 4 s are
 * in and decoding keeps ahead of real time (BackingTrackSink, BackgroundTask case 16); then
 * [onReplaced] is called, as playback of the new track already runs.
 */
suspend fun decodeBackingTrack(viewModel: KitViewModel, request: PlayRequest, onReplaced: () -> Unit): BackingLoadResult {
    val context = viewModel.context
    // Total memory is only passed on in the result. The frame limit uses the decoder's buffer size
    // alone.
    val memory = ActivityManager.MemoryInfo()
    (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memory)
    val budget = BackingBudget(AudioDecoder.maxBufferSize.toLong(), memory.totalMem)
    val source = when (val s = request.source) {
        is LoopSource -> PathSource(s.url)
        is DeviceSource -> UriSource(Uri.parse(s.uri))
    }
    // A stereo PCM16 frame takes 4 bytes, 2 per channel. So a 40,000,000-byte budget allows
    // 10,000,000 frames, about 227 s at 44.1 kHz.
    val maxFrames = Ref.LongRef().apply { element = budget.budgetBytes / 4 }
    // began decides below whether endBackingTrack runs and which failure reason is given; started
    // decides whether onReplaced runs.
    val began = Ref.BooleanRef()
    val started = Ref.BooleanRef()
    // The sink receives the current Job and the start time from nanoTime, and it shares started
    // with BackgroundTask case 16.
    val sink = BackingTrackSink(
        Ref.IntRef(), Ref.BooleanRef(), request, began, viewModel, maxFrames, currentCoroutineContext()[Job],
        Ref.LongRef(), Ref.BooleanRef(), System.nanoTime(), BackgroundTask(started, viewModel, null, 16),
    )
    val decoded = AudioDecoder.decodeFromSource(context, source, sink)
    val engine = viewModel.drumEngine
    // The engine's track is closed whenever it began, before any result is chosen, including on
    // failure or cancellation.
    if (began.element) engine.endBackingTrack()
    // onReplaced runs even when the load is then reported as skipped or failed.
    if (started.element) onReplaced()
    // Cancellation is checked before the decode result, so a cancelled load is skipped even if
    // decoding failed. With no Job the check yields null, not false, so the load is never skipped.
    if (currentCoroutineContext()[Job]?.isActive == false) return BackingLoadSkipped
    if (!decoded) return BackingLoadFailed(if (began.element) "decode" else "open")
    return BackingLoaded(engine.wasBackingTruncated(), budget)
}
