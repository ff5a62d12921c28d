/*
 * Shared achievement state: the preferences, a flow of unlocked achievement ids, a fixed list and
 * a popup flow. Each achievement in the list unlocks when its predicate passes a threshold: one
 * and five lessons, ten stars, a streak of 3 or a combo of 10. The popup flow replays its last
 * eight entries to a new collector.
 */
package unnamed

import android.content.SharedPreferences
import com.belnonia.megadrum.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** Achievements unlocked, kept in `megadrum_achievements`. */
object AchievementStore {
    /**
     * lateinit, so it must be assigned before first use, or reading it throws.
     */
    lateinit var prefs: SharedPreferences

    /**
     * Holds ids such as first_lesson and starts empty. Setting an equal set emits nothing, because
     * StateFlow compares by equality.
     */
    @JvmField
    val unlocked = MutableStateFlow<Set<String>>(emptySet())

    /** Every achievement, in the order the achievements screen lists them. */
    @JvmField
    val all: List<Achievement> = listOf(
        Achievement("first_lesson", R.string.achievement_first_lesson, R.string.achievement_first_lesson_desc, "1") { it.lessonsDone >= 1 },
        Achievement("five_lessons", R.string.achievement_five_lessons, R.string.achievement_five_lessons_desc, "5") { it.lessonsDone >= 5 },
        Achievement("stars_10", R.string.achievement_stars_10, R.string.achievement_stars_10_desc, "*") { it.totalStars >= 10 },
        Achievement("streak_3", R.string.achievement_streak_3, R.string.achievement_streak_3_desc, "3") { it.streak >= 3 },
        Achievement("combo_10", R.string.achievement_combo_10, R.string.achievement_combo_10_desc, "x") { it.maxCombo >= 10 },
    )

    /**
     * Each achievement as it unlocks, for the pop-up of the lessons screen: kept until that screen
     * shows it, since achievements unlock while a lesson is on top.
     */
    @JvmField
    val popups = MutableSharedFlow<Achievement>(replay = 8)
}
