package unnamed

/** A kit of the catalog, remote or bundled. */
data class KitDescriptor(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val coverUrl: String?,
    @JvmField val backgroundUrl: String?,
    @JvmField val isPremium: Boolean,
    @JvmField val isDefault: Boolean,
    @JvmField val needUserTask: Boolean,
    @JvmField val sortOrder: Int,
    @JvmField val unlockLessonId: String?,
)

/** One sound of a kit: its WAV and, when it has them, its pad images. */
data class PieceDescriptor(
    @JvmField val sortOrder: Int,
    @JvmField val name: String,
    @JvmField val soundUrl: String,
    @JvmField val imageUrl: String?,
    @JvmField val leftHandedImageUrl: String?,
)

/** A kit's download: files done of total. */
data class KitProgress(@JvmField val done: Int, @JvmField val total: Int)
