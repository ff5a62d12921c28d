/*
 * Holds the play screen's state for a drum kit. loadKit picks a built-in or "user:" kit, prepares
 * its sample files and loads them into a DrumEngine, and it publishes progress, errors and the
 * loaded kit through kitStateFlow, which uiState combines with the handedness setting into what
 * the screen draws. The engine's audio stream is set up by the first loadAudioAssets call, and
 * audioStarted makes the metronome, mix and output-reset calls return early until then. Collectors
 * started in init re-apply metronome settings, reload the kit when bass boost changes and rebuild
 * the stream when the output device changes. Recording and backing times return to zero whenever
 * their flags turn false, and onCleared stops and releases the engine.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.widget.Toast
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.belnonia.megadrum.R
import com.belnonia.megadrum.core.audio.DrumEngine
import com.belnonia.megadrum.features.create.AssetRef
import com.belnonia.megadrum.features.create.UserKit
import com.belnonia.megadrum.features.kits.KitRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class KitViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val drumEngine = DrumEngine()
    /**
     * Typed Any because it carries KitLoading, KitEmpty, KitError, KitLoaded, KitProgress and
     * whatever createKitFlow emits; uiStateOf turns any value it does not match into a RetryState.
     */
    val kitStateFlow = MutableStateFlow<Any>(KitLoading)
    val kitStateHolder = kitStateFlow.asStateFlow()
    /**
     * The built-in kit that reloadSelectedKit rebuilds from; loadUserKit sets it to null, so a
     * bass-boost change while a user kit plays reloads nothing.
     */
    var selectedKit: KitDescriptor? = null
    @JvmField
    val recordingStateFlow = MutableStateFlow(false)
    @JvmField
    val recordingStateHolder = recordingStateFlow.asStateFlow()
    val outputDeviceState = AudioOutputMonitor.state
    @JvmField
    val pendingStateFlow = MutableStateFlow(false)
    @JvmField
    val pendingStateHolder = pendingStateFlow.asStateFlow()
    @JvmField
    val backingStateFlow = MutableStateFlow(false)
    @JvmField
    val backingStateHolder = backingStateFlow.asStateFlow()
    val recordingTimeFlow = MutableStateFlow(0L)
    val recordingTimeHolder = recordingTimeFlow.asStateFlow()
    @JvmField
    val backingTimeFlow = MutableStateFlow(0L)
    @JvmField
    val backingTimeHolder = backingTimeFlow.asStateFlow()
    @JvmField
    var audioStarted = false
    /**
     * Key of the file set now in the engine, "kit:<id>" or "user:<id>"; loadAudioAssets compares
     * against it to skip reloading the same set.
     */
    var loadedKitId: String? = null
    @JvmField
    var loadedSamples: KitSamples? = null
    @JvmField
    val bpmSetting = ProFlags.bpm
    val metronomeEnabledSetting = ProFlags.enabled
    private val loadChannel = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    val loadChannelHolder = loadChannel.asSharedFlow()
    var loadJob: Job? = null
    var lastUserKitId: String? = null
    /** A loaded user kit's own pads, each named by its sound file as the samples are; null for a built-in kit. */
    @JvmField
    var userPads: List<PadSpec>? = null
    var requestedKitId: String? = null
    @JvmField
    var recordingJobRef: Job? = null
    /** The file the engine records into, set when a recording starts. */
    @JvmField
    var recordingPath: String? = null

    /** The backing track the play screen shows, with its length; backingJob tracks its position. */
    @JvmField
    val playback = MutableStateFlow<PlaybackState?>(null)
    @JvmField
    val playbackMode = MutableStateFlow(false)
    @JvmField
    val backingDuration = MutableStateFlow(0L)
    @JvmField
    var backingJob: Job? = null
    @JvmField
    var chokes: ChokeMap? = null

    /** The application, for the backing track's decoder and messages. */
    val context: Application get() = getApplication()
    val messages = UserMessages(application)
    /** PlayRequest.key() of the backing track in the engine, set once it loaded. */
    @JvmField
    var loadedAccompKey: String? = null
    /**
     * These are the same flow objects as pendingStateFlow and backingStateFlow, not copies.
     */
    val accompLoading get() = pendingStateFlow
    val backingPlaying get() = backingStateFlow

    /** What the play screen shows: the kit state, with the pads laid out for the playing hand. */
    @JvmField
    val uiState: StateFlow<UiState> = combine(kitStateFlow, PlaySettings.leftHanded) { state, leftHanded -> uiStateOf(state, leftHanded) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, LoadingState)

    /**
     * For a loaded kit, an index maps each file's base name to its position, e.g. ["x/kick.wav",
     * "x/snare.wav"] gives {kick=0, snare=1}, and pads whose name is not in it are dropped.
     */
    fun uiStateOf(state: Any, leftHanded: Boolean): UiState = when (state) {
        KitLoading -> LoadingState
        KitEmpty -> EmptyState
        is KitError -> ErrorState(state.message)
        is KitLoaded -> {
            // A pad sounds the kit file of its name; pads the kit has no file for are not shown.
            val names = state.samples.files.map { java.io.File(it).nameWithoutExtension }
            // With two files sharing a base name, associate keeps the later index.
            val index = names.withIndex().associate { it.value to it.index }
            // User pads, when set, replace the handed layout entirely, so leftHanded has no effect
            // on a user kit.
            val pads = (userPads ?: DrumPadLayout.visiblePads(leftHanded).filterIsInstance<PadSpec>()).filter { it.name in index }
            ReadyState(PadLayout(state.name, pads, index))
        }
        else -> RetryState(state)
    }

    /**
     * Until a kit has loaded, updateMetronome and resetOutputIfNeeded return at once and
     * reloadSelectedKit finds no selected kit, so these collectors do no engine work before then.
     */
    init {
        viewModelScope.launch { bpmSetting.collect { updateMetronome() } }
        viewModelScope.launch { ProFlags.volume.collect { updateMetronome() } }
        viewModelScope.launch { metronomeEnabledSetting.collect { updateMetronome() } }
        viewModelScope.launch { SampleSettings.boostBass.collect { reloadSelectedKit() } }
        viewModelScope.launch { outputDeviceState.collect { resetOutputIfNeeded() } }
        viewModelScope.launch {
            // Leaving the recording state zeroes the shown recording time.
            recordingStateFlow.collect { recording ->
                if (!recording) recordingTimeFlow.value = 0L
            }
        }
        viewModelScope.launch {
            backingStateFlow.collect { playing ->
                if (!playing) backingTimeFlow.value = 0L
            }
        }
    }

    /**
     * Each branch starts from KitLoading; any exception from the repository, the download or the
     * engine load is reported and shown as a KitError.
     */
    suspend fun loadKit(kitId: String?) {
        kitStateFlow.value = KitLoading
        try {
            // With no id, only the first kit's id is saved; nothing is loaded here, so the state
            // stays KitLoading unless there are no kits.
            if (kitId == null) {
                val first = KitRepository.loadKits().firstOrNull()
                if (first == null) {
                    kitStateFlow.value = KitEmpty
                } else {
                    SettingsHolder.saveSelectedKit(first.id)
                }
            } else if (kitId.startsWith("user:")) {
                loadUserKit(kitId.removePrefix("user:"))
            } else {
                val kit = KitRepository.findKit(kitId)
                if (kit != null) {
                    selectKit(kit)
                } else {
                    // Falls back to the first available kit unless that is the one requested
                    val first = KitRepository.loadKits().firstOrNull()
                    // When the requested kit is not found: with no kits the state is KitEmpty;
                    // when the first kit has another id, that id is saved; when the first kit has
                    // the requested id, the state is KitEmpty.
                    if (first == null) {
                        kitStateFlow.value = KitEmpty
                    } else if (first.id != kitId) {
                        SettingsHolder.saveSelectedKit(first.id)
                    } else {
                        kitStateFlow.value = KitEmpty
                    }
                }
            }
        } catch (e: Exception) {
            ReflectionTypeHelper.reportToCrashlytics(e, "Falha ao carregar kit id=$kitId", emptyMap<String, Any>())
            // An exception without a message falls back to the localized play_error_load text.
            val message = e.message
                ?: getApplication<Application>().getString(R.string.play_error_load)
            kitStateFlow.value = KitError(message)
        }
    }

    /**
     * A running recording is stopped first; the engine is only shut down if its stream was set up,
     * metronome and backing before the stream teardown and the sample unload.
     */
    override fun onCleared() {
        val currentlyRecording = recordingStateFlow.value as Boolean
        if (currentlyRecording) {
            drumEngine.stopRecording()
        }
        if (audioStarted) {
            drumEngine.stopMetronome()
            drumEngine.stopBacking()
            drumEngine.clearBacking()
            drumEngine.teardownAudioStream()
            drumEngine.unloadWavAssets()
        }
    }

    /**
     * Re-applies tempo and volume each time any of the three settings changes, e.g. a bpm of 120.0
     * reaches the engine as 120.
     */
    fun updateMetronome() {
        if (!audioStarted) return
        val metronomeEnabled = metronomeEnabledSetting.value as Boolean
        if (metronomeEnabled) {
            drumEngine.setMetronomeBpm((bpmSetting.value as Number).toInt())
            drumEngine.setMetronomeVolume(
                (ProFlags.volume.value as Number).toFloat()
            )
            drumEngine.startMetronome()
        } else {
            drumEngine.stopMetronome()
        }
    }

    /**
     * Each loaded file gets a gain and pan by its index; missing entries default to 1 and 0, e.g.
     * three files with gains [0.8] get 0.8, 1, 1.
     */
    fun applyMixSettings(kitSamples: KitSamples) {
        if (!audioStarted) return

        val gains = kitSamples.gains
        val pans = kitSamples.pans
        // With both lists empty the engine is not called at all.
        if (gains.isEmpty() && pans.isEmpty()) return

        kitSamples.files.indices.forEach { index ->
            val gain = gains.getOrNull(index) ?: 1f
            drumEngine.setGain(index, gain)

            val pan = pans.getOrNull(index) ?: 0f
            drumEngine.setPan(index, pan)
        }
    }

    /**
     * Reads the current bass-boost setting each time, and clears user pads and chokes because a
     * built-in kit uses the handed layout and no choke map.
     */
    fun reloadSelectedKit() {
        val kit = selectedKit ?: return
        val app = getApplication<Application>()
        val boostBass = SampleSettings.boostBass.value
        val samples = KitSampleResolver.resolve(app, kit, boostBass)
        userPads = null
        chokes = null
        loadAudioAssets("kit:${kit.id}", samples.files)
        applyMixSettings(samples)
        loadedSamples = samples
        kitStateFlow.value = KitLoaded(kit.name, samples)
    }

    /**
     * The first call sets up the stream before loading files and starts it after; later calls only
     * change the engine's files when the key differs, e.g. going from "kit:rock" to "user:7"
     * unloads the old set and loads the new one.
     */
    fun loadAudioAssets(key: String, files: List<String>) {
        // Captured before audioStarted flips so the start and metronome step below run only on the
        // first call.
        val wasStarted = audioStarted
        if (!audioStarted) {
            drumEngine.setupAudioStream()
            audioStarted = true
        }
        if (key != loadedKitId) {
            if (loadedKitId != null) {
                drumEngine.unloadWavAssets()
            }
            drumEngine.loadWavFiles(files)
            loadedKitId = key
        }
        if (!wasStarted) {
            drumEngine.startAudioStream()
            updateMetronome()
        }
    }

    /**
     * If the engine flags that it already reset its output, the flag is only cleared; otherwise
     * the stream is torn down, rebuilt and restarted in viewModelScope, then the metronome is
     * re-applied.
     */
    fun resetOutputIfNeeded() {
        if (!audioStarted) return
        if (drumEngine.getOutputReset()) {
            drumEngine.clearOutputReset()
        } else {
            viewModelScope.launch {
                drumEngine.teardownAudioStream()
                drumEngine.setupAudioStream()
                drumEngine.startAudioStream()
                updateMetronome()
            }
        }
    }

    /**
     * Kit files that are not up to date are created first, each progress value replacing the kit
     * state; a failure is logged and rethrown so loadKit shows it as a KitError.
     */
    suspend fun selectKit(kit: KitDescriptor) {
        val app = getApplication<Application>()
        val files = KitRepository.loadPieces(kit.id)
        if (!KitFiles.isKitUpToDate(app, kit, files)) {
            try {
                KitFiles.createKitFlow(app, kit, files).collect { progress ->
                    kitStateFlow.value = progress!!
                }
                KitAnalytics.logDownload(app, kit, "success", null)
            } catch (e: Exception) {
                KitAnalytics.logDownload(app, kit, "failure", e::class.simpleName)
                throw e
            }
        }
        selectedKit = kit
        reloadSelectedKit()
        FirebaseAnalytics.getInstance(app.applicationContext).logEvent(
            "kit_selected",
            Bundle().apply {
                putString("kit_id", kit.id)
                // Premium kits are logged with tier "premium", all others with "default".
                putString("kit_tier", if (kit.isPremium) "premium" else "default")
            },
        )
    }

    /**
     * An unknown id ends with a not-found KitError; otherwise KitProgress(0, 0) is shown while the
     * samples load.
     */
    suspend fun loadUserKit(kitId: String) {
        val app = getApplication<Application>()
        val userKit: UserKit =
            UserKitStore.find(app, kitId) ?: run {
                kitStateFlow.value = KitError(app.getString(R.string.play_error_not_found))
                return
            }
        kitStateFlow.value = KitProgress(0, 0)
        val samples = UserKitLoader.load(userKit, app)
        // Clearing selectedKit keeps bass-boost reloads from replacing this user kit with a
        // built-in one.
        selectedKit = null
        loadAudioAssets(key = "user:$kitId", files = samples.files)
        applyMixSettings(samples)
        loadedSamples = samples
        // Only pads with a local sound take part; pads A (local), B (not local) and C (local,
        // chokes A and B) give index {A=0, C=1} and chokes {0=[], 1=[0]}, B being dropped.
        val sounding = userKit.pads.filter { it.sound is AssetRef.Local }
        // A pad silences the pads its chokes name, by their index among the loaded sounds.
        val index = sounding.withIndex().associate { it.value.id to it.index }
        chokes = ChokeMap(sounding.withIndex().associate { (i, pad) -> i to pad.chokes.mapNotNull { index[it] } })
        userPads = sounding.map {
            // The pad is named by its file's base name so uiStateOf can match it against the
            // loaded files.
            PadSpec(java.io.File((it.sound as AssetRef.Local).path).nameWithoutExtension, PadSide.BOTH, it.xPercent, it.yPercent, it.widthPercent, false)
        }
        kitStateFlow.value = KitLoaded(userKit.name, samples)
    }

    /** Drops the engine's backing track and what the screen shows of it. */
    fun resetBacking() {
        drumEngine.clearBacking()
        backingTimeFlow.value = 0L
        backingDuration.value = 0L
    }

    /** Follows the backing track's position while it plays; a track that ends stops the playing state. */
    suspend fun trackBackingPosition() = withContext(Dispatchers.Default) {
        while (backingStateFlow.value) {
            backingTimeFlow.value = drumEngine.backingPositionMs()
            backingDuration.value = drumEngine.backingDurationMs()
            if (!drumEngine.isBackingPlaying()) {
                backingStateFlow.value = false
                break
            }
            delay(100)
        }
    }

    /** When the early start of a streamed backing track began (System.nanoTime). */
    @JvmField
    var backingStart = 0L

    /** Starts following the backing track's position (BackgroundTask case 16). */
    fun launchBackingTracker(): Job = viewModelScope.launch { trackBackingPosition() }

    /** Loads the request's backing track (when not the loaded one) and plays it: toggleAccompaniment's job. */
    fun launchAccompaniment(request: PlayRequest): Job =
        viewModelScope.launch { AccompanimentLoader(this@KitViewModel, request).load() }

    /**
     * Does nothing beyond clearing when no job is held.
     */
    fun cancelPendingJob() {
        recordingJobRef?.cancel(null)
        recordingJobRef = null
    }
}

/** Short messages to the user (a toast), the last one kept. */
class UserMessages(private val context: Context) {
    /**
     * The most recent text shown, null until the first message.
     */
    val last = MutableStateFlow<String?>(null)

    fun show(text: String) {
        // The text is stored before the toast, so observers of last see it even if the toast is
        // not displayed.
        last.value = text
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
