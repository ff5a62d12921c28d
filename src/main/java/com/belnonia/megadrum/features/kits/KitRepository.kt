/*
 * Loads drum kits and their pieces from the Supabase "kits" and "kit_pieces" tables through
 * CatalogStore.loadCatalog, which gets a cache key, a serializer and the query lambda. The rows
 * are then mapped to descriptors. Bundled data takes precedence: remote kits are swapped by id for
 * bundled ones, and bundled pieces replace the remote list. On any error other than cancellation,
 * each loader reads the cached JSON under the same key, then falls back to bundled or empty data,
 * so the keys "kits" and "pieces_<kitId>" must match in both places.
 */
package com.belnonia.megadrum.features.kits

import io.github.jan.supabase.postgrest.query.Columns
import io.github.jan.supabase.postgrest.query.Order
import com.belnonia.megadrum.core.supabase.CatalogCache
import io.github.jan.supabase.postgrest.from
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import unnamed.BundledKits
import unnamed.CatalogRequest
import unnamed.CatalogStore
import unnamed.KitDescriptor
import unnamed.PieceDescriptor
import unnamed.SupabaseClients

object KitRepository {

    /**
     * Joined into one comma-separated string, which Columns.list turns into the select projection.
     */
    private val KIT_FIELDS = arrayOf(
        "id", "name", "cover_url", "background_url",
        "is_premium", "is_default", "need_user_task",
        "sort_order", "unlock_lesson_id",
    ).joinToString(",")

    /**
     * These names must match RemoteKitPiece's serial names, since decodeList maps response fields
     * by them.
     */
    private val PIECE_FIELDS = arrayOf(
        "id", "kit_id", "name", "audio_url", "image_url",
        "left_handed_image_url", "sort_order",
    ).joinToString(",")

    suspend fun loadKits(): List<KitDescriptor> = try {
        val result = CatalogStore.loadCatalog(
            request = CatalogRequest.KITS,
            cacheKey = "kits",
            serializer = RemoteKit.serializer(),
        ) {
            SupabaseClients.client.from("kits").select(Columns.list(KIT_FIELDS)) {
                // With nullsFirst = false, kits without a sort_order come after those that have
                // one.
                order("sort_order", Order.ASCENDING, nullsFirst = false)
            }.decodeList<RemoteKit>()
        }
        // Nullable flags collapse to false, so a null is_premium yields isPremium false.
        val list = result.items.map {
            KitDescriptor(
                id = it.id, name = it.name, coverUrl = it.coverUrl,
                backgroundUrl = it.backgroundUrl, isPremium = it.isPremium == true,
                isDefault = it.isDefault == true, needUserTask = it.needUserTask == true,
                sortOrder = it.sortOrder, unlockLessonId = it.unlockLessonId,
            )
        }
        mergeWithBundled(list)
    } catch (e: Throwable) {
        // A cancelled caller is not a network failure: the cancellation goes on.
        currentCoroutineContext().ensureActive()
        // Fall back to the last cached copy, then to the bundled kits.
        val cached = readCachedKits()
        // Cached rows get the same mapping as live rows, positionally, with null flags again read
        // as false.
        if (cached != null) mergeWithBundled(cached.map {
            KitDescriptor(it.id, it.name, it.coverUrl, it.backgroundUrl, it.isPremium == true,
                it.isDefault == true, it.needUserTask == true, it.sortOrder, it.unlockLessonId)
        }) else BundledKits.INSTANCE.listKits()
    }

    /**
     * Replaces each remote kit with the bundled entry of the same id, if any.
     */
    private fun mergeWithBundled(remote: List<KitDescriptor>): List<KitDescriptor> {
        // associateBy keeps the last bundled entry when two share an id.
        val bundledById = BundledKits.INSTANCE.listKits().associateBy { it.id }
        // Order and length come from the remote list, and bundled kits absent remotely are not
        // added. For example, remote [a, b] and bundled [b, c] give [remote a, bundled b].
        return remote.map { bundledById[it.id] ?: it }
    }

    suspend fun loadPieces(kitId: String): List<PieceDescriptor> = try {
        val result = CatalogStore.loadCatalog(
            request = CatalogRequest.KITS,
            cacheKey = "pieces_$kitId",
            serializer = RemoteKitPiece.serializer(),
        ) {
            SupabaseClients.client.from("kit_pieces")
                .select(Columns.list(PIECE_FIELDS)) {
                    // Only this kit's rows are fetched; unlike loadKits, no nulls placement is
                    // given.
                    filter { eq("kit_id", kitId) }
                    order("sort_order", Order.ASCENDING)
                }
                .decodeList<RemoteKitPiece>()
        }
        val remote = result.items.map {
            // Arguments are positional with sortOrder first; id and kitId are dropped.
            PieceDescriptor(it.sortOrder, it.name, it.audioUrl, it.imageUrl, it.leftHandedImageUrl)
        }
        // A non-null bundled result wins even when the remote fetch succeeded.
        BundledKits.INSTANCE.findKit(kitId) ?: remote
    } catch (_: Throwable) {
        currentCoroutineContext().ensureActive()
        // Fallback order is bundled data, then this kit's cached pieces, then an empty list.
        BundledKits.INSTANCE.findKit(kitId) ?: readCachedPieces(kitId)?.map {
            PieceDescriptor(it.sortOrder, it.name, it.audioUrl, it.imageUrl, it.leftHandedImageUrl)
        } ?: emptyList()
    }

    /** Looks up a kit by id. */
    suspend fun findKit(id: String): KitDescriptor? = loadKits().firstOrNull { it.id == id }

    /**
     * Null covers no app context, no file, or unreadable content, so callers fall through to
     * bundled data. Reads the catalog cache that CatalogStore writes.
     */
    private fun readCachedKits(): List<RemoteKit>? = try {
        // A null file makes the function return null from inside the try.
        val file = CatalogStore.cacheFile("kits") ?: return null
        if (!file.exists()) null
        else CatalogStore.json.decodeFromString(CatalogCache.Entry.serializer(RemoteKit.serializer()), file.readText()).items
    } catch (_: Throwable) { null }

    /**
     * Same as readCachedKits but keyed per kit, so each kit has its own cache file.
     */
    private fun readCachedPieces(kitId: String): List<RemoteKitPiece>? = try {
        val file = CatalogStore.cacheFile("pieces_$kitId") ?: return null
        if (!file.exists()) null
        else CatalogStore.json.decodeFromString(CatalogCache.Entry.serializer(RemoteKitPiece.serializer()), file.readText()).items
    } catch (_: Throwable) { null }
}
