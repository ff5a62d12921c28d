/*
 * Small callbacks and composable contents for the lessons map screen, each object holding the
 * state it acts on. Clicks write into ComposeState objects the screen reads, such as the open info
 * dialog or the visible row. The suspend effects push values into those states over time.
 * StageRows builds the lazy list with one item per row of stages, and StageClickAction sends a
 * tapped stage to its lesson route, where LessonPlay reads the id, or to the premium screen.
 */
package unnamed

import com.belnonia.megadrum.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** A stage bubble's state on the lessons map. */
enum class StageState { LOCKED, AVAILABLE, DONE }

/**
 * A tap on an open stage (after BackgroundTask case 11): opens the lesson to play it; a premium
 * lesson opens the premium screen unless the user is premium.
 */
class StageClickAction(@JvmField val stages: List<LessonInfo>, @JvmField val nav: Navigator) : Function1<Any?, Unit> {
    override fun invoke(stage: Any?) {
        val lesson = stage as LessonInfo
        // The premium flag is read at tap time, so the check always uses the current value rather
        // than the one when the map was drawn.
        if (lesson.isPremium && !PremiumState.isPremium.value) {
            Navigator.navigate(nav, "premium")
        } else {
            // The id after "lesson/" is the route argument that LessonPlay reads as "id".
            Navigator.navigate(nav, "lesson/" + lesson.id)
        }
    }
}

/** The lessons screen's small parts: button contents, the info dialog, the popup and scroll effects, the rows of stages. */
object LessonsActions {
    /** The trophy button's icon, opening the achievements. */
    @JvmField
    val TROPHY_CONTENT = ComposableLambda(-3, false, { composer: Any?, _: Any? ->
        val c = composer as Composer
        Icon.draw(VectorIcon("Filled.EmojiEvents"), UiResources.string(R.string.lessons_achievements_cd, c), Modifier.INSTANCE, 0L, c, 0, 0)
        Unit
    })

    @JvmField
    val RETRY_CONTENT = ComposableLambda(-4, false, { composer: Any?, _: Any? -> KitsUiParts.text(R.string.lesson_retry, composer as Composer) })

    /** What the HUD's info dialog explains: the streak or the daily goal. */
    enum class InfoDialog(@JvmField val title: Int, @JvmField val text: Int) {
        STREAK(R.string.lessons_streak_info_title, R.string.lessons_streak_info_text),
        DAILY_GOAL(R.string.lessons_goal_info_title, R.string.lessons_goal_info_text),
    }

    /** Opens the info dialog on the streak (kind 29). */
    class InfoDialogAction(@JvmField val state: ComposeState, @JvmField val kind: Int) : Function0<Unit> {
        override fun invoke() {
            // The stored dialog is STREAK for every kind value. InfoDialogButton later sets the
            // state back to null.
            state.value = InfoDialog.STREAK
        }
    }

    /** The info dialog's OK button, closing it. */
    class InfoDialogButton(@JvmField val state: ComposeState) : Function2<Any?, Any?, Unit> {
        override fun invoke(composer: Any?, changed: Any?) = KitsUiParts.button(R.string.lessons_ok, composer as Composer) { state.value = null }
    }

    /** The info dialog's title (kind 0) or text (1). */
    class InfoDialogText(@JvmField val info: InfoDialog, @JvmField val kind: Int) : Function2<Any?, Any?, Unit> {
        /**
         * kind 0 picks the title resource, and any other value picks the text.
         */
        override fun invoke(composer: Any?, changed: Any?) = KitsUiParts.text(if (kind == 0) info.title else info.text, composer as Composer)
    }

    /** Shows the achievement card once it is composed. */
    class ShowEffect(@JvmField val visible: ComposeState) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            visible.value = true
        }
    }

    /** Shows each achievement as it unlocks for a few seconds. */
    class AchievementPopupEffect(@JvmField val target: ComposeState) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            AchievementStore.popups.collect {
                // Clearing the replay cache before showing the popup keeps a collector that starts
                // again later from showing the same achievement a second time.
                AchievementStore.popups.resetReplayCache()
                target.value = it
                // collect waits for this block to return, so a popup arriving meanwhile is shown
                // only after the current one's 2.5 seconds end.
                delay(2500)
                target.value = null
            }
        }
    }

    /** Keeps the world of the row in view, for the HUD. */
    class RowChanged(@JvmField val visibleRow: ComposeState) : Function1<Any?, Unit> {
        override fun invoke(world: Any?) {
            visibleRow.value = world
        }
    }

    /** Hands the world of the row in view to onRowChanged whenever it changes. */
    class RowEffect(@JvmField val onRowChanged: Function1<Any?, Any?>, @JvmField val visibleRow: ComposeState) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // Reads visibleRow once per run and hands that value to onRowChanged.
            onRowChanged(visibleRow.value)
        }
    }

    /** The lazy list's items: each row of up to three stages, linked by the path to its neighbours. */
    class StageRows(
        @JvmField val rows: List<List<IndexedValue<*>>>, @JvmField val currentIndex: Int, @JvmField val completions: Map<*, *>,
        @JvmField val stages: List<*>, @JvmField val onStageClick: Function1<Any?, Any?>,
    ) : Function1<LazyLayouts.Scope, Unit> {
        override fun invoke(scope: LazyLayouts.Scope) {
            // There is one lazy item per row, keyed by its index. The two flags say whether a path
            // links to the previous and the next row: with three rows, row 0 gets (false, true),
            // row 1 gets (true, true) and row 2 gets (true, false).
            rows.forEachIndexed { index, row ->
                scope.item(index) { c ->
                    LessonsUi.StageColumns(row, index, index > 0, index < rows.size - 1, currentIndex, completions, stages, onStageClick, c, 0)
                }
            }
        }
    }
}
