/*
 * Models the lessons load as a sealed state, driven by a view model that fetches on creation and
 * again on each load call.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnonia.megadrum.features.lessons.LessonRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The lessons screen's stages: loading, an error message, or the lessons in stage order. */
sealed class StagesState
object StagesLoading : StagesState()
class StagesError(@JvmField val message: String) : StagesState()
class StagesLoaded(@JvmField val stages: List<LessonInfo>) : StagesState()

/** The lessons screen's view model: loads the lessons as stages at start and on retry. */
class SessionViewModel : ViewModel() {
    @JvmField val uiState = MutableStateFlow<StagesState>(StagesLoading)

    init {
        load()
    }

    fun load() {
        viewModelScope.launch {
            // Resetting to loading first makes a retry show the loading state again before the
            // result arrives.
            uiState.value = StagesLoading
            uiState.value = try {
                StagesLoaded(LessonRepository.fetchLessons())
            } catch (e: Exception) {
                // A failure with no message falls back to the exception's simple class name, such
                // as "IOException".
                StagesError(e.message ?: e.javaClass.simpleName)
            }
        }
    }
}
