package unnamed

/** A pad of the lesson's kit: the piece name the lesson notes use, and its engine index. */
class PadNote(@JvmField val note: String, @JvmField val dPadIndex: Int)

/** The lesson's kit as loaded in the engine: its pads, and the pads each pad silences. */
class LessonKit(@JvmField val name: String, @JvmField val pads: List<PadNote>, @JvmField val sticks: Map<Int, List<Int>>)

/** The score of a finished lesson (count: its stars, 1 to 3). */
class SessionTracker(
    @JvmField val count: Int,
    @JvmField val score: Int,
    @JvmField val maxCombo: Int,
    @JvmField val misses: Int,
    @JvmField val xp: Int,
    @JvmField val coins: Int,
)

/** What finishing a lesson did to the day: the streak, the daily goal and its bonus, freezes spent. */
class LessonResult(
    @JvmField val newDay: Boolean,
    @JvmField val streak: Int,
    @JvmField val goalReached: Boolean,
    @JvmField val bonusXp: Int,
    @JvmField val bonusCoins: Int,
    @JvmField val freezesUsed: Int,
)

/**
 * What the lesson screen shows: the kit's pads, the pads of the current step, the progress, the
 * demo playing; the summary and the day's result once the lesson is finished; an error of the load.
 */
data class LessonUiState(
    @JvmField val kit: LessonKit? = null,
    @JvmField val lessonName: String = "",
    @JvmField val currentPads: Set<String> = emptySet(),
    @JvmField val progress: Float = 0f,
    @JvmField val isPlaying: Boolean = false,
    @JvmField val summary: SessionTracker? = null,
    @JvmField val combo: Int = 0,
    @JvmField val newDay: Boolean = false,
    @JvmField val streak: Int = 0,
    @JvmField val goalReached: Boolean = false,
    @JvmField val bonusXp: Int = 0,
    @JvmField val bonusCoins: Int = 0,
    @JvmField val freezesUsed: Int = 0,
    @JvmField val error: String? = null,
) {
    /** The finished state, in the order the scoring builds it. */
    constructor(
        lessonName: String, summary: SessionTracker?, isPlaying: Boolean, combo: Int, newDay: Boolean, streak: Int,
        goalReached: Boolean, bonusXp: Int, bonusCoins: Int, freezesUsed: Int,
    ) : this(null, lessonName, emptySet(), 1f, isPlaying, summary, combo, newDay, streak, goalReached, bonusXp, bonusCoins, freezesUsed)
}

/** An achievement: its id, title and description strings, badge, and the test on the progress that earns it. */
class Achievement(
    @JvmField val id: String,
    @JvmField val title: Int,
    @JvmField val description: Int,
    @JvmField val badge: String,
    @JvmField val earned: (ProgressStats) -> Boolean,
)
