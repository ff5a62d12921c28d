/*
 * Names each catalog of the remote store by its key in the version table, and looks up a catalog's
 * current version. fetchVersion reads the whole version map from fetchCatalogVersions and picks
 * the request's key from it.
 */
package unnamed

/** A catalog of the remote store, by its key in the catalog_versions table. */
enum class CatalogRequest(val key: String) {
    KITS("kits"),
    LESSONS("lessons"),
    LOOPS("loops"),
    STORE_ITEMS("store_items"),
}

/** A catalog's items, and whether they came from the cache because the server was out of reach. */
data class CatalogResult<T>(val items: List<T>, val isOfflineFallback: Boolean)

/** The current version of each catalog, from the catalog_versions table. */
object CatalogRefresher {
    /** Null when the server can't be reached or doesn't know the catalog. */
    suspend fun fetchVersion(request: CatalogRequest): Long? = try {
        fetchCatalogVersions()[request.key]
    } catch (e: kotlinx.coroutines.CancellationException) {
        // Cancellation is rethrown so that the calling coroutine still stops; every other failure
        // becomes null.
        throw e
    } catch (_: Throwable) {
        null
    }
}
