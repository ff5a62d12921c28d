/*
 * Pieces of the play screen: the pad surface, the loading and empty contents, colour constants,
 * and many small function objects. The screen's composables pass these objects on as click
 * handlers, suspend effects and restart lambdas. Many classes switch on a kind number to pick a
 * behaviour, so one class can serve several call sites. Each restart class calls its composable
 * again with the captured arguments and changed or 1, which forces the lowest flag bit on.
 */
package unnamed

import android.content.Context
import com.belnonia.megadrum.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** The play screen's drum surface: one clickable pad per visible pad of the layout, centred at its x and y and as wide as its size (percents of the surface). */
object Control {
    /**
     * Converts each pad's percent coordinates to pixels of the available constraints. The top-left
     * corner is the centre minus half the size, and the size is always scaled by the width.
     * Example: a 1000 by 500 surface and a pad at x 50, y 40 with size 10 give size 100 and offset
     * (450, 150). unused and defaults are not read.
     */
    @JvmStatic
    fun pads(layout: PadLayout, onPad: Function1<Any?, Any?>, modifier: Modifier?, unused: Any?, composer: Composer, changed: Int, defaults: Int) {
        // Paired with the endGroup at the end of the method; both run on every call, so the
        // composer's groups stay balanced.
        composer.startReplaceGroup(-1477013400)
        ConstraintScope.boxWithConstraints(modifier ?: Modifier.INSTANCE, { scope: Any?, _: Any?, _: Any? ->
            val width = (scope as ConstraintScope).maxWidth()
            val height = scope.maxHeight()
            for (pad in layout.pads) {
                // A pad whose name has no entry in padIndex still gets a hit, with index -1.
                val hit = PadHit(layout.padIndex[pad.name] ?: -1, pad.name)
                val size = pad.size / 100f * width
                val place = Modifiers.size(Offsets.offset(pad.x / 100f * width - size / 2, pad.y / 100f * height - size / 2), size)
                // Each click handler captures its own pad's hit, so a tap reports that pad's index
                // and name.
                val node = composer.node("Pad", Modifier.clickable(place, true) { onPad.invoke(hit) }, null)
                node.text = pad.name
            }
        }, composer)
        composer.endGroup(false)
    }
}

/** Helpers of the play screen's content: list building and the loading and empty contents. */
object ListUtils {
    /**
     * Returns a fixed-size list view backed by the array, not a copy; writes to the array show
     * through the list.
     */
    @JvmStatic
    fun <T> listOf(items: Array<T>): List<T> = items.asList()

    /** The loading state: a progress indicator. */
    @JvmField
    val emptyContent = ComposableLambda(-1163356090, false, { composer: Any?, _: Any? ->
        ProgressIndicators.linearProgress(Modifier.INSTANCE, PlayScreenKt.AccentColor, 2f, 0L, 0, 0f, composer as Composer, 0, 0)
        Unit
    })

    /** The empty state: no kit to play. */
    @JvmField
    val secondaryContent = ComposableLambda(-1905245370, false, { composer: Any?, _: Any? ->
        val c = composer as Composer
        TextComposables.Text(UiResources.string(R.string.play_no_kit, c), null, PlayScreenKt.AccentColor, 0L, null, 0L, null, null,
            0L, 0, false, 0, 0, null, c, 0, 0, 0)
        Unit
    })
}

/** The play screen's colours. */
object ColorPalette {
    @JvmField val gradientStart = ColorBox.color(0xFF1B1B2FL)
    @JvmField val gradientEnd = ColorBox.color(0xFF0B0B12L)
}

/** The accent of the music controls (play/stop, tempo). */
object LocalMusicColor {
    /**
     * The lambda builds a new ColorValue from the literal each time it is called.
     */
    @JvmField
    val Provider = CompositionKey("LocalMusicColor") { ColorValue(ColorBox.color(0xFF4FC3F7L)) }
}

/** Play-screen navigation of the idle bar: 0 the kit chooser, 1 the music screen. */
class AnalyticsAction(@JvmField val nav: Navigator, @JvmField val kind: Int) : Function0<Any?> {
    /**
     * Any kind other than 0 goes to the music route, so unknown kinds still navigate.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> Navigator.navigate(nav, "kits")
            else -> Navigator.navigate(nav, "music")
        }
        return Unit
    }
}

/**
 * Suspend effects of the play screen that take the context (kind 5, at entry). The tree holds no
 * body for it; it starts and ends with the screen.
 */
class ContextAction(@JvmField val context: Context, continuation: Any?, @JvmField val kind: Int) : suspend (CoroutineScope) -> Unit {
    /**
     * Completes at once without suspending; the context and kind are only held.
     */
    override suspend fun invoke(scope: CoroutineScope) {}
}

/** Kind 5: loads the selected kit into the view model each time the selection changes. */
class MultiStateSuspendLambda(
    @JvmField val viewModel: KitViewModel,
    @JvmField val context: Context,
    continuation: Any?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until the flow completes or the coroutine is cancelled. If loadKit suspends,
     * collectLatest cancels the running load when a newer id arrives, so only the latest selection
     * finishes. The cast lets a null id through to loadKit.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        SettingsHolder.selectedKitId.collectLatest { id -> viewModel.loadKit(id as String?) }
    }
}

/**
 * Suspend tasks on KitViewModel: kind 4 is the play screen's entry effect, kind 7 the task of
 * TaskRunnable case 15 (the tree holds no body for it). Kind 4 shows the backing track chosen on
 * the music screen (PlaybackEvents) and keeps playback mode on while the metronome ticks.
 */
class KitViewModelTask(@JvmField val viewModel: KitViewModel, continuation: Any?, @JvmField val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Kind 7, and every kind other than 4, finishes at once.
        if (kind != 4) return
        // Runs in a child coroutine because the collect below suspends for as long as the events
        // flow is active; the two collections then run side by side.
        scope.launch { ProFlags.enabled.collect { viewModel.playbackMode.value = it } }
        // A null request clears the playback state; otherwise only the request's name is kept, as
        // the title.
        PlaybackEvents.events.collect { request -> viewModel.playback.value = request?.let { PlaybackState(it.name) } }
    }
}

/**
 * Play-screen handlers with two captures: 28 the screen's disposable effect (nothing to undo that
 * the tree tells of), 29 the seek slider's drag (drag state on, dragged value kept).
 */
class DispatchAction(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            // Returns the result of onDispose with an empty block, so disposal does nothing.
            28 -> return (arg as DisposeScope).onDispose { Unit }
            // Any Number argument is accepted and converted to Float; a non-Number throws
            // ClassCastException.
            29 -> {
                (first as ComposeState).value = true
                (second as FloatState).setFloatValue((arg as Number).toFloat())
            }
        }
        return Unit
    }
}

/** Play-screen contents by kind: 9 the load error's message. */
class LambdaProvider(@JvmField val kind: Int, @JvmField val state: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        // Any kind other than 9 emits nothing.
        when (kind) {
            9 -> TextComposables.Text((state as ErrorState).message, null, PlayScreenKt.AccentColor, 0L, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, c, 0, 0, 0)
        }
        return Unit
    }
}

/**
 * Play-screen content and restart: kind 25 the kit download's progress, kind 26 PlayScreen's
 * restart with the same navigator and view model.
 */
class ScreenCallback private constructor(
    @JvmField val kind: Int,
    @JvmField val changed: Int,
    @JvmField val state: Any?,
    @JvmField val nav: Navigator?,
    @JvmField val viewModel: KitViewModel?,
) : Function2<Any?, Any?, Any?> {
    /**
     * Constructor for the download content: changed is 0 and there is no navigator.
     */
    constructor(kind: Int, state: RetryState, viewModel: KitViewModel) : this(kind, 0, state, null, viewModel)
    /**
     * Constructor for the restart. Its argument order, changed first and kind second, is the
     * reverse of the primary constructor's.
     */
    constructor(changed: Int, kind: Int, nav: Navigator, viewModel: KitViewModel) : this(kind, changed, null, nav, viewModel)

    override fun invoke(composer: Any?, changedFlags: Any?): Any? {
        val c = composer as Composer
        when (kind) {
            25 -> {
                // progress is shown through toString, so it appears however its runtime type
                // prints itself.
                val progress = (state as RetryState).progress
                ProgressIndicators.linearProgress(Modifier.INSTANCE, PlayScreenKt.AccentColor, 2f, 0L, 0, 0f, c, 0, 0)
                TextComposables.Text(UiResources.formattedString(R.string.play_downloading, arrayOf(progress.toString()), c), null,
                    PlayScreenKt.AccentColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, c, 0, 0, 0)
            }
            // nav and viewModel are passed as they are, nullable; only the second constructor sets
            // nav.
            26 -> PlayScreenKt.PlayScreen(nav, viewModel, c, changed or 1)
        }
        return Unit
    }
}

/** Restart of PlayScreenKt.ThemedContent. */
class ThemedContentUpdate(@JvmField val content: ComposableLambda, @JvmField val changed: Int, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * force is ignored; only the captured changed, with its lowest bit set, is passed on.
     */
    override fun invoke(composer: Any?, force: Any?): Any? {
        PlayScreenKt.ThemedContent(content, composer as Composer, changed or 1)
        return Unit
    }
}

/** Restart of PlayScreenKt.DrumIconButton. */
class DrumIconUpdate(@JvmField val color: Long, @JvmField val onClick: Function0<*>, @JvmField val changed: Int, @JvmField val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? {
        PlayScreenKt.DrumIconButton(color, onClick, composer as Composer, changed or 1)
        return Unit
    }
}

/** Restart of PlayScreenKt.IconLabelButton. */
class IconLabelUpdate(
    @JvmField val icon: VectorIcon,
    @JvmField val label: String,
    @JvmField val tint: Long,
    @JvmField val onClick: Function0<*>,
    @JvmField val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? {
        PlayScreenKt.IconLabelButton(icon, label, tint, onClick, composer as Composer, changed or 1)
        return Unit
    }
}

/** Restart of PlayScreenKt.PlaybackControls. */
class PlaybackControlsUpdate(
    @JvmField val playbackState: PlaybackState?,
    @JvmField val playing: Boolean,
    @JvmField val loading: Boolean,
    @JvmField val position: Long,
    @JvmField val duration: Long,
    @JvmField val playbackMode: Boolean,
    @JvmField val bpm: Int,
    @JvmField val recording: Boolean,
    @JvmField val onExit: Function0<*>,
    @JvmField val onRecord: Function0<*>,
    @JvmField val onToggle: Function0<*>,
    @JvmField val onSeek: Function1<*, *>,
    @JvmField val changed: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * All twelve captured arguments go back in constructor order, so the restarted call gets the
     * same inputs this object was built with.
     */
    override fun invoke(composer: Any?, force: Any?): Any? {
        PlayScreenKt.PlaybackControls(playbackState, playing, loading, position, duration, playbackMode, bpm, recording, onExit, onRecord,
            onToggle, onSeek, composer as Composer, changed or 1)
        return Unit
    }
}

/** Restart of PlayScreenKt.SettingsList. */
class SettingsListUpdate(
    @JvmField val nav: Navigator,
    @JvmField val isPremium: Boolean,
    @JvmField val recording: Boolean,
    @JvmField val onRecord: Function0<*>,
    @JvmField val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? {
        PlayScreenKt.SettingsList(nav, isPremium, recording, onRecord, composer as Composer, changed or 1)
        return Unit
    }
}
