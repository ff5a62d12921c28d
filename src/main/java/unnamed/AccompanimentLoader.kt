package unnamed

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.belnonia.megadrum.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Loads the requested accompaniment when it is not the one already loaded, reports a failed
 * or truncated load to the user and the log, then starts or resumes backing playback.
 */
class AccompanimentLoader(
    private val viewModel: KitViewModel,
    private val request: AccompRequest,
) {
    suspend fun load() {
        val loop = request.loop
        val source = request.source
        val context = viewModel.context
        val messages = viewModel.messages
        val drumEngine = viewModel.drumEngine

        val loadedKey = request.key()
        val sameKey = viewModel.loadedAccompKey == loadedKey
        val reload = !sameKey
        // Set by the decoding block when it replaced the engine's backing track.
        var replacedBacking = false

        // The same key skips decoding and only resumes the track already in the engine.
        if (reload) {
            viewModel.accompLoading.value = true

            // Decode off the main thread.
            val result: BackingLoadResult = try {
                withContext(Dispatchers.IO) {
                    // The callback fires once the engine's backing track has been replaced, so the
                    // failure branch below can stop and reset it and clear the loaded key.
                    decodeBackingTrack(viewModel, request) { replacedBacking = true }
                }
            } finally {
                // Runs in finally so the loading flag drops even when decoding throws or is
                // cancelled.
                viewModel.accompLoading.value = false
            }

            when (result) {
                is BackingLoadSkipped -> return
                is BackingLoadFailed -> {
                    if (replacedBacking) {
                        drumEngine.stopBacking()
                        viewModel.backingPlaying.value = false
                        viewModel.resetBacking()
                        viewModel.loadedAccompKey = null
                    }
                    messages.show(context.getString(R.string.play_accomp_failed))
                    ReflectionTypeHelper.logSilentFailure(
                        name = "accompaniment_load_failed",
                        message = "Acompanhamento não carregou: ${result.reason}",
                        fields = mapOf(
                            "accomp_source" to source.name(),
                            "accomp_loop" to loop,
                        ),
                    )
                    return
                }
                is BackingLoaded -> {
                    // The key is recorded only on success, so after a failure the same request
                    // decodes again.
                    viewModel.loadedAccompKey = request.key()
                    if (result.truncated) {
                        val budget = result.budget
                        val durationMs = drumEngine.backingDurationMs()
                        val secondsLoaded = durationMs / 1000
                        // A negative duration is shown as 0:00. For example, 125000 ms gives 125
                        // s, shown as "2:05".
                        val secondsShown = secondsLoaded.coerceAtLeast(0L)
                        val mins = secondsShown / 60
                        val secs = secondsShown % 60
                        messages.show(
                            context.getString(
                                R.string.play_accomp_truncated,
                                String.format(Locale.US, "%d:%02d", mins, secs),
                            )
                        )
                        ReflectionTypeHelper.logSilentFailure(
                            name = "accompaniment_truncated",
                            message = "Acompanhamento cortado em ${secondsLoaded}s pelo teto de memória",
                            fields = mapOf(
                                "accomp_source" to source.name(),
                                "accomp_loop" to loop,
                                "accomp_loaded_ms" to durationMs,
                                "accomp_budget_mb" to (budget.budgetBytes / (1024 * 1024)),
                                "device_total_ram_mb" to (budget.totalRamBytes / (1024 * 1024)),
                            ),
                        )
                    }
                }
            }
        }

        // After the backing track was replaced, only the duration is refreshed here, and playback
        // is neither started nor resumed on this path.
        if (replacedBacking) {
            viewModel.backingDuration.value = drumEngine.backingDurationMs()
        } else {
            drumEngine.setBackingVolume(AudioPrefs.accompanimentVolume.value.toFloat())
            // A newly decoded track starts from its beginning, and an unchanged key resumes where
            // it stopped.
            if (reload) {
                drumEngine.startBacking()
            } else {
                drumEngine.resumeBacking()
            }
            viewModel.backingDuration.value = drumEngine.backingDurationMs()
            viewModel.backingPlaying.value = true
            // The previous tracker is cancelled first, so only one job follows the backing
            // position.
            viewModel.backingJob?.cancel()
            viewModel.backingJob = viewModel.viewModelScope.launch { viewModel.trackBackingPosition() }
        }
    }
}

/**
 * Passes [code], [extras] and [name] on to the handler held by [target].
 */
class AdEventForwarder(
    private val target: ads_mobile_sdk.gn0,
    private val code: Int,
    private val extras: Bundle,
    private val name: String,
) {
    suspend fun run() {
        ads_mobile_sdk.bn0.a(target.a, code, extras, name)
    }
}

/**
 * Starts [count] workers in the owner's scope, each told its index and the batch size and
 * given [sink] for results, then waits for all of them.
 */
class AdParallelRunner(
    private val count: Int,
    private val owner: ads_mobile_sdk.su1,
    private val batch: RequestBatch,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run(sink: ResultSink) {
        val size = batch.items.size
        val jobs = ArrayList<Job>()
        for (i in 0 until count) {
            jobs.add(
                owner.t.launch(
                    block = ads_mobile_sdk.ou1(owner, i, size, batch, sink, null)
                        as suspend CoroutineScope.() -> Unit
                )
            )
        }
        // Returns only after every worker launched here has finished.
        jobs.joinAll()
    }
}
