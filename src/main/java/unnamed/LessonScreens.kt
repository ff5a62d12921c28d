/*
 * Draws four route screens through one Composer. Every element is built with c.node or the private
 * text and button helpers, and each screen is topped by a back button that pops the navigator.
 * LessonPlay takes a LessonViewModel scoped to the route's back-stack entry, opens the route's id
 * on every composition and renders the one branch its LessonUiState calls for. Achievements, Ranks
 * and Store read state flows through collectAsState, so a new value recomposes them. Store also
 * keeps its item list in a remembered ComposeState that StoreLoad fills, and hands purchases and
 * wallpaper saves to background work.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.belnonia.megadrum.R
import com.belnonia.megadrum.features.lessons.StoreRepository
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The screens of the lesson routes that the tree holds no composable for: playing a lesson
 * (lesson/{id}), the achievements, the ranks and the coin store. Plain: texts and buttons showing
 * what their stores hold.
 */
object LessonScreens {
    private fun text(c: Composer, value: String) {
        ComposeUi.text(c, value, Modifier.INSTANCE)
    }

    private fun button(c: Composer, label: String, enabled: Boolean = true, onClick: () -> Unit) {
        // The click goes to ComposeUi through a wrapper lambda that returns Unit. The label is set
        // on the returned node's text after the call, not passed as an argument.
        ComposeUi.button(c, { onClick(); Unit }, enabled, Modifier.INSTANCE, null).text = label
    }

    private fun back(c: Composer, nav: Navigator) = button(c, UiResources.string(R.string.lesson_back, c)) { nav.popBackStack() }

    /** Plays the lesson of the route: its pads, the current step, the demo, and the score at the end. */
    @JvmStatic
    fun LessonPlay(nav: Navigator, entry: Navigator.Entry, c: Composer) {
        val context = c.consume(AndroidCompositionLocals.LocalContext) as Context
        // Keyed on entry, the provider returns the same LessonViewModel on every recomposition of
        // this route entry, so the loaded kit and the running score survive. The factory needs the
        // Application, which is why applicationContext is cast.
        val vm = ViewModelProvider(entry, ViewModelProvider.AndroidViewModelFactory(context.applicationContext as android.app.Application))
            .get(LessonViewModel::class.java)
        // open runs on every composition but reloads only when the id differs from the last one. A
        // route without an id passes "", which still differs from the initial null lessonId and so
        // starts a load.
        vm.open(entry.argument("id") ?: "")
        // Seeding collectAsState with the flow's current value lets the first frame already show
        // the view model's state instead of a blank one.
        val state = ComposeEffects.collectAsState(vm.stateFlow, vm.stateFlow.value, c).value as LessonUiState
        c.node("Column", Modifier.INSTANCE) {
            back(c, nav)
            text(c, state.lessonName)
            val summary = state.summary
            // The branches are tried in order. An error hides everything else, and a finished
            // lesson shows its summary even though its kit is still loaded. The play view appears
            // only with no error, no summary and a kit.
            when {
                state.error != null -> {
                    text(c, state.error)
                    // On click, a TaskRunnable naming loadLesson on vm is built and invoked at
                    // once.
                    button(c, UiResources.string(R.string.lesson_retry, c)) { TaskRunnable(0, vm, LessonViewModel::class.java, "loadLesson", "loadLesson()V", 0, 11).invoke() }
                }
                summary != null -> {
                    // The three star slots, the earned ones filled; the row reads out how many.
                    c.node("Stars", Modifier.describe(Modifier.INSTANCE, UiResources.formattedString(R.string.lesson_stars, arrayOf(summary.count), c))) {
                        // There are always three slots, whatever the count. Each slot's index goes
                        // with the summary to StarBorderIconContent.
                        for (i in 0 until 3) LayoutPolicies.boxWithContent(Modifier.INSTANCE, null, ComposableLambda(i, true, StarBorderIconContent(i, summary)), c, 0, 0)
                    }
                    text(c, UiResources.formattedString(R.string.lesson_score, arrayOf(summary.score, summary.maxCombo, summary.misses), c))
                    // The reward adds the state's session bonuses to the summary's own amounts: 40
                    // xp with a bonus of 10 shows 50.
                    text(c, UiResources.formattedString(R.string.lesson_reward, arrayOf(summary.xp + state.bonusXp, summary.coins + state.bonusCoins), c))
                    text(c, UiResources.formattedString(R.string.lesson_streak, arrayOf(state.streak), c))
                    if (state.goalReached) text(c, UiResources.string(R.string.lesson_goal_reached, c))
                    button(c, UiResources.string(R.string.lesson_again, c)) { vm.reset() }
                }
                // A null kit with no error and no summary means loadLesson is still running, since
                // it publishes the kit only after the samples are loaded and the session is reset.
                state.kit == null -> c.node("Progress", Modifier.INSTANCE, null).text = UiResources.string(R.string.lesson_loading, c)
                else -> {
                    // progress is a fraction from 0 to 1, so it is scaled to a whole percent: step
                    // index 3 of 12 gives 0.25 and shows 25. The current step's pads are joined
                    // with " + ".
                    text(c, UiResources.formattedString(R.string.lesson_next, arrayOf(state.currentPads.joinToString(" + "), Math.round(state.progress * 100), state.combo), c))
                    // Only one of stop or demo is offered at a time, chosen by isPlaying. Stop
                    // goes through a TaskRunnable naming stop on vm, and demo calls playDemo
                    // directly.
                    if (state.isPlaying) {
                        button(c, UiResources.string(R.string.lesson_stop, c)) { TaskRunnable(0, vm, LessonViewModel::class.java, "stop", "stop()V", 0, 10).invoke() }
                    } else {
                        button(c, UiResources.string(R.string.lesson_demo, c)) { vm.playDemo() }
                    }
                    c.node("Pads", Modifier.INSTANCE) {
                        for (pad in state.kit.pads) {
                            // The hit is built once per pad while composing, so a tap reports that
                            // pad's own index and note to the CaseDispatcher naming onPad.
                            val hit = PadHit(pad.dPadIndex, pad.note)
                            val node = c.node("Pad", Modifier.clickable(Modifier.INSTANCE, true) {
                                CaseDispatcher(1, vm, LessonViewModel::class.java, "onPad", "onPad(Lunnamed/PadHit;)V", 0, 8).invoke(hit)
                            }, null)
                            node.text = pad.note
                            // The check marks the pads the current step lists, so the player sees
                            // which ones to hit next.
                            node.checked = pad.note in state.currentPads
                        }
                    }
                }
            }
        }
    }

    /** Every achievement, each checked once it is unlocked. */
    @JvmStatic
    fun Achievements(nav: Navigator, c: Composer) {
        @Suppress("UNCHECKED_CAST")
        val unlocked = ComposeEffects.collectAsState(AchievementStore.unlocked, AchievementStore.unlocked.value, c).value as Set<String>
        c.node("Column", Modifier.INSTANCE) {
            back(c, nav)
            // The rows come from AchievementStore.all and only the check depends on the collected
            // set, so an unlock recomposes the rows without changing their order.
            for (achievement in AchievementStore.all) {
                val node = c.node("Achievement", Modifier.INSTANCE, null)
                node.text = UiResources.string(achievement.title, c) + ": " + UiResources.string(achievement.description, c)
                node.checked = achievement.id in unlocked
            }
        }
    }

    /** The ranks, from the level each starts at; the player's level and rank. */
    @JvmStatic
    fun Ranks(nav: Navigator, c: Composer) {
        // collectAsState follows xpFlow but is seeded from PlayerProgress.xp.value. The value
        // arrives as a Number and is narrowed to Int.
        val xp = (ComposeEffects.collectAsState(PlayerProgress.xpFlow, PlayerProgress.xp.value, c).value as Number).toInt()
        // Each level spans 100 xp, starting at level 1: 0 to 99 xp is level 1, and 250 xp gives
        // 250 / 100 + 1 = 3.
        val level = xp / 100 + 1
        val current = LevelRank.fromLevel(level)
        c.node("Column", Modifier.INSTANCE) {
            back(c, nav)
            text(c, UiResources.formattedString(R.string.lesson_level, arrayOf(level, xp), c))
            for (rank in LevelRank.entries) {
                val node = c.node("Rank", Modifier.INSTANCE, null)
                node.text = UiResources.formattedString(R.string.lesson_rank, arrayOf(rank.label, rank.firstLevel), c)
                // Only the rank fromLevel returns for the player's level is checked. Every other
                // rank is listed unchecked.
                node.checked = rank == current
            }
        }
    }

    /** The coin store: the coins, and each item with its price, bought with coins (BackgroundTask case 20). */
    @JvmStatic
    fun Store(nav: Navigator, c: Composer) {
        val context = c.consume(AndroidCompositionLocals.LocalContext) as Context
        // The item state is remembered by hand. The first composition finds Composer.EMPTY,
        // creates a ComposeState holding null and stores it. Later compositions get that same
        // instance back, so the loaded list is not lost on recomposition.
        var items = c.rememberedValue()
        if (items === Composer.EMPTY) {
            items = ComposeState(null)
            c.updateRememberedValue(items)
        }
        val loaded = items as ComposeState
        // The effect is keyed on Unit, a constant, and writes the fetched list into loaded. Until
        // it does, a null list means the store is still loading.
        ComposeEffects.launchedEffect(c, StoreLoad(loaded), Unit)
        val coins = (ComposeEffects.collectAsState(PlayerProgress.coinsFlow, PlayerProgress.coins.value, c).value as Number).toInt()
        @Suppress("UNCHECKED_CAST")
        val owned = ComposeEffects.collectAsState(StoreState.unlockedIds, StoreState.unlockedIds.value, c).value as Set<String>
        c.node("Column", Modifier.INSTANCE) {
            back(c, nav)
            text(c, UiResources.formattedString(R.string.lesson_coins, arrayOf(coins), c))
            @Suppress("UNCHECKED_CAST")
            val list = loaded.value as List<StoreItem>?
            if (list == null) c.node("Progress", Modifier.INSTANCE, null).text = UiResources.string(R.string.lesson_loading, c)
            val scope = ComposeEffects.rememberCoroutineScope(c)
            // orEmpty makes a still-null list draw no items, so only the coin count and the
            // loading indicator show until StoreLoad finishes.
            for (item in list.orEmpty()) {
                // Each item takes one of three forms: an owned wallpaper offers a save, any other
                // owned item is a plain label, and an unowned item offers a purchase at its price.
                if (item.id in owned && item.type == "wallpaper") {
                    // Both toast texts are resolved here, while composing, because
                    // UiResources.string needs the composer and the click lambda runs later
                    // without one.
                    val saved = UiResources.string(R.string.store_saved, c)
                    val failed = UiResources.string(R.string.store_save_failed, c)
                    button(c, UiResources.formattedString(R.string.store_item_save, arrayOf(item.title), c)) {
                        scope.launch {
                            // The save runs on the IO dispatcher. Only a result equal to true
                            // counts, so false, null or any other value shows the failure text.
                            // The toast is made after withContext has returned to the scope's
                            // context.
                            val ok = withContext(Dispatchers.IO) { TaskSuspendLambda(item, context, null, 9).invoke(this, null) } == true
                            Toast.makeText(context, if (ok) saved else failed, Toast.LENGTH_SHORT).show()
                        }
                    }
                } else if (item.id in owned) {
                    c.node("Item", Modifier.INSTANCE, null).text = UiResources.formattedString(R.string.store_item_owned, arrayOf(item.title), c)
                } else {
                    // The not-enough-coins text is resolved during composition and handed to
                    // BackgroundTask along with the item and context.
                    val blocked = UiResources.string(R.string.store_not_enough_coins, c)
                    button(c, UiResources.formattedString(R.string.store_item_buy, arrayOf(item.title, item.price), c)) {
                        BackgroundTask(item, context, blocked, 20).invoke()
                    }
                }
            }
        }
    }

    /** Loads the store items into the screen's state. */
    class StoreLoad(private val target: ComposeState) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // Whatever fetchStoreItems returns replaces the state's value. If it throws, the
            // assignment never happens and the state keeps null.
            target.value = StoreRepository.fetchStoreItems()
        }
    }
}
