/*
 * Loads the lesson list and the notes of a single lesson from Supabase through CatalogStore, then
 * maps the decoded rows into app models. Each call gives CatalogStore a request kind, a cache key
 * and a fetch block that runs the Postgrest query. The returned items are then converted: lessons
 * map one to one into LessonInfo, and notes are folded into LessonStep values.
 */
package com.belnonia.megadrum.features.lessons

import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.Columns
import io.github.jan.supabase.postgrest.query.Order
import unnamed.CatalogRequest
import unnamed.CatalogStore
import unnamed.LessonInfo
import unnamed.LessonStep
import unnamed.SupabaseClients

/**
 * Becomes one comma-separated string for Columns.list, so the select returns only these fields.
 */
internal val LESSON_COLUMNS = arrayOf(
        "id",
        "name",
        "world",
        "sort_order",
        "difficulty",
        "bpm",
        "kit_id",
        "is_premium"
    ).joinToString(",")

object LessonRepository {

    suspend fun fetchLessons(): List<LessonInfo> {
        val lessons = CatalogStore.loadCatalog(
            request = CatalogRequest.LESSONS,
            cacheKey = "lessons",
            serializer = RemoteLesson.serializer()
        ) {
            SupabaseClients.client.from("lessons").select(
                columns = Columns.list(LESSON_COLUMNS)
            ) {
                // Sorts by world first, then by sort_order inside each world, so world 1 order 5
                // comes before world 2 order 1.
                order("world", Order.ASCENDING)
                order("sort_order", Order.ASCENDING)
            }.decodeList<RemoteLesson>()
        }.items
        return lessons.map { lesson ->
            LessonInfo(
                id = lesson.id,
                name = lesson.name,
                world = lesson.world,
                sortOrder = lesson.sortOrder,
                difficulty = lesson.difficulty,
                bpm = lesson.bpm,
                kitId = lesson.kitId,
                isPremium = lesson.isPremium
            )
        }
    }

    // The cache key includes lessonId, so each lesson's notes sit under their own key.
    suspend fun fetchLessonNotes(lessonId: String): List<LessonStep> {
        val notes = CatalogStore.loadCatalog(
            request = CatalogRequest.LESSONS,
            cacheKey = "lesson_notes_$lessonId",
            serializer = RemoteLessonNote.serializer()
        ) {
            // Sorting by step matters because groupBy keeps the order in which keys first appear.
            // For notes (2, snare), (1, kick), (1, hat), the result is step {kick, hat} and then
            // step {snare}. A piece repeated within a step collapses in the set, and only the
            // first note's duration is used.
            SupabaseClients.client.from("lesson_notes").select(
                columns = Columns.list("id", "lesson_id", "step", "piece", "duration", "sort_order")
            ) {
                filter { eq("lesson_id", lessonId) }
            }.decodeList<RemoteLessonNote>().sortedBy { it.step }
        }.items
        // The notes of one step are hit together; the step's duration is the time to the next.
        return notes.groupBy { it.step }.values.map { chord ->
            LessonStep(
                pads = chord.map { it.piece }.toSet(),
                intervalMs = chord.first().duration
            )
        }
    }
}
