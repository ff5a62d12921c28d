/*
 * Holds one lesson session for the LessonPlay screen and publishes it as a LessonUiState through
 * stateFlow. open and loadLesson fetch the lesson, its steps and its kit, then prepare the kit's
 * files and load the samples into the DrumEngine. Only after that do they mark the session ready
 * and reset it. playDemo and reset act on that loaded data. The scoring fields are plain mutable
 * fields, and publishState copies the step position and combo into a fresh state each time.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.belnonia.megadrum.core.audio.DrumEngine
import com.belnonia.megadrum.features.kits.KitRepository
import com.belnonia.megadrum.features.lessons.LessonRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * One lesson being played: its steps and kit, the demo (playSteps) and the scoring of pad hits
 * (CaseDispatcher case 8), which saves the result in PlayerProgress when the last step is hit.
 */
class LessonViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField val engine = DrumEngine()
    @JvmField val stateFlow = MutableStateFlow(LessonUiState())
    @JvmField var lessonId: String? = null
    @JvmField var lesson: LessonInfo? = null
    @JvmField var kitData: LessonKit? = null
    @JvmField var sections: List<LessonStep> = emptyList()
    @JvmField var chokes: ChokeMap? = null
    /** Set once the steps and the kit are loaded: only then do pads sound and score. */
    @JvmField var ready = false
    /** Set while the demo plays: hits sound but are not scored. */
    @JvmField var paused = false
    /**
     * Holds whichever coroutine was launched last, the load or the demo. Cancelling it stops only
     * that one.
     */
    @JvmField var job: Job? = null
    @JvmField var stepIndex = 0
    /**
     * A LinkedHashSet keeps insertion order. reset replaces it with a new set rather than clearing
     * the old one.
     */
    @JvmField var hitNotes: MutableSet<String> = LinkedHashSet()
    @JvmField var lastStepAt = 0L
    @JvmField var combo = 0
    @JvmField var bestCombo = 0
    @JvmField var score = 0
    @JvmField var misses = 0
    @JvmField var summary: SessionTracker? = null
    private var audioStarted = false

    /** Loads the lesson of the route, once per lesson id. */
    fun open(id: String) {
        // The same id means the screen recomposed, not that a new lesson was opened, so nothing
        // reloads.
        if (id == lessonId) return
        lessonId = id
        loadLesson()
    }

    fun loadLesson() {
        val id = lessonId ?: return
        // First cancels any load or demo still running. Then it clears ready and paused and
        // publishes an empty state, so the screen shows loading until this load ends.
        job?.cancel()
        ready = false
        paused = false
        stateFlow.value = LessonUiState()
        job = viewModelScope.launch {
            try {
                val info = LessonRepository.fetchLessons().firstOrNull { it.id == id }
                val steps = LessonRepository.fetchLessonNotes(id)
                // A lesson without a kitId, or with one findKit cannot find, falls back to the
                // first loaded kit.
                val kit = KitRepository.findKit(info?.kitId ?: "") ?: KitRepository.loadKits().first()
                val app = getApplication<Application>()
                val pieces = KitRepository.loadPieces(kit.id)
                // The empty collector only drives createKitFlow to completion, so the kit's files
                // are written before the samples are resolved from them.
                if (!KitFiles.isKitUpToDate(app, kit, pieces)) KitFiles.createKitFlow(app, kit, pieces).collect { }
                val samples = KitSampleResolver.resolve(app, kit, SampleSettings.boostBass.value)
                // The audio stream is set up once per view model. Later loads only load new
                // samples and start the stream again.
                if (!audioStarted) {
                    engine.setupAudioStream()
                    audioStarted = true
                }
                engine.loadWavFiles(samples.files)
                engine.startAudioStream()
                val names = samples.files.map { java.io.File(it).nameWithoutExtension }
                lesson = info
                sections = steps
                // Each pad is named after its sample file without extension and numbered by its
                // position: a first file kick.wav gives PadNote("kick", 0).
                kitData = LessonKit(kit.name, names.mapIndexed { index, name -> PadNote(name, index) }, emptyMap())
                ready = true
                reset()
            } catch (e: Exception) {
                // Any exception ends the load with only an error state. Its text is the
                // exception's message or, when that is null, its simple class name.
                stateFlow.value = LessonUiState(error = e.message ?: e.javaClass.simpleName)
            }
        }
    }

    /** Plays the lesson's steps as a demo; hits are not scored meanwhile. */
    fun playDemo() {
        // Refused until loading has finished, and while a demo is already marked as playing.
        if (!ready || paused) return
        paused = true
        job = viewModelScope.launch { playSteps() }
    }

    /** Starts the lesson over from its first step. */
    fun reset() {
        paused = false
        stepIndex = 0
        hitNotes = LinkedHashSet()
        combo = 0
        bestCombo = 0
        score = 0
        misses = 0
        summary = null
        lastStepAt = System.currentTimeMillis()
        publishState()
    }

    /** Shows the current step and the progress through the lesson. */
    fun publishState() {
        // progress is stepIndex over the step count: index 3 of 12 gives 0.25. An empty lesson
        // gives 0 instead of the NaN that 0 / 0 would produce. Past the last step, currentPads is
        // empty.
        stateFlow.value = LessonUiState(
            kit = kitData,
            lessonName = lesson?.name.orEmpty(),
            currentPads = sections.getOrNull(stepIndex)?.pads.orEmpty(),
            progress = if (sections.isEmpty()) 0f else stepIndex.toFloat() / sections.size,
            combo = combo,
        )
    }

    override fun onCleared() {
        job?.cancel()
        // Tears the stream down only if loadLesson set it up.
        if (audioStarted) engine.teardownAudioStream()
    }
}
