/*
 * Two suspend effects for links that open a lesson or a loop. The lesson effect fetches the
 * stages, pops the current entry, works out the linked stage's state from the player's stars and
 * runs the stage-click path. The loop effect finds the loop by id and passes it to onTap.
 */
package unnamed

import com.belnonia.megadrum.features.lessons.LessonRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * preaccess_lesson/{id}: the link's entry gives way to the linked lesson, tapped as its stage on
 * the lessons map would be: a LOCKED stage (not the first, and the stage before it has no stars)
 * ignores the tap (BackgroundTask 11), a premium lesson opens the premium screen for others
 * (StageClickAction), any other opens lesson/{id}.
 */
class LessonLinkEffect(private val nav: Navigator, private val id: String?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A failed fetch yields an empty list, so the entry is still popped and the effect ends
        // without a lesson; cancellation is rethrown so the coroutine can stop.
        val stages = try {
            LessonRepository.fetchLessons()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            emptyList()
        }
        nav.popBackStack()
        val index = stages.indexOfFirst { it.id == id }
        if (index < 0) return
        val stars = PlayerProgress.stars.value as Map<*, *>
        // A stage counts as done when its star count is above zero; a missing entry counts as 0.
        fun done(i: Int) = ((stars[stages[i].id] as Number?)?.toInt() ?: 0) > 0
        val state = when {
            done(index) -> StageState.DONE
            index == 0 || done(index - 1) -> StageState.AVAILABLE
            else -> StageState.LOCKED
        }
        BackgroundTask(state, StageClickAction(stages, nav), IndexedValue(index, stages[index]), 11).invoke()
    }
}

/** preaccess_loop/{id}: once the loops are in, the linked loop is tapped, its gates and all (MusicScreenKt.onLoopTapped). */
class LoopLinkEffect(private val loops: List<*>, private val id: String?, private val onTap: (LoopInfo) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loops.firstOrNull { (it as LoopInfo).id == id }?.let { onTap(it as LoopInfo) }
    }
}
