/*
 * Tests how CatalogStore chooses between its cache and a fetch, against a stub catalog server.
 * Each test first seeds the "test" cache entry with a version and items through cache. It then
 * calls load with a fetch lambda that returns items, throws an IOException, or errors so the test
 * fails if a fetch happens. The served kits version decides whether the cache is fresh. With the
 * server stopped, a failed fetch falls back to the cache with the second result field true, or
 * throws when there is no cache.
 */
package unnamed

import com.belnonia.megadrum.core.supabase.CatalogCache
import com.belnonia.megadrum.host.AppRunner
import com.belnonia.megadrum.stubs.CatalogServerRule
import java.io.IOException
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.serializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppRunner::class)
class CatalogStoreTest {
    @get:Rule val catalog = CatalogServerRule()

    private suspend fun cache(version: Long, vararg items: String) =
        CatalogStore.saveEntry("test", CatalogCache.Entry(version, items.toList()), String.serializer())

    private suspend fun load(fetch: suspend () -> List<String>) =
        CatalogStore.loadCatalog(CatalogRequest.KITS, "test", String.serializer(), fetch)

    @Test
    fun aCacheOfTheServedVersionIsUsedWithoutFetching() = runBlocking {
        cache(3, "cached") // stubs/catalog/catalog_versions.json: kits is at version 3
        // The fetch lambda errors if it is ever called, so this passing shows that the cached list
        // came back without a fetch.
        assertEquals(CatalogResult(listOf("cached"), false), load { error("fetched") })
    }

    @Test
    fun anOlderCacheIsFetchedAgainAndSavedWithTheNewVersion() = runBlocking {
        cache(2, "old")
        assertEquals(CatalogResult(listOf("fresh"), false), load { listOf("fresh") })
        // This second load would error if it fetched, so passing shows that the fresh list was
        // saved under the served version.
        assertEquals(CatalogResult(listOf("fresh"), false), load { error("fetched") })
    }

    @Test
    fun offlineTheCacheIsServedAsAFallback() = runBlocking {
        cache(2, "old")
        catalog.server.stop()
        assertEquals(CatalogResult(listOf("old"), true), load { throw IOException("offline") })
    }

    @Test
    fun offlineWithNoCacheTheFetchErrorIsThrown() {
        catalog.server.stop()
        assertThrows(IOException::class.java) { runBlocking { load { throw IOException("offline") } } }
    }
}
