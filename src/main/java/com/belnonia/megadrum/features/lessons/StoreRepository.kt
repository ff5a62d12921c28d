/*
 * Loads the store catalog through CatalogStore under the "store_items" key, querying the
 * store_items table ordered by sort_order. Each row becomes a StoreItem. The whole load and
 * mapping sits inside one try, so any thrown error gives an empty list rather than propagating.
 */
package com.belnonia.megadrum.features.lessons

import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.Columns
import io.github.jan.supabase.postgrest.query.Order
import unnamed.CatalogRequest
import unnamed.CatalogStore
import unnamed.StoreItem
import unnamed.SupabaseClients

object StoreRepository {

    /**
     * Private to this object and joined with commas for Columns.list.
     */
    private val STORE_COLUMNS = arrayOf(
        "id",
        "type",
        "title",
        "thumb_url",
        "file_url",
        "price_coins",
        "sort_order"
    ).joinToString(",")

    suspend fun fetchStoreItems(): List<StoreItem> {
        return try {
            val items = CatalogStore.loadCatalog(
                request = CatalogRequest.STORE_ITEMS,
                cacheKey = "store_items",
                serializer = RemoteStoreItem.serializer()
            ) {
                SupabaseClients.client.from("store_items").select(
                    columns = Columns.list(STORE_COLUMNS)
                ) {
                    // With nullsFirst = false, rows whose sort_order is null come after all
                    // ordered rows.
                    order("sort_order", Order.ASCENDING, nullsFirst = false)
                }.decodeList<RemoteStoreItem>()
            }.items
            // thumb falls back to fileUrl when thumbUrl is null, so an item without a thumbnail
            // shows its file URL instead.
            items.map { item ->
                StoreItem(
                    id = item.id,
                    type = item.type,
                    title = item.title,
                    thumb = item.thumbUrl ?: item.fileUrl,
                    fileUrl = item.fileUrl,
                    price = item.priceCoins,
                    sortOrder = item.sortOrder
                )
            }
        } catch (e: Throwable) {
            // Any failure yields an empty list.
            emptyList()
        }
    }
}
