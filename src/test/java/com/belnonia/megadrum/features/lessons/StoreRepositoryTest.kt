/*
 * Lists store items from the catalog server through StoreRepository, with thumb and file URLs
 * resolved under the server's /files/store path. An item without a thumb takes its file URL as the
 * thumb, and with the server stopped and nothing cached the list comes back empty.
 */
package com.belnonia.megadrum.features.lessons

import com.belnonia.megadrum.host.AppRunner
import com.belnonia.megadrum.stubs.CatalogServerRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.StoreItem

@RunWith(AppRunner::class)
class StoreRepositoryTest {
    @get:Rule val catalog = CatalogServerRule()

    @Test
    fun storeItemsAreListedWithTheirPriceAndThumb() = runBlocking {
        val base = "${catalog.server.url}/files/store"
        val items = StoreRepository.fetchStoreItems()
        assertEquals(listOf("wall-sunset", "wall-neon", "wall-night"), items.map { it.id })
        // The last two positional fields come from the catalog row and are compared as they are.
        assertEquals(StoreItem("wall-neon", "wallpaper", "Neon", "$base/neon_thumb.png", "$base/neon.png", 120, 1), items[1])
        // With no thumb the file itself stands for it.
        assertEquals("$base/night.png", items[2].thumb)
    }

    @Test
    fun withNoServerAndNoCacheTheStoreIsEmpty() = runBlocking {
        catalog.server.stop()
        // A stopped server with no earlier fetch yields an empty list, not an exception.
        assertEquals(emptyList<StoreItem>(), StoreRepository.fetchStoreItems())
    }
}
