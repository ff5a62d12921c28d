/*
 * Reads catalog tables through the shared Supabase client, decoding Postgrest rows into loops,
 * lessons, the event-log config and catalog version numbers.
 */
package unnamed

import com.belnonia.megadrum.core.eventlog.EventLogConfig
import com.belnonia.megadrum.core.supabase.CatalogVersions
import com.belnonia.megadrum.features.lessons.LESSON_COLUMNS
import com.belnonia.megadrum.features.lessons.RemoteLesson
import com.belnonia.megadrum.features.music.LOOP_COLUMNS
import com.belnonia.megadrum.features.music.RemoteLoop
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.Columns
import io.github.jan.supabase.postgrest.query.Order

private suspend fun fetchLoops(): List<RemoteLoop> {
    return SupabaseClients.client.from("loops").select(Columns.raw(LOOP_COLUMNS)) {
        // Rows with a null sort_order come last.
        order("sort_order", Order.ASCENDING, nullsFirst = false)
    }.decodeList<RemoteLoop>()
}

private suspend fun fetchLessons(): List<RemoteLesson> {
    return SupabaseClients.client.from("lessons").select(Columns.raw(LESSON_COLUMNS)) {
        order("world", Order.ASCENDING)
        // Lessons are ordered by world, then by sort_order within each world.
        order("sort_order", Order.ASCENDING)
    }.decodeList<RemoteLesson>()
}

/**
 * Only the first row is used, and an empty table gives null.
 */
private suspend fun fetchEventLogConfig(): EventLogConfig? =
    SupabaseClients.client.from("event_log_config").select().decodeList<EventLogConfig>().firstOrNull()

internal suspend fun fetchCatalogVersions(): Map<String, Long> {
    val rows = SupabaseClients.client.from("catalog_versions").select().decodeList<CatalogVersions.Row>()
    // The LinkedHashMap keeps the order in which rows are returned. If a catalog repeats, its last
    // row's version wins.
    return rows.associateTo(linkedMapOf()) { it.catalog to it.version }
}
