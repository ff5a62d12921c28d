package com.belnonia.megadrum.features.lessons

import io.github.jan.supabase.postgrest.query.Columns
import unnamed.CatalogRequest
import unnamed.CatalogStore
import unnamed.LessonInfo
import unnamed.LessonStep
import unnamed.SupabaseClient

object LessonRepository {

    /**
     * Joined into one comma-separated string for Columns.list; each name must match a field that
     * RemoteLesson decodes.
     */
    private val LESSON_COLUMNS = arrayOf(
        "id",
        "name",
        "world",
        "sort_order",
        "difficulty",
        "bpm",
        "kit_id",
        "is_premium"
    ).joinToString(",")

    suspend fun fetchLessons(): List<LessonInfo> {
        val lessons = CatalogStore.loadCatalog(
            request = CatalogRequest.LESSONS,
            cacheKey = "lessons",
            serializer = RemoteLesson.serializer()
        ) {
            SupabaseClient.from("lessons").select(
                columns = Columns.list(LESSON_COLUMNS)
            ).decodeList<RemoteLesson>()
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

    suspend fun fetchLessonNotes(lessonId: String): List<LessonStep> {
        val notes = CatalogStore.loadCatalog(
            request = CatalogRequest.LESSONS,
            cacheKey = "lesson_notes_$lessonId",
            serializer = RemoteLessonNote.serializer()
        ) {
            SupabaseClient.from("lesson_notes").select(
                columns = Columns.list("id", "lesson_id", "step", "piece", "duration", "sort_order")
            ) {
                filter { eq("lesson_id", lessonId) }
            }.decodeList<RemoteLessonNote>().sortedBy { it.step }
        }.items
        // Only piece and duration reach LessonStep; duration is passed as durationMs.
        return notes.map { note ->
            LessonStep(
                piece = note.piece,
                durationMs = note.duration
            )
        }
    }
}
