/*
 * Reads lessons and their note steps from the catalog server through LessonRepository. Lessons
 * keep the server's order across worlds, each one is compared as a whole data object, and notes
 * that share a step are gathered into one set.
 */
package com.belnonia.megadrum.features.lessons

import com.belnonia.megadrum.host.AppRunner
import com.belnonia.megadrum.stubs.CatalogServerRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.LessonInfo
import unnamed.LessonStep

@RunWith(AppRunner::class)
class LessonRepositoryTest {
    @get:Rule val catalog = CatalogServerRule()

    @Test
    fun lessonsAreListedByWorldWithTheirNotesAsSteps() = runBlocking {
        val lessons = LessonRepository.fetchLessons()
        assertEquals(listOf("lesson-basics-1", "lesson-basics-2", "lesson-rock-1"), lessons.map { it.id })
        // Comparing the whole LessonInfo checks every positional field read from the catalog at
        // once.
        assertEquals(LessonInfo("lesson-rock-1", "Rock Steady", 2, 0, 2, 120, "rock", true), lessons[2])
        // Notes of one step are a chord.
        assertEquals(
            listOf(
                LessonStep(setOf("kick_r", "close_hh"), 500),
                LessonStep(setOf("close_hh"), 500),
                LessonStep(setOf("snare", "close_hh"), 500),
                LessonStep(setOf("close_hh"), 500),
            ),
            LessonRepository.fetchLessonNotes("lesson-basics-2"),
        )
    }
}
