package com.belnonia.megadrum.features.kits

import io.github.jan.supabase.postgrest.query.Columns
import io.github.jan.supabase.postgrest.query.Order
import java.io.File
import kotlinx.serialization.builtins.ListSerializer

object KitRepository {

    private val KIT_FIELDS = arrayOf(
        "id", "name", "cover_url", "background_url",
        "is_premium", "is_default", "need_user_task",
        "sort_order", "unlock_lesson_id",
    ).joinToString(",")

    /**
     * These names match RemoteKitPiece's serial names; a column left out here decodes to that
     * field's default, or fails if it has none.
     */
    private val PIECE_FIELDS = arrayOf(
        "id", "kit_id", "name", "audio_url", "image_url",
        "left_handed_image_url", "sort_order",
    ).joinToString(",")

    suspend fun loadKits(): List<KitDescriptor> = try {
        val result = CatalogStore.loadCatalog(
            request = CatalogRequest.KITS,
            workbookName = "kits",
            serializer = RemoteKit.serializer(),
        ) {
            api.from("kits").select(Columns.list(KIT_FIELDS)).decodeList<RemoteKit>()
        }
        val list = result.items.map {
            // Null flags count as false; only an explicit true enables them.
            KitDescriptor(
                id = it.id, name = it.name, coverUrl = it.coverUrl,
                backgroundUrl = it.backgroundUrl, isPremium = it.isPremium == true,
                isDefault = it.isDefault == true, needUserTask = it.needUserTask == true,
                sortOrder = it.sortOrder, unlockLessonId = it.unlockLessonId,
            )
        }
        if (result.merge) mergeWithBundled(list) else list
    } catch (e: Throwable) {
        // Fall back to the last cached copy, then to the bundled kits.
        val cached = readCachedKits()
        if (cached != null) mergeWithBundled(cached.map {
            KitDescriptor(it.id, it.name, it.coverUrl, it.backgroundUrl, it.isPremium == true,
                it.isDefault == true, it.needUserTask == true, it.sortOrder, it.unlockLessonId)
        }) else BundledKits.listKits()
    }

    /**
     * Replaces each remote kit with the bundled entry of the same id, if any.
     */
    private fun mergeWithBundled(remote: List<KitDescriptor>): List<KitDescriptor> {
        val bundledById = BundledKits.listKits().associateBy { it.id }
        // Bundled entries override remote ones by id, but the remote list alone decides which kits
        // appear and in what order.
        return remote.map { bundledById[it.id] ?: it }
    }

    suspend fun loadPieces(kitId: String): List<KitPiece> = try {
        // Per-kit workbook name, same pattern as the cache file readCachedPieces reads.
        val result = CatalogStore.loadCatalog(
            request = CatalogRequest.KITS,
            workbookName = "pieces_$kitId",
            serializer = RemoteKitPiece.serializer(),
        ) {
            api.from("kit_pieces")
                .select(Columns.list(PIECE_FIELDS)) {
                    filter { eq("kit_id", kitId) }
                    order("sort_order", Order.ASCENDING)
                }
                .decodeList<RemoteKitPiece>()
        }
        val remote = result.items.map {
            KitPiece(it.sortOrder, it.name, it.audioUrl, it.imageUrl, it.leftHandedImageUrl)
        }
        // A bundled kit replaces the whole remote piece list, not piece by piece.
        if (result.merge) (BundledKits.findKit(kitId) ?: remote) else remote
    } catch (_: Throwable) {
        // Unlike loadKits, bundled pieces win over the cache here; with neither, the kit gets an
        // empty list.
        BundledKits.findKit(kitId) ?: readCachedPieces(kitId)?.map {
            KitPiece(it.sortOrder, it.name, it.audioUrl, it.imageUrl, it.leftHandedImageUrl)
        } ?: emptyList()
    }

    /** Looks up a kit by id. */
    suspend fun findKit(id: String): KitDescriptor? = loadKits().firstOrNull { it.id == id }

    /**
     * Null covers no app context, no file, or unreadable content, so callers fall through to
     * bundled data.
     */
    private fun readCachedKits(): List<RemoteKit>? = try {
        val cacheDir = AppState.appContext?.filesDir?.let { File(it, "kit_cache") } ?: return null
        val file = File(cacheDir, "kits.json")
        if (!file.exists()) null
        else AppState.json.decodeFromString(ListSerializer(RemoteKit.serializer()), file.readText())
    } catch (_: Throwable) { null }

    private fun readCachedPieces(kitId: String): List<RemoteKitPiece>? = try {
        val cacheDir = AppState.appContext?.filesDir?.let { File(it, "kit_cache") } ?: return null
        val file = File(cacheDir, "pieces_$kitId.json")
        if (!file.exists()) null
        else AppState.json.decodeFromString(ListSerializer(RemoteKitPiece.serializer()), file.readText())
    } catch (_: Throwable) { null }
}
