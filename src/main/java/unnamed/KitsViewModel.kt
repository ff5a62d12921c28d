/*
 * A view model publishes the kits screen's state through a state flow that starts as loading.
 * Construction and each retry launch ScreenStartTask in the view model's scope. That task resets
 * the state to loading and fetches the kits and lesson names. It then replaces the state with the
 * tabs split by isPremium, or with an error carrying the failure's message.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnonia.megadrum.features.kits.KitRepository
import com.belnonia.megadrum.features.lessons.LessonRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The kits screen's state: loading, an error with its message, or the loaded kits by tab. */
interface KitsUiState

object KitsLoadingState : KitsUiState

class KitsErrorState(@JvmField val message: String) : KitsUiState

/**
 * The loaded kits: the free and premium tabs in catalog order, and the lesson names by lesson id
 * that the lesson gate names.
 */
class KitsLoadedState(
    @JvmField val freeKits: List<KitDescriptor>,
    @JvmField val premiumKits: List<KitDescriptor>,
    @JvmField val lessonNames: Map<String, String>,
) : KitsUiState

/** The kits screen's view model: loads the catalog's kits (merged with the bundled ones) at once. */
class KitsViewModel : ViewModel() {
    @JvmField
    val uiState = MutableStateFlow<KitsUiState>(KitsLoadingState)

    /**
     * The flow is declared above this block, so it already exists when load writes to it during
     * construction.
     */
    init {
        load()
    }

    /** Loads the kits again (TaskRunnable case 6, the retry button). */
    fun load() {
        // Each call starts a separate coroutine, tied to the view model's lifetime.
        viewModelScope.launch(block = ScreenStartTask(this, null))
    }
}

/** The load of KitsViewModel: kits from KitRepository, lesson names from LessonRepository. */
class ScreenStartTask(@JvmField val viewModel: KitsViewModel, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Setting loading first lets a retry show the spinner again until the new result replaces
        // it.
        viewModel.uiState.value = KitsLoadingState
        viewModel.uiState.value = try {
            // Any exception here skips the loaded state and lands in the catch below.
            val kits = KitRepository.loadKits()
            // A lesson list that can't be had leaves the gate with its default name.
            val lessons = runCatching { LessonRepository.fetchLessons() }.getOrDefault(emptyList())
            // Filtering keeps catalog order: kits [A free, B premium, C free] give free [A, C] and
            // premium [B]. If two lessons share an id, associate keeps the later name.
            KitsLoadedState(kits.filter { !it.isPremium }, kits.filter { it.isPremium }, lessons.associate { it.id to it.name })
        } catch (e: Exception) {
            // A null message falls back to the exception's toString.
            KitsErrorState(e.message ?: e.toString())
        }
    }
}
