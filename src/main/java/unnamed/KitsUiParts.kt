/*
 * Provides the kits screen's parts: the KitState gates, TaskKey, the palette composition local,
 * state kept across visits, and the lambda classes the screen hands to its composables. Page
 * content reads the screen's dialog states and calls KitsUiKt.onKitClicked and resolveKitState,
 * which decide what a tap does and how a card looks. Effects save the pager tab and the grid
 * scroll positions, so the next visit starts where this one ended. The restart classes call their
 * composable again with the stored arguments and the low bit of the change flags set.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import com.belnonia.megadrum.R
import com.belnonia.megadrum.features.create.UserKit
import com.belnonia.megadrum.features.kits.KitRepository
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

/** How a kit can be opened: at once, or behind one of four gates. */
interface KitState

/**
 * The kit opens at once. Each of the other states names the gate that stops it.
 */
object UnlockedState : KitState

object PremiumLockedState : KitState

object AdLockedState : KitState

/**
 * lessonName carries the lesson that the gate refers to.
 */
class LessonLockedState(@JvmField val lessonName: String) : KitState

/**
 * task is the social task that this gate waits on.
 */
class TaskLockedState(@JvmField val task: TaskKey) : KitState

/** A social task that unlocks a kit: its order, key, texts, icon names and the page it opens. */
class TaskKey(
    @JvmField val order: Int,
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val iconName: String,
    @JvmField val description: String,
    @JvmField val blockerImage: String,
    @JvmField val url: String,
)

/** The theme colours the kits screen reads. */
class Palette(
    @JvmField val primary: Long, @JvmField val mutedText: Long, @JvmField val badgeBackground: Long,
    @JvmField val surface: Long, @JvmField val background: Long, @JvmField val titleText: Long,
    @JvmField val errorText: Long, @JvmField val cardBackground: Long, @JvmField val iconTint: Long,
)

object PaletteLocals {
    @JvmField
    val LOCAL = CompositionKey("LocalPalette") {
        // This lambda gives the palette that is read when no value is provided.
        Palette(0xFF4FC3F7L, 0xFF9E9EA8L, 0xFF37474FL, 0xFF1E1E2AL, 0xFF12121AL, 0xFFFFFFFFL, 0xFFFF6E6EL, 0xFF2A2A38L, 0xFFB0B0BAL)
    }
}

/** What the kits screen keeps while it is away: the tab and each grid's scroll. */
object KitsScreenState {
    /**
     * 0 is the first page, which KitsPagerContent fills with the free kits.
     */
    @JvmField var selectedTab = 0
    /**
     * Each pair holds the first visible item index and its scroll offset, and both start at the
     * top.
     */
    @JvmField var firstGridScroll = Pair(0, 0)
    @JvmField var secondGridScroll = Pair(0, 0)
    /**
     * A rounded shape with radius 0, which gives square corners.
     */
    @JvmField val rectangleShape = RoundedShape(0f)
}

/** Small parts of the kits screen: the back and retry button contents and the network check. */
object KitsUiParts {
    /**
     * Built once when the class loads and shared by every composition that uses it.
     */
    @JvmField
    val BACK_BUTTON_CONTENT = ComposableLambda(-1, false, { composer: Any?, _: Any? ->
        val c = composer as Composer
        Icon.draw(MoreIcons.back(), UiResources.string(R.string.common_back, c), Modifier.INSTANCE, 0L, c, 0, 0)
        Unit
    })

    @JvmField
    val RETRY_CONTENT = ComposableLambda(-2, false, { composer: Any?, _: Any? -> text(R.string.kits_retry, composer as Composer) })

    @JvmStatic
    fun isOnline(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null activeNetworkInfo, meaning no active network, counts as offline.
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }

    fun text(id: Int, c: Composer, vararg args: Any) {
        // With no args the plain string is used. Otherwise the args fill the format, for example
        // kits_downloading with 3 and 10.
        val s = if (args.isEmpty()) UiResources.string(id, c) else UiResources.formattedString(id, arrayOf(*args), c)
        TextComposables.Text(s, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, c, 0, 0, 0)
    }

    fun button(id: Int, c: Composer, onClick: () -> Unit) {
        // The label is the same string resource, drawn through text, and onClick runs on each
        // press.
        ComposerUtils.textButton({ onClick(); Unit }, null, false, null, null, null,
            ComposableLambda(id, false, { composer: Any?, _: Any? -> text(id, composer as Composer) }), c, 0, 510)
    }
}

/** The pager's page count. */
class TabCountLambda(@JvmField val titles: List<*>, @JvmField val kind: Int) : Function0<Any?> {
    /**
     * The pager reads this for its page count, so the pages follow the titles: three titles give
     * pages 0 to 2.
     */
    override fun invoke(): Any? = titles.size
}

/** Keeps the page shown as the tab to open next time (kind 5, the music screen's: and a preview stops). */
class PagerEffect(@JvmField val pager: PagerState, continuation: Any?, @JvmField val kind: Int) : suspend (CoroutineScope) -> Unit {
    /**
     * Only the second constructor sets this. Kind 5 needs it, because invoke dereferences it with
     * !!.
     */
    @JvmField var target: UnlockTarget? = null

    constructor(target: UnlockTarget, pager: PagerState, continuation: Any?, kind: Int) : this(pager, continuation, kind) {
        this.target = target
    }

    /**
     * Kind 5 stores the page in KitLoader.savedTab and resets target. Every other kind stores it
     * in KitsScreenState.selectedTab.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 5) {
            KitLoader.savedTab = pager.currentPage()
            target!!.reset()
        } else {
            KitsScreenState.selectedTab = pager.currentPage()
        }
    }
}

/** On leaving the screen, keeps both grids' scroll positions. */
class GridStateSaver(@JvmField val kind: Int, @JvmField val first: GridState, @JvmField val second: GridState) : Function1<Any?, Any?> {
    /**
     * onDispose runs when the effect leaves composition, so the saved pairs are the grids'
     * positions at that moment.
     */
    override fun invoke(scope: Any?): Any? = (scope as DisposeScope).onDispose {
        KitsScreenState.firstGridScroll = Pair(first.firstVisibleItemIndex, first.firstVisibleItemScrollOffset)
        KitsScreenState.secondGridScroll = Pair(second.firstVisibleItemIndex, second.firstVisibleItemScrollOffset)
    }
}

/** At the screen's entry; the tree holds no body for it. */
class ContextEffect(@JvmField val context: Context, continuation: Any?, @JvmField val kind: Int) : suspend (CoroutineScope) -> Unit {
    /**
     * The effect does nothing when it runs.
     */
    override suspend fun invoke(scope: CoroutineScope) {}
}

/** One tab per title; a tap shows its page. */
class TabsContent(@JvmField val titles: List<*>, @JvmField val pager: PagerState, @JvmField val scope: CoroutineScope, @JvmField val kind: Int) :
    Function2<Any?, Any?, Any?> {
    /**
     * Tab i is selected when the pager's current page is i, and a tap scrolls straight to that
     * page.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        titles.forEachIndexed { i, title ->
            Pagers.tab(pager.currentPage() == i, { pager.scrollToPage(i) }, title as String, composer as Composer)
        }
        return Unit
    }
}

/**
 * One page of the kits pager: free kits, premium kits, or the user's own. A tap on a
 * kit goes through KitsUiKt.onKitClicked with the dialog states of the screen.
 */
class KitsPagerContent(
    val state: KitsLoadedState, val firstGrid: GridState, val subscribed: ComposeState, val claimedTasks: ComposeState,
    val firstKitDone: ComposeState, val nextTask: TaskKey?, val lessonCompletions: ComposeState, val lessonNames: Map<*, *>,
    val defaultLessonName: String, val context: Context, val nav: Navigator, val secondGrid: GridState,
    val offlineNoNetworkKit: ComposeState, val offlinePremiumKit: ComposeState, val premiumDialogKit: ComposeState,
    val lessonDialog: ComposeState, val taskDialog: ComposeState, val unlockDialogKit: ComposeState, val downloadDialogKit: ComposeState,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * On each composition, collects the ad unlocks and the selected kit id, then builds the
     * lambdas that both grid pages share.
     */
    override fun invoke(pagerScope: Any?, page: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        val adUnlocks = PlayIcons.collectState(KitUnlockStore.unlockedKitIdsState, c)
        val selected = PlayIcons.collectState(SettingsHolder.selectedKitId, c).value
        // The tap handler passes every dialog state along, so onKitClicked can open whichever gate
        // applies.
        val onClick = { kit: Any? ->
            KitsUiKt.onKitClicked(context, nav, subscribed, offlineNoNetworkKit, offlinePremiumKit, nextTask, lessonNames,
                defaultLessonName, claimedTasks, adUnlocks, lessonCompletions, premiumDialogKit, lessonDialog, taskDialog,
                unlockDialogKit, kit as KitDescriptor)
        }
        // stateOf works out one kit's gate each time its card is drawn, from the current
        // subscription, claimed tasks, ad unlocks and lesson completions.
        val stateOf = { kit: Any? ->
            KitsUiKt.resolveKitState(nextTask, lessonNames, defaultLessonName, subscribed, claimedTasks, adUnlocks,
                lessonCompletions, kit as KitDescriptor)
        }
        // A catalog kit is selected when its id equals the saved id. User kits are compared below
        // as "user:" followed by their id.
        val isSelected = { kit: Any? -> (kit as KitDescriptor).id == selected }
        // A download tap only stores the kit in downloadDialogKit.
        val onDownload = { kit: Any? -> downloadDialogKit.value = kit }
        val empty = UiResources.string(R.string.kits_empty, c)
        // Page 0 lists the free kits in the first grid, and page 1 the premium kits in the second,
        // so each page keeps its own scroll. Every other page shows the user's own kits.
        when (page as Int) {
            0 -> KitsUiKt.drawKitList(ArrayList(state.freeKits), empty, firstGrid, onClick, subscribed.value == true, stateOf,
                isSelected, onDownload, c, 0)
            1 -> KitsUiKt.drawKitList(ArrayList(state.premiumKits), empty, secondGrid, onClick, subscribed.value == true, stateOf,
                isSelected, onDownload, c, 0)
            else -> {
                // The user's own kits: Create kit opens the kit editor; a tap on a kit plays it.
                KitsUiParts.button(R.string.kits_create, c) { NavigationAction(nav, 23).invoke() }
                // The effect is keyed on page, so UserKitStore refreshes when this page enters
                // composition.
                val refresh: suspend CoroutineScope.() -> Unit = { UserKitStore.refresh(context) }
                ComposeEffects.launchedEffect(c, refresh, page)
                val userKits = PlayIcons.collectState(UserKitStore.kits, c).value as List<*>
                // An empty list shows the same empty text as the grids.
                if (userKits.isEmpty()) TextComposables.Text(empty, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, c, 0, 0, 0)
                // filterIsInstance skips any entry that is not a UserKit.
                for (kit in userKits.filterIsInstance<UserKit>()) {
                    // A tap saves the kit's id with the "user:" prefix, such as user:abc, and then
                    // pops back.
                    val card = c.node("Card", Modifier.clickable(Modifier.INSTANCE, true) {
                        SettingsHolder.saveSelectedKit("user:" + kit.id)
                        nav.popBackStack()
                    }, null)
                    card.text = kit.name
                    // The card is checked when the saved id equals this kit's prefixed id.
                    card.checked = selected == "user:" + kit.id
                }
            }
        }
        return Unit
    }
}

/** The grid's items: a card per kit, with its state and selection from the page. */
class KitGridContent(
    val kits: List<*>, val onKitClick: Function1<Any?, Any?>, val subscribed: Boolean, val stateOf: Function1<Any?, Any?>,
    val isSelected: Function1<Any?, Any?>, val onDownload: Function1<Any?, Any?>,
) : Function1<Any?, Any?> {
    /**
     * One grid item per kit: the item index picks the kit, and the card gets its state and
     * selection through the page's lambdas. Long click is an empty action here.
     */
    override fun invoke(scope: Any?): Any? {
        (scope as LazyGridScope).items(kits.size, null, ComposableLambda(0, false, { _: Any?, index: Any?, composer: Any?, _: Any? ->
            val kit = kits[index as Int] as KitDescriptor
            KitsUiKt.drawKitCard(kit, stateOf.invoke(kit) as KitState, isSelected.invoke(kit) == true, { onKitClick.invoke(kit) },
                {}, { onDownload.invoke(kit) }, composer as Composer, 0)
            Unit
        }))
        return Unit
    }
}

/** A kit card's body: the artwork with its lock, the name, the download status and a download button. */
class KitCardContent(
    val kit: KitDescriptor, val kitState: KitState, val isSelected: Boolean, val wavCached: Boolean, val hovered: ComposeState,
    val onLongClick: Function0<*>, val onDownloadClick: Function0<*>,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        KitsUiKt.drawKitLockOverlay(kit, kitState, c, 0)
        TextComposables.Text(kit.name, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, c, 0, 0, 0)
        KitsUiKt.drawDownloadStatus(kit, kitState, isSelected, wavCached, c, 0)
        // The download button appears only while the kit's WAV files are not cached.
        if (!wavCached) KitsUiParts.button(R.string.kits_download, c) { onDownloadClick.invoke() }
        return Unit
    }
}

/** Sets a dialog state back to null (closes the dialog; on the music screen 3 the unlock dialog, 4 the premium dialog). */
class StateAction(@JvmField val state: ComposeState, @JvmField val kind: Int) : Function0<Any?> {
    /**
     * Null is the closed value of these dialog states, so this one class closes any of them.
     */
    override fun invoke(): Any? {
        state.value = null
        return Unit
    }
}

/** A gate dialog's action: 0 premium and 2 offline premium open premium, 1 opens the lessons. */
class GateDialogActions(@JvmField val nav: Navigator, @JvmField val state: ComposeState, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        // Kind 1 is labelled and routed to lessons. Kinds 0 and 2, and any other kind, go to
        // premium. The state is cleared before navigating, so the dialog is gone when the route
        // changes.
        KitsUiParts.button(if (kind == 1) R.string.kits_go_lessons else R.string.kits_subscribe, c) {
            state.value = null
            Navigator.navigate(nav, if (kind == 1) "lessons" else "premium")
        }
        KitsUiParts.button(R.string.kits_cancel, c) { state.value = null }
        return Unit
    }
}

/** The offline dialog's only action: OK closes it. */
class DismissDialogActions(@JvmField val state: ComposeState, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        KitsUiParts.button(R.string.kits_ok, composer as Composer) { state.value = null }
        return Unit
    }
}

/** The ad gate's actions: watch the rewarded ad (KitAction), or cancel. */
class UnlockDialogActions(
    @JvmField val nav: Navigator, @JvmField val activity: Activity?, @JvmField val kit: KitDescriptor,
    @JvmField val state: ComposeState, @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        // Watch ad hands KitAction the activity, which may be null. In that case KitAction returns
        // without doing anything.
        KitsUiParts.button(R.string.kits_watch_ad, c) { KitAction(activity, state, kit, nav).invoke() }
        KitsUiParts.button(R.string.kits_cancel, c) { state.value = null }
        return Unit
    }
}

/**
 * Watches a rewarded ad for a kit. Offline, the no-network toast (BackgroundTask case 19) shows
 * instead; the reward unlocks and opens the kit (BackgroundTask case 4).
 */
class KitAction(
    @JvmField val activity: Activity?, @JvmField val state: ComposeState, @JvmField val kit: KitDescriptor, @JvmField val nav: Navigator,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Without an activity nothing happens, because the ad needs one to load and show.
        val context = activity ?: return Unit
        // The check is a lambda: it runs once here and is also handed to BackgroundTask case 19.
        val online = { KitsUiParts.isOnline(context) }
        if (!online()) {
            BackgroundTask(online, context, context.getString(R.string.kits_offline_nonet_msg), 19).invoke()
            return Unit
        }
        // The ad loads asynchronously. invoke returns before the ad is ready, and the dialog state
        // is left as it is.
        RewardedAd.load(context, "ca-app-pub-0000000000000000/0000000002", AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                // The reward callback runs only when the user earns the reward. Case 4 then
                // receives the kit, the dialog state and the navigator.
                ad.show(context) { BackgroundTask(kit, state, nav, 4).invoke() }
            }

            // A failed load shows nothing and leaves the dialog open.
            override fun onAdFailedToLoad(error: LoadAdError) {}
        })
        return Unit
    }
}

/** A kit dialog's body: the kit's name, the message and the actions. */
class MessageDialogLambda private constructor(
    val kit: KitDescriptor, val msg: String, val onDismiss: Function0<*>, val actions: ComposableLambda, val changed: Int, val restart: Boolean,
) : Function2<Any?, Any?, Any?> {
    /**
     * An instance built here draws the content directly, with restart set to false, and kind is
     * stored as changed.
     */
    constructor(actions: ComposableLambda, kit: KitDescriptor, msg: String, onDismiss: Function0<*>, kind: Int) :
        this(kit, msg, onDismiss, actions, kind, false)

    /**
     * An instance built here is a restart block that calls drawKitMessageDialog again.
     */
    constructor(kit: KitDescriptor, msg: String, onDismiss: Function0<*>, actions: ComposableLambda, changed: Int) :
        this(kit, msg, onDismiss, actions, changed, true)

    override fun invoke(composer: Any?, force: Any?): Any? {
        val c = composer as Composer
        if (restart) {
            // The low bit is forced on, so changed 6 becomes 7.
            KitsUiKt.drawKitMessageDialog(kit, msg, onDismiss, actions, c, changed or 1)
        } else {
            TextComposables.Text(kit.name, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, c, 0, 0, 0)
            TextComposables.Text(msg, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, c, 0, 0, 0)
            // actions is invoked with the same composer and no change flags.
            actions.invoke(c, 0)
        }
        return Unit
    }
}

/** The premium banner's text and button. */
class PremiumBannerContent(@JvmField val kind: Int, @JvmField val onSubscribe: Function0<*>) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        KitsUiParts.text(R.string.kits_premium_msg, c)
        KitsUiParts.button(R.string.kits_subscribe, c) { onSubscribe.invoke() }
        return Unit
    }
}

/** The grayscale layer of locked artwork: nothing to draw without a renderer. */
class GrayscaleLayer(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(layer: Any?): Any? = Unit
}

/** The social task dialog: open the task's page, done (records it and unlocks the kit), cancel. */
object TaskDialogs {
    @JvmStatic
    fun show(task: TaskKey, onDismiss: Function0<*>, onConfirm: Function0<*>, composer: Composer, changed: Int) {
        val context = composer.consume(AndroidCompositionLocals.LocalContext) as Context
        ModifierExtensions.dialog(onDismiss, null, ComposableLambda(task.order, false, { comp: Any?, _: Any? ->
            val c = comp as Composer
            TextComposables.Text(task.title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, c, 0, 0, 0)
            TextComposables.Text(task.description, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, c, 0, 0, 0)
            KitsUiParts.button(R.string.kits_task_open, c) {
                // runCatching absorbs a failure to start the page, such as no app able to handle
                // ACTION_VIEW, so the tap simply does nothing.
                runCatching {
                    // FLAG_ACTIVITY_NEW_TASK lets the composition's context start the activity
                    // even when that context is not an activity.
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(task.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            }
            // Done only calls onConfirm, which handles the recording and the unlock.
            KitsUiParts.button(R.string.kits_task_done, c) { onConfirm.invoke() }
            KitsUiParts.button(R.string.kits_cancel, c) { onDismiss.invoke() }
            Unit
        }), composer, 0, 0)
    }
}

/** The download dialog: downloads the kit's files (KitFiles) and shows the progress. */
object DownloadDialogs {
    @JvmStatic
    fun show(kitId: String, kitName: String, onDismiss: Function0<*>, composer: Composer, changed: Int) {
        val context = composer.consume(AndroidCompositionLocals.LocalContext) as Context
        // progress starts as null, which shows a spinner. It later holds the latest KitProgress,
        // or the exception that ended the download.
        val progress = composer.remember { ComposeState(null) } as ComposeState
        // The effect is keyed on kitId, so it restarts only for a different kit, not on every
        // recomposition.
        ComposeEffects.launchedEffect(composer, DownloadEffect(context, kitId, progress), kitId)
        ModifierExtensions.dialog(onDismiss, null, ComposableLambda(1, false, { comp: Any?, _: Any? ->
            val c = comp as Composer
            TextComposables.Text(kitName, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, c, 0, 0, 0)
            // For example, 3 of 10 shows downloading with both numbers, and 10 of 10 shows
            // downloaded. A kit with no files sends 0 of 0, which counts as done.
            when (val p = progress.value) {
                is KitProgress -> if (p.done == p.total) KitsUiParts.text(R.string.kits_downloaded, c)
                else KitsUiParts.text(R.string.kits_downloading, c, p.done, p.total)
                is Throwable -> KitsUiParts.text(R.string.kits_download_failed, c)
                else -> ProgressIndicators.circularProgress(null, 0L, 0f, 0L, 0, 0f, c, 0, 0)
            }
            KitsUiParts.button(R.string.kits_ok, c) { onDismiss.invoke() }
            Unit
        }), composer, 0, 0)
    }

    class DownloadEffect(val context: Context, val kitId: String, val progress: ComposeState) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // An unknown kit id throws at once and ends in the same catch as a failed download, so
            // both show the failure text.
            try {
                val kit = KitRepository.findKit(kitId) ?: throw IllegalStateException("no kit $kitId")
                // Each emitted item replaces progress, so the dialog always shows the latest
                // count.
                KitFiles.createKitFlow(context, kit, KitRepository.loadPieces(kitId)).collect { progress.value = it }
            } catch (e: Exception) {
                progress.value = e
            }
        }
    }
}

// Restart blocks: each calls its composable again with the same arguments.

class DownloadStatusRestart(val kit: KitDescriptor, val kitState: KitState, val isSelected: Boolean, val wavCached: Boolean, val changed: Int) :
    Function2<Any?, Any?, Any?> {
    /**
     * The stored flags are passed with the low bit set, so changed 4 becomes 5.
     */
    override fun invoke(composer: Any?, force: Any?): Any? =
        KitsUiKt.drawDownloadStatus(kit, kitState, isSelected, wavCached, composer as Composer, changed or 1)
}

class KitCardRestart(
    val kit: KitDescriptor, val kitState: KitState, val isSelected: Boolean, val onClick: Function0<*>, val onLongClick: Function0<*>,
    val onDownloadClick: Function0<*>, val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? =
        KitsUiKt.drawKitCard(kit, kitState, isSelected, onClick, onLongClick, onDownloadClick, composer as Composer, changed or 1)
}

class KitListRestart(
    val tabKits: ArrayList<*>, val tabCategory: String, val gridState: GridState, val onKitClick: Function1<*, *>, val loggedIn: Boolean,
    val onKitLongClick: Function1<*, *>, val onRetry: Function1<*, *>, val onCancel: Function1<*, *>, val changed: Int, val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? = KitsUiKt.drawKitList(tabKits, tabCategory, gridState, onKitClick, loggedIn,
        onKitLongClick, onRetry, onCancel, composer as Composer, changed or 1)
}

/** Kind 10: KitsScreen(nav, viewModel); kind 18: LessonsScreen(nav, viewModel); kind 9: drawKitLockOverlay(kit, state). */
class RestartLambda(val changed: Int, val kind: Int, val first: Any?, val second: Any?) : Function2<Any?, Any?, Any?> {
    /**
     * Dispatches on kind: 10 and 18 redraw a screen, and any other kind redraws the lock overlay,
     * so first and second must have the types that kind casts to.
     */
    override fun invoke(composer: Any?, force: Any?): Any? = when (kind) {
        10 -> KitsUiKt.KitsScreen(first as Navigator, second as KitsViewModel?, composer as Composer, changed or 1)
        18 -> LessonsUi.LessonsScreen(first as Navigator, second as SessionViewModel?, composer as Composer, changed or 1)
        else -> KitsUiKt.drawKitLockOverlay(first as KitDescriptor, second as KitState, composer as Composer, changed or 1)
    }
}

/** Kind 3: drawPremiumBanner(onSubscribe). */
class SingleArgRestart(val changed: Int, val kind: Int, val arg: Function0<*>) : Function2<Any?, Any?, Any?> {
    /**
     * Every instance redraws the premium banner, with arg as its subscribe action.
     */
    override fun invoke(composer: Any?, force: Any?): Any? = KitsUiKt.drawPremiumBanner(arg, composer as Composer, changed or 1)
}
