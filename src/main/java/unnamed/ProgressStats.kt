package unnamed

/** A snapshot of the lesson progress: lessons with stars, stars in all, level, streak and best combo. */
data class ProgressStats(
    val lessonsDone: Int,
    val totalStars: Int,
    val level: Int,
    val streak: Int,
    val maxCombo: Int,
)
