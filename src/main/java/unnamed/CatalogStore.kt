package unnamed

import android.content.Context
import com.belnonia.megadrum.core.supabase.CatalogCache
import com.belnonia.megadrum.core.supabase.CatalogCacheLoader
import com.belnonia.megadrum.core.supabase.CatalogCacheSaver
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * カタログ用の読み取りスルーキャッシュ。
 *
 * 判断フロー:
 *   1. キャッシュを読み込み、現在のバージョンを取得する。
 *   2. キャッシュがあり、現在のバージョンが `null` か一致すれば、キャッシュを返す
 *      （バージョンが `null` のときは isOfflineFallback=true）。
 *   3. それ以外は新しいリストを取得してキャッシュに保存する（isOfflineFallback=false）。
 *   4. 取得に失敗し、キャッシュがあればそれを返す（isOfflineFallback=true）。
 *   5. キャッシュも無ければ取得時の例外をそのままスローする。
 */
object CatalogStore {
    /** キャッシュファイルの配置先を決めるコンテキスト。未設定ならキャッシュファイルは無い */
    @JvmField
    @Volatile
    var context: Context? = null

    /**
     * Unknown keys are ignored so cache files with extra fields still load.
     */
    val json by lazy { Json { ignoreUnknownKeys = true } }

    /**
     * `cacheName` のキャッシュを返し、必要な場合は新しいリストを取得する。
     *
     * @param cacheName カタログごとのキャッシュ名。
     * @param serializer リストのシリアライザー。
     * @param fetch 新しいリストを取得する中断関数。
     */
    suspend fun <T> loadCatalog(
        catalog: CatalogKind,
        cacheName: String,
        serializer: KSerializer<List<T>>,
        fetch: suspend () -> List<T>,
    ): CatalogResult<T> {
        val cached =
            withContext(Dispatchers.IO) {
                CatalogCacheLoader(cacheName, serializer)()
            }
        // A null version means the version could not be obtained, and any cached list is then
        // served as an offline fallback.
        val currentVersion = CatalogRefresher.fetchVersion(catalog)

        return if (cached != null && (currentVersion == null || cached.version == currentVersion)) {
            CatalogResult(
                items = cached.items,
                isOfflineFallback = currentVersion == null,
            )
        } else {
            try {
                val fresh = fetch()
                // With no known version the entry is saved as -1, so a later known version other
                // than -1 will not match and forces a refetch.
                val updatedEntry =
                    CatalogCache.Entry(
                        version = currentVersion ?: -1L,
                        items = fresh,
                    )
                // The save Result is not checked; the fresh list is returned even if the write
                // fails.
                saveEntry(cacheName, updatedEntry, serializer)
                CatalogResult(
                    items = fresh,
                    isOfflineFallback = false,
                )
            } catch (cancellation: CancellationException) {
                // Rethrown before the generic catch so a cancelled call does not fall back to the
                // stale cache.
                throw cancellation
            } catch (fetchError: Exception) {
                if (cached != null) {
                    CatalogResult(
                        items = cached.items,
                        isOfflineFallback = true,
                    )
                } else {
                    throw fetchError
                }
            }
        }
    }

    suspend fun <T> saveEntry(
        cacheName: String,
        entry: CatalogCache.Entry<T>,
        serializer: KSerializer<List<T>>,
    ): Result<Unit> {
        return withContext(Dispatchers.IO) {
            CatalogCacheSaver(cacheName, serializer, entry)()
        }
    }

    /** キャッシュ名に対応するファイルを返す。コンテキストが未設定なら null */
    @JvmStatic
    fun cacheFile(cacheName: String): File? {
        val ctx = context ?: return null
        val dir = File(ctx.filesDir, "catalog_cache")
        // The directory is created on every lookup so a save can write the file; an existing
        // directory is left as is.
        dir.mkdirs()
        return File(dir, "$cacheName.json")
    }
}
