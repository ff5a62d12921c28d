/*
 * Loads the loop catalog through CatalogStore under the "loops" key, querying the loops table by
 * sort_order, and maps each decoded RemoteLoop to a LoopInfo.
 */
package com.belnonia.megadrum.features.music

import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.Columns
import io.github.jan.supabase.postgrest.query.Order
import unnamed.CatalogRequest
import unnamed.CatalogStore
import unnamed.LoopInfo
import unnamed.SupabaseClients

internal val LOOP_COLUMNS = arrayOf(
        "id",
        "name",
        "cover_url",
        "audio_url",
        "is_premium",
        "sort_order"
    ).joinToString(",")

object LoopRepository {

    suspend fun fetchLoops(): List<LoopInfo> {
        val loops = CatalogStore.loadCatalog(
            request = CatalogRequest.LOOPS,
            cacheKey = "loops",
            serializer = RemoteLoop.serializer()
        ) {
            SupabaseClients.client.from("loops").select(
                columns = Columns.list(LOOP_COLUMNS)
            ) {
                // Null sort_order values sort after the numbered loops.
                order("sort_order", Order.ASCENDING, nullsFirst = false)
            }.decodeList<RemoteLoop>()
        }.items
        // LoopInfo is built by position with sortOrder first, so this order must match its
        // constructor parameters.
        return loops.map { loop ->
            LoopInfo(
                loop.sortOrder,
                loop.id,
                loop.name,
                loop.coverUrl,
                loop.audioUrl,
                loop.isPremium
            )
        }
    }
}
