/*
 * Pieces of the music screen: saved state, effects, page and list lambdas, dialog actions, and
 * restart lambdas for its composables. One UnlockTarget is shared by the loop grid, the recordings
 * rows and the device page. Their taps call play or reset, and each row compares its own uri with
 * currentDevice to show play or stop. Effects fill the loop list and save the grid's scroll into
 * KitLoader, and the confirm action publishes a PlayRequest and leaves the screen.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import com.belnonia.megadrum.R
import com.belnonia.megadrum.features.music.LoopRepository
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.roundToInt
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/** What the music screen keeps while it is away: the tab it showed and the loop grid's scroll. */
object KitLoader {
    @JvmField var savedTab = 0
    /**
     * Starts at item 0, offset 0; GridStateEffect overwrites it each time the loop grid is
     * disposed.
     */
    @JvmField var savedLoopScroll = ScrollPosition(0, 0)
    /**
     * Created once, when KitLoader is first used, so every use shares the same shape.
     */
    @JvmField val headerShape: RoundedShape = CornerShapes.createRounded()
}

/** A scroll position: first visible item and its offset. */
class ScrollPosition(@JvmField val first: Int, @JvmField val second: Int)

/**
 * The music screen's preview player, shared by its pages: plays a recording or a picked file, and
 * currentDevice holds the uri of what plays (null when nothing does). reset() stops it.
 */
class UnlockTarget {
    @JvmField val currentDevice = ComposeState(null)
    private var player: MediaPlayer? = null

    fun play(context: Context, uri: String) {
        // Releases any player that is already running, so at most one preview plays and
        // currentDevice names only that one.
        reset()
        val p = MediaPlayer()
        try {
            p.setDataSource(context, Uri.parse(uri))
            // When playback ends, the player is released and currentDevice is cleared, which turns
            // a row showing stop back to play.
            p.setOnCompletionListener { reset() }
            // prepare() is synchronous, so a bad uri or an unreadable file throws here and lands
            // in the catch.
            p.prepare()
            p.start()
            // player and currentDevice are set only after start() succeeded; otherwise both stay
            // null from the reset above.
            player = p
            currentDevice.value = uri
        } catch (e: Exception) {
            // The half-built player is released, the error is reported, and nothing plays.
            p.release()
            ReflectionTypeHelper.reportToCrashlytics(e, "Preview failed: $uri", emptyMap<String, Any>())
        }
    }

    fun reset() {
        // Works when nothing plays: the null player is skipped, and currentDevice is still set to
        // null.
        player?.release()
        player = null
        currentDevice.value = null
    }
}

/** The recordings in filesDir/recordings, renamed ones included, newest first; the copies of picked device music (bg-music-recording-*) stay out. */
object MusicRecordings {
    /**
     * listFiles returns null when the directory does not exist, which yields an empty list.
     * Example: files modified at times 10 and 20 come back in the order 20, 10.
     */
    @JvmStatic
    fun loadRecordings(context: Context): List<File> =
        File(context.filesDir, "recordings").listFiles { f -> f.isFile && !f.name.startsWith("bg-music-recording-") }
            ?.sortedByDescending { it.lastModified() } ?: emptyList()
}

/** Loads the loop catalog into the loops tab (kind 8); a failure shows its message over an empty list. */
class ContextStateEffect(
    @JvmField val context: Context,
    @JvmField val loops: ComposeState,
    @JvmField val message: ComposeState,
    continuation: Any?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // fetchLoops suspends, and its list replaces loops when it returns.
            loops.value = LoopRepository.fetchLoops()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ReflectionTypeHelper.reportToCrashlytics(e, "Loops failed to load", emptyMap<String, Any>())
            // Falls back to the music_no_loops string when the exception carries no message.
            message.value = e.message ?: context.getString(R.string.music_no_loops)
            // Set after a failure as well, so loops always ends up holding a list.
            loops.value = emptyList<LoopInfo>()
        }
    }
}

/** Disposable effects of the music screen: 1 keeps the loop grid's scroll, 24 stops the preview. */
class GridStateEffect(@JvmField val grid: LazyLayouts.GridState, @JvmField val kind: Int) : Function1<Any?, Any?> {
    /**
     * Runs when the effect leaves composition and stores the first visible item and its offset in
     * KitLoader, so they outlive the grid.
     */
    override fun invoke(scope: Any?): Any? = (scope as DisposeScope).onDispose {
        KitLoader.savedLoopScroll = ScrollPosition(grid.firstVisibleItemIndex, grid.firstVisibleItemScrollOffset)
    }
}

class TargetDisposable(@JvmField val kind: Int, @JvmField val target: UnlockTarget) : Function1<Any?, Any?> {
    /**
     * Leaving composition stops and releases the shared preview, so no preview keeps playing after
     * the screen is gone.
     */
    override fun invoke(scope: Any?): Any? = (scope as DisposeScope).onDispose { target.reset() }
}

/** The loop grid: a card per loop, showing its lock; a tap goes through MusicScreenKt.onLoopTapped. */
class LoopGridContent(
    @JvmField val loops: List<LoopInfo>,
    @JvmField val premium: ComposeState,
    @JvmField val unlocked: ComposeState,
    @JvmField val target: UnlockTarget,
    @JvmField val nav: Navigator,
    @JvmField val premiumDialog: ComposeState,
    @JvmField val unlockDialog: ComposeState,
) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        // Items are keyed by loop.id. Example: for a user without premium, a free loop opens only
        // once its id is in the unlocked set, while premium loops stay locked until premium is
        // true.
        for (loop in loops) {
            (scope as LazyLayouts.Scope).item(loop.id) { c ->
                val open = premium.value == true || (!loop.premium && loop.id in (unlocked.value as Set<*>))
                // The tap is wired on locked cards too; onLoopTapped gets the dialog states and
                // the loop.
                val onTap = { MusicScreenKt.onLoopTapped(premium, target, nav, premiumDialog, unlockDialog, loop) }
                c.node("Card", Modifier.clickable(Modifier.INSTANCE, true, onTap)) {
                    c.node("Text", Modifier.INSTANCE, null).text = loop.name
                    // A locked premium loop is labelled Premium and a locked free loop Locked;
                    // open loops show no icon.
                    if (!open) c.node("Icon", Modifier.INSTANCE, null).contentDescription = if (loop.premium) "Premium" else "Locked"
                }
            }
        }
        return Unit
    }
}

/** The recordings list: a row per recording with play/stop, share and delete. */
class RecordingsListContent(
    @JvmField val recordings: ComposeState,
    @JvmField val currentDevice: ComposeState,
    @JvmField val target: UnlockTarget,
    @JvmField val context: Context,
    @JvmField val format: SimpleDateFormat,
) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        for (rec in recordings.value as List<File>) {
            (scope as LazyLayouts.Scope).item(rec.name) { c ->
                val uri = Uri.fromFile(rec).toString()
                // The uri string is built the same way that play receives it, so it equals
                // currentDevice only for the row that is playing.
                val playing = currentDevice.value == uri
                c.node("Row", Modifier.INSTANCE) {
                    c.node("Text", Modifier.INSTANCE, null).text = rec.name
                    c.node("Text", Modifier.INSTANCE, null).text = format.format(Date(rec.lastModified()))
                    button(c, context.getString(if (playing) R.string.common_stop else R.string.common_play)) {
                        // One button toggles: it stops this row's preview, or starts it and
                        // replaces any other preview.
                        if (playing) target.reset() else target.play(context, uri)
                    }
                    button(c, context.getString(R.string.common_share)) { share(rec) }
                    button(c, context.getString(R.string.common_delete)) {
                        // The preview is stopped before the file is deleted, and the list is then
                        // reread from disk so the row goes away.
                        if (playing) target.reset()
                        rec.delete()
                        recordings.value = MusicRecordings.loadRecordings(context)
                    }
                }
            }
        }
        return Unit
    }

    private fun button(c: Composer, label: String, onClick: () -> Unit) {
        c.node("Button", Modifier.clickable(Modifier.INSTANCE, true, onClick)) { c.node("Text", Modifier.INSTANCE, null).text = label }
    }

    /** Sends the WAV through the app's FileProvider, as the recording_done screen does. */
    private fun share(rec: File) {
        try {
            // The authority must match a FileProvider declared for this package. A file outside
            // its configured paths makes getUriForFile throw, and the catch reports it.
            val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", rec)
            val intent = Intent(Intent.ACTION_SEND).setType("audio/x-wav").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // FLAG_ACTIVITY_NEW_TASK lets the chooser start from a context that is not an
            // Activity, and the read grant lets the receiving app open the uri.
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.common_share))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            ReflectionTypeHelper.reportToCrashlytics(e, "Share failed: ${rec.name}", emptyMap<String, Any>())
        }
    }
}

/**
 * Actions with five captures: the loop unlock dialog's "watch ad" (a rewarded ad; its reward
 * unlocks and selects the loop, ScreenAction case 2), and the music tab's confirm (the picked file
 * becomes the backing track, then back to the play screen).
 */
class MultiCaptureAction private constructor(private val unlock: Boolean, private val a: Any?, private val b: Any?, private val c: Any?,
    private val d: Any?, private val e: Any?) : Function0<Any?> {
    /**
     * Unlock form: the fields become a = activity, b = dialog, c = loop, d = target, e = nav.
     */
    constructor(activity: Activity?, dialog: ComposeState, loop: LoopInfo, target: UnlockTarget, nav: Navigator) :
        this(true, activity, dialog, loop, target, nav)
    /**
     * Confirm form: the fields become a = target, b = defaultName, c = uri, d = nav, e = the name
     * state.
     */
    constructor(target: UnlockTarget, defaultName: String, uri: Uri, nav: Navigator, name: ComposeState) :
        this(false, target, defaultName, uri, nav, name)

    override fun invoke(): Any? {
        if (unlock) {
            val activity = a as Activity?
            val dialog = b as ComposeState
            // The dialog closes before the ad loads, so it is gone even if no ad ever arrives.
            dialog.value = null
            if (activity != null) {
                // Only onAdLoaded is overridden, so a failed load does nothing further.
                RewardedAd.load(activity, AD_UNIT, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
                    override fun onAdLoaded(rewardedAd: RewardedAd) {
                        // Runs when the user earns the reward, passing the loop, dialog, target
                        // and nav to ScreenAction as kind 2.
                        rewardedAd.show(activity) { ScreenAction(c, dialog, d, e, 2).invoke() }
                    }
                })
            }
        } else {
            val target = a as UnlockTarget
            // The preview stops before the track is handed to playback.
            target.reset()
            // Example: a name state holding null falls back to defaultName; otherwise the picked
            // display name is used.
            val name = (e as ComposeState).value as String? ?: b as String
            // c.toString() turns the captured Uri into the string that DeviceSource holds. The
            // request is published before dismiss().
            PlaybackEvents.events.value = PlayRequest(name, DeviceSource(c.toString()), false)
            (d as Navigator).dismiss()
        }
        return Unit
    }

    companion object {
        const val AD_UNIT = "ca-app-pub-0000000000000000/0000000000"
    }
}

/** The premium dialog's "subscribe" (kind 4): the dialog closes and the paywall opens. */
class AnalyticsStateAction(@JvmField val nav: Navigator, @JvmField val state: ComposeState, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        state.value = null
        Navigator.navigate(nav, "premium")
        return Unit
    }
}

/** The document picker (kind 22) for an audio file. */
class LauncherAction(@JvmField val kind: Int, @JvmField val launcher: ActivityResultLauncher<Array<String>>) : Function0<Any?> {
    override fun invoke(): Any? {
        // The picker offers only audio MIME types.
        launcher.launch(arrayOf("audio/*"))
        return Unit
    }
}

/** The picker's answer (kind 12): the uri and its display name, when a file was picked. */
class ContextResultCallback(
    @JvmField val context: Context,
    @JvmField val uri: ComposeState,
    @JvmField val name: ComposeState,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(result: Any?): Any? {
        // A cancelled pick gives null, which returns early and leaves both states unchanged.
        val picked = result as Uri? ?: return Unit
        // The uri is stored even if the name lookup below fails.
        uri.value = picked
        name.value = try {
            // The cursor is closed by use. A null cursor, an empty cursor, a null name or a
            // throwing query all fall back to the uri's last path segment.
            context.contentResolver.query(picked, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            }
        } catch (e: Exception) {
            null
        } ?: picked.lastPathSegment
        return Unit
    }
}

/** The picked file's preview toggle (kind 0). */
class DeviceToggleAction(
    @JvmField val kind: Int,
    @JvmField val target: UnlockTarget,
    @JvmField val context: Context,
    @JvmField val uri: Uri,
    @JvmField val selected: Boolean,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // selected means this file is the one playing, so a tap stops it; otherwise play starts it
        // and replaces any other preview.
        if (selected) target.reset() else target.play(context, uri.toString())
        return Unit
    }
}

/** The metronome sliders: 26 sets the bpm, 27 the volume. */
class ValueChangeLambda(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val v = (value as Number).toFloat()
        // Example: 119.6 becomes bpm 120. Any kind other than 26 stores the float as the volume
        // unrounded, and roundToInt throws on NaN.
        if (kind == 26) ProFlags.bpm.value = v.roundToInt() else ProFlags.volume.value = v
        return Unit
    }
}

/** The pager's pages: loops, recordings, the device's music, the metronome. */
class MusicPageContent(@JvmField val target: UnlockTarget, @JvmField val nav: Navigator) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, page: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        // Every page index above 2 falls to the metronome.
        when (page as Int) {
            0 -> MusicScreenKt.MusicLoopsContent(target, nav, c, 0)
            1 -> MusicScreenKt.RecordingsList(target, c, 0)
            2 -> MusicScreenKt.DeviceSection(target, nav, c, 0)
            else -> MusicScreenKt.MetronomeScreen(0, c)
        }
        return Unit
    }
}

/** Composable lambdas with two captures: 19 a dialog's confirm button, 20 the tab row. */
class ComposeLambdaPair(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        // Any kind other than 19 draws the tab row.
        if (kind == 19) {
            c.node("Button", Modifier.clickable(Modifier.INSTANCE, true, first as Function0<*>)) {
                c.node("Text", Modifier.INSTANCE, null).text = second as String
            }
        } else {
            val pager = first as PagerState
            // A tab is selected when the pager's current page equals its index, and tapping it
            // scrolls to that page.
            MusicScreenKt.tabTitleIds.forEachIndexed { i, id ->
                Pagers.tab(pager.currentPage() == i, { pager.scrollToPage(i) }, UiResources.string(id as Int, c), c)
            }
        }
        return Unit
    }
}

/** A dialog's dismiss button (kind 7). */
class ComposeLambdaAction(@JvmField val kind: Int, @JvmField val onClick: Function0<*>) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        c.node("Button", Modifier.clickable(Modifier.INSTANCE, true, onClick)) {
            // The label is the platform's own cancel string.
            c.node("Text", Modifier.INSTANCE, null).text = UiResources.string(android.R.string.cancel, c)
        }
        return Unit
    }
}

/** A dialog's title (4) or text (5). */
class ComposeLambdaText(@JvmField val text: String, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (composer as Composer).node("Text", Modifier.INSTANCE, null).text = text
        return Unit
    }
}

/** The metronome's start/stop label (kind 6), from its playing state. */
class StateContent(@JvmField val kind: Int, @JvmField val state: ComposeState) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        // Both null and false show play; only true shows stop.
        c.node("Text", Modifier.INSTANCE, null).text = UiResources.string(if (state.value == true) R.string.common_stop else R.string.common_play, c)
        return Unit
    }
}

/** The music screen's constant contents: the back icon, the pick and confirm buttons' labels. */
object ComposableSingletons5 {
    /**
     * Built once, with the object, so every use shares the same lambda instances.
     */
    @JvmField
    val iconContent = ComposableLambda(-1, false, { composer: Any?, _: Any? ->
        (composer as Composer).node("Icon", Modifier.INSTANCE, null).contentDescription = UiResources.string(R.string.common_back, composer)
        Unit
    })

    @JvmField
    val pickDeviceContent = ComposableLambda(-2, false, { _: Any?, composer: Any?, _: Any? ->
        (composer as Composer).node("Text", Modifier.INSTANCE, null).text = UiResources.string(R.string.music_pick, composer)
        Unit
    })

    @JvmField
    val confirmDeviceContent = ComposableLambda(-3, false, { _: Any?, composer: Any?, _: Any? ->
        (composer as Composer).node("Text", Modifier.INSTANCE, null).text = UiResources.string(R.string.music_use_track, composer)
        Unit
    })
}

/** Restart of MusicScreenKt.ActionDialog. */
class ActionDialogRestart(
    @JvmField val title: String, @JvmField val message: String, @JvmField val confirmLabel: String,
    @JvmField val onConfirm: Function0<*>, @JvmField val onDismiss: Function0<*>, @JvmField val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? {
        // or 1 sets the lowest bit of changed, so the rerun sees that bit set whatever the first
        // call received; the other bits pass through.
        MusicScreenKt.ActionDialog(title, message, confirmLabel, onConfirm, onDismiss, composer as Composer, changed or 1)
        return Unit
    }
}

/** Restart of MusicScreenKt.DeviceSection (0) and MusicLoopsContent (1). */
class MusicSectionRestart(@JvmField val target: UnlockTarget, @JvmField val nav: Navigator, @JvmField val changed: Int, @JvmField val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? {
        // kind 0 reruns DeviceSection, and every other kind reruns MusicLoopsContent.
        if (kind == 0) MusicScreenKt.DeviceSection(target, nav, composer as Composer, changed or 1)
        else MusicScreenKt.MusicLoopsContent(target, nav, composer as Composer, changed or 1)
        return Unit
    }
}

/** Restart of MusicScreenKt.MetronomeScreen (29). */
class IndexedRestart(@JvmField val changed: Int, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? {
        // kind is not consulted; every instance reruns MetronomeScreen with the lowest bit of
        // changed set.
        MusicScreenKt.MetronomeScreen(changed or 1, composer as Composer)
        return Unit
    }
}

/** Restart of MusicScreenKt.RecordingsList. */
class RecordingsRestart(@JvmField val target: UnlockTarget, @JvmField val changed: Int, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? {
        // Passes changed on with its lowest bit set, as the other restarts do.
        MusicScreenKt.RecordingsList(target, composer as Composer, changed or 1)
        return Unit
    }
}
