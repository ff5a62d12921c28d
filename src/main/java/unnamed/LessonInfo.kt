package unnamed

/** A lesson of the catalog. */
data class LessonInfo(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val world: Int,
    @JvmField val sortOrder: Int,
    @JvmField val difficulty: Int,
    @JvmField val bpm: Int?,
    @JvmField val kitId: String?,
    @JvmField val isPremium: Boolean,
)

/** One step of a lesson: the pads hit together and the time to the next step. */
data class LessonStep(@JvmField val pads: Set<String>, @JvmField val intervalMs: Int)

/** A backing loop of the catalog; source is its audio URL. */
data class LoopInfo(
    @JvmField val sortOrder: Int,
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val coverUrl: String?,
    @JvmField val source: String,
    @JvmField val premium: Boolean,
)

/** An item of the coin store. */
data class StoreItem(
    @JvmField val id: String,
    @JvmField val type: String,
    @JvmField val title: String,
    @JvmField val thumb: String,
    @JvmField val fileUrl: String,
    @JvmField val price: Int,
    @JvmField val sortOrder: Int,
)
