/*
 * Loads an accompaniment only when the request's key differs from the view model's loaded key,
 * decoding on the IO dispatcher while the loading flag is raised. It then acts on the skipped,
 * failed or loaded result. A failure clears playback state only if the decode had already replaced
 * the engine's track, and a truncated load reports the loaded length. Unless the decode replaced
 * the track itself, playback is then started or resumed and a single position-tracking job is kept
 * running.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.belnonia.megadrum.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Loads the requested accompaniment when it is not the one already loaded, reports a failed
 * or truncated load to the user and the log, then starts or resumes backing playback.
 */
class AccompanimentLoader(
    private val viewModel: KitViewModel,
    private val request: PlayRequest,
) {
    suspend fun load() {
        val loop = request.loop
        val source = request.source
        val context = viewModel.context
        val messages = viewModel.messages
        val drumEngine = viewModel.drumEngine

        val loadedKey = request.key()
        // A matching key skips decoding entirely and leads straight to resuming the current track.
        val sameKey = viewModel.loadedAccompKey == loadedKey
        val reload = !sameKey
        // Set by the decoding block when it replaced the engine's backing track.
        var replacedBacking = false

        if (reload) {
            viewModel.accompLoading.value = true

            // Decode off the main thread.
            val result: BackingLoadResult = try {
                withContext(Dispatchers.IO) {
                    // The callback sets a captured local, so the code after decoding knows whether
                    // the engine's backing track was swapped, even when decoding later fails.
                    decodeBackingTrack(viewModel, request) { replacedBacking = true }
                }
            } finally {
                // In a finally block, so the loading flag drops even when decoding throws or the
                // coroutine is cancelled.
                viewModel.accompLoading.value = false
            }

            when (result) {
                is BackingLoadSkipped -> return
                is BackingLoadFailed -> {
                    // If the track was never replaced, the previously loaded track and its key
                    // stay as they were.
                    if (replacedBacking) {
                        drumEngine.stopBacking()
                        viewModel.backingPlaying.value = false
                        viewModel.resetBacking()
                        // Clearing the key forces the next request, even with the same key, to
                        // decode again.
                        viewModel.loadedAccompKey = null
                    }
                    messages.show(context.getString(R.string.play_accomp_failed))
                    ReflectionTypeHelper.logSilentFailure(
                        "accompaniment_load_failed",
                        "Acompanhamento não carregou: ${result.reason}",
                        mapOf(
                            "accomp_source" to source.name(),
                            "accomp_loop" to loop,
                        ),
                    )
                    return
                }
                is BackingLoaded -> {
                    viewModel.loadedAccompKey = request.key()
                    if (result.truncated) {
                        val budget = result.budget
                        val durationMs = drumEngine.backingDurationMs()
                        val secondsLoaded = durationMs / 1000
                        // Guards against a negative duration; for example, 125400 ms gives 125 s,
                        // shown as 2:05.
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
                            "accompaniment_truncated",
                            "Acompanhamento cortado em ${secondsLoaded}s pelo teto de memória",
                            mapOf(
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

        // In this branch playback is neither started nor marked as playing here; only the duration
        // is refreshed.
        if (replacedBacking) {
            viewModel.backingDuration.value = drumEngine.backingDurationMs()
        } else {
            drumEngine.setBackingVolume(AudioPrefs.accompanimentVolume.value.toFloat())
            if (reload) {
                drumEngine.startBacking()
            } else {
                drumEngine.resumeBacking()
            }
            viewModel.backingDuration.value = drumEngine.backingDurationMs()
            viewModel.backingPlaying.value = true
            // Cancelling first keeps at most one position tracker running.
            viewModel.backingJob?.cancel()
            viewModel.backingJob = viewModel.viewModelScope.launch { viewModel.trackBackingPosition() }
        }
    }
}
