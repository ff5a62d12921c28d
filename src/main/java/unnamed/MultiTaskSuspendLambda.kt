/*
 * Runs one of several suspending jobs, chosen by an integer task id, and casts the stored payload
 * to the type that job needs. Some branches hand off to the payload itself. Others query a remote
 * table and decode its rows, clear migrated preference keys, or save a pending entry. Each call
 * runs one branch and returns that branch's result or Unit.
 */
package unnamed

import ads_mobile_sdk.e3
import ads_mobile_sdk.s52
import com.belnonia.megadrum.features.kits.KitsRepository
import com.belnonia.megadrum.features.kits.RemoteKit
import com.belnonia.megadrum.features.lessons.LessonsRepository
import com.belnonia.megadrum.features.lessons.RemoteLessonNotes
import com.belnonia.megadrum.features.lessons.RemoteStoreItem
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.Columns
import io.github.jan.supabase.postgrest.query.Order
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

class MultiTaskSuspendLambda(
    val payload: Any?,
    val taskId: Int
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(): Any? {
        // Any id other than 0 to 9 takes the last branch, so a payload of the wrong type throws
        // ClassCastException there.
        return when (taskId) {
            0 -> {
                (payload as SuspendTask).execute()
                Unit
            }
            1 -> clearMigratedPrefs(payload as PrefsMigration)
            2 -> (payload as SuspendCall).invoke()
            3 -> FrameClocks.clockOf(coroutineContext).awaitFrame(payload as (Any?) -> Any?)
            4 -> fetchKits()
            5 -> fetchLessonNotes(payload as String)
            6 -> fetchStoreItems()
            7 -> runMigration(payload as EntrySession)
            8 -> (payload as AsyncSource).load()
            9 -> (payload as e3).l.w()
            else -> runRoutine(payload as s52)
        }
    }

    private suspend fun clearMigratedPrefs(state: PrefsMigration): Any? {
        val edit = state.sharedPrefs.value.edit()
        val keys = state.keysToMigrate

        // A null key set clears every entry in the file instead of removing listed keys.
        if (keys == null) {
            edit.clear()
        } else keys.forEach(edit::remove)

        // On a failed commit the key set stays untouched and null is returned in place of Unit.
        if (!edit.commit()) {
            Log.error("Unable to delete migrated keys from SharedPreferences.")
            return null
        }

        // Nothing left in the file: remove it entirely
        if (state.sharedPrefs.value.all.isEmpty()) {
            state.context?.apply { PrefsFiles.delete(this, state.prefsName) }
        }

        // The set is cleared only after a successful commit.
        keys?.clear()
        return Unit
    }

    private suspend fun fetchKits(): Any? {
        return RemoteClient.get().from("kits").select(columns = Columns.raw(KitsRepository.KIT_COLUMNS)) {
            // With nullsFirst false, rows with no sort_order come after all ordered rows.
            order("sort_order", Order.ASCENDING, nullsFirst = false)
        }.decodeList<RemoteKit>()
    }

    /**
     * Yields the notes of the first matching row, or an empty list when no row matches or its
     * notes are null.
     */
    private suspend fun fetchLessonNotes(lessonId: String): Any? {
        return RemoteClient.get().from("lessons").select(columns = Columns.list("notes")) {
            filter { eq("id", lessonId) }
        }.decodeList<RemoteLessonNotes>().firstOrNull()?.notes ?: emptyList<Any?>()
    }

    private suspend fun fetchStoreItems(): Any? {
        return RemoteClient.get().from("store_items").select(columns = Columns.raw(LessonsRepository.STORE_ITEM_COLUMNS)) {
            order("sort_order", Order.ASCENDING, nullsFirst = false)
        }.decodeList<RemoteStoreItem>()
    }

    private suspend fun runMigration(session: EntrySession): Any? {
        session.prepare()

        session.pendingEntry?.let { (key, range) ->
            session.store?.let { store ->
                if (key.isNotEmpty() && !range.isCollapsed) {
                    // The save runs only when the key is non-empty and the range is not collapsed.
                    withContext(store.context) {
                        store.execute { store.save(key, range) }
                    }
                }
            }
        }

        // This is set even when nothing was saved.
        session.finished = true
        return Unit
    }

    private suspend fun runRoutine(routine: s52): Any? {
        // Suspends once so other coroutines can run and cancellation is checked before the
        // routine's work.
        yield()

        withContext(routine.d) { DispatchedTaskLambda(routine, 15).invoke() }
        routine.i.i0()
        return Unit
    }

}
