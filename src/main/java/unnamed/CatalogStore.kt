package unnamed

import android.content.Context
import android.util.Log
import com.belnonia.megadrum.core.supabase.CatalogCache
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
     * @param cacheKey カタログごとのキャッシュ名。
     * @param serializer 要素のシリアライザー。
     * @param fetch 新しいリストを取得する中断関数。
     */
    suspend fun <T> loadCatalog(
        request: CatalogRequest,
        cacheKey: String,
        serializer: KSerializer<T>,
        fetch: suspend () -> List<T>,
    ): CatalogResult<T> {
        val cached =
            withContext(Dispatchers.IO) {
                loadEntry(cacheKey, serializer)
            }
        // A null version means the version could not be obtained, and any cached list is then
        // served as an offline fallback.
        val currentVersion = CatalogRefresher.fetchVersion(request)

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
                saveEntry(cacheKey, updatedEntry, serializer)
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
        serializer: KSerializer<T>,
    ): Result<Unit> {
        return withContext(Dispatchers.IO) {
            // Writes to a sibling ".tmp" file first, so the target is only replaced once the whole
            // text is on disk; when rename fails, the temp file is copied over the target.
            runCatching {
                val file = cacheFile(cacheName)
                if (file != null) {
                    val temp = File(file.parentFile, file.name + ".tmp")
                    temp.writeText(json.encodeToString(CatalogCache.Entry.serializer(serializer), entry))
                    if (!temp.renameTo(file)) {
                        temp.copyTo(file, overwrite = true)
                        temp.delete()
                    }
                }
            }.onFailure { Log.e("CatalogCache", "save($cacheName) falhou", it) }
        }
    }

    /**
     * The cached entry, or null when there is no cache path or file, or reading or decoding fails
     * (a corrupt file counts as a missing one).
     */
    private fun <T> loadEntry(cacheName: String, serializer: KSerializer<T>): CatalogCache.Entry<T>? =
        runCatching {
            cacheFile(cacheName)?.takeIf { it.exists() }?.let {
                json.decodeFromString(CatalogCache.Entry.serializer(serializer), it.readText())
            }
        }.getOrNull()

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
