/*
 * Plays a lesson's sections in order. Each beat publishes a UI state, triggers the mapped pads and
 * stops their stick pads, then waits before the next beat; reset runs at the end.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlin.ranges.coerceIn

internal suspend fun LessonViewModel.playSteps() {
    val data = kitData ?: return
    // Progress is index over size, so four sections show 0, 0.25, 0.5 and 0.75.
    sections.forEachIndexed { index, beat ->
        stateFlow.value = LessonUiState(
            kit = data,
            lessonName = lesson?.name.orEmpty(),
            currentPads = beat.pads,
            progress = if (sections.isEmpty()) 0f else index.toFloat() / sections.size,
            isPlaying = true,
        )

        beat.pads.forEach { note ->
            kitData?.pads?.firstOrNull { it.note == note }?.let { mapping ->
                if (mapping.dPadIndex >= 0) {
                    engine.trigger(mapping.dPadIndex)
                    kitData?.sticks?.get(mapping.dPadIndex)?.forEach { stickPad ->
                        engine.stopPad(stickPad)
                    }
                }
            }
        }
        // For example, 100 waits 140 ms and 2000 waits 1600 ms.
        delay(beat.intervalMs.coerceIn(140, 1600).toLong())
    }
    reset()
}
