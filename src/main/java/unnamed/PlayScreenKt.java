/*
 * Renders the play screen as composable functions that drive a Composer directly. Each function
 * opens a restart group and packs change flags for its arguments to decide whether it may skip. It
 * then emits layout nodes (measure policy, locals, key hash, init, modifier) and finally registers
 * a restart block that can re-invoke it with the same arguments. PlayScreen resolves a
 * KitViewModel, collects its state holders and the premium flag, starts effects, and picks content
 * by the current UiState. In the ready state it draws the pads above a bottom bar holding either
 * PlaybackControls or SettingsList plus a banner; IconLabelButton and DrumIconButton supply
 * buttons, ThemedContent wraps the other states, and formatTime builds the time text.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.belnonia.megadrum.R;

import androidx.lifecycle.ViewModelStoreOwner;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.RangesKt;

/**
 * Every member is static, and the class is never instantiated by the code shown.
 */
public abstract class PlayScreenKt {

    /**
     * Minimum width handed to Modifiers.widthIn when PlayScreen builds the bottom bar.
     */
    public static final float ButtonSize = 56f;
    /**
     * Default tint for bar icons, labels and text; the record buttons switch to RecordColor while
     * recording is true.
     */
    public static final long AccentColor = ColorBox.color(4291809231L);
    public static final long RecordColor = ColorBox.color(4294922834L);
    /**
     * Background color of the bottom bar card in PlayScreen.
     */
    public static final long CardColor = ColorBox.color(4279505940L);

    /**
     * Wraps content in a centered box whose background is a vertical gradient of the two palette
     * colors; PlayScreen uses it for the loading, error, empty and retry states.
     */
    public static final void ThemedContent(ComposableLambda content, Composer composer, int i) {
        composer.startRestartGroup(322672208);
        // Skipping is only allowed when the low flag pair equals 2; PlayScreen passes 6, and 6 & 3
        // = 2, so the call may skip when the runtime permits.
        if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
            Modifier modifierSource = Modifiers.Base;
            ColorBox[] elements = new ColorBox[2];
            long gradientStart = ColorPalette.gradientStart;
            elements[0] = new ColorBox(gradientStart);
            long gradientEnd = ColorPalette.gradientEnd;
            elements[1] = new ColorBox(gradientEnd);
            // The gradient stops follow the array order, so elements[0] is the first color and
            // elements[1] the second.
            Modifier background = Backgrounds.brushBackground(modifierSource,
                    GradientBrushes.verticalGradient(ListUtils.listOf(elements)), null, 6);
            LayoutPolicy boxPolicy = LayoutPolicies.boxPolicy(Alignments.Center, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentLocals();
            Modifier materialized = ComposeUtils.materialize(composer, background);
            ComposeNode.Constructor.getClass();
            NodeFactory factory = NodeSetters.Constructor;
            // A new layout node is created while inserting, otherwise the existing node is reused;
            // the setters below must then run in this order: measure policy, locals, key hash,
            // init, modifier.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(composer, NodeSetters.SetMeasurePolicy, boxPolicy);
            ComposerUtils.set(composer, NodeSetters.SetLocals, locals);
            ComposerUtils.setInt(composer, hashCode, NodeSetters.SetCompositeKeyHash);
            ComposerUtils.init(composer, NodeSetters.Init);
            ComposerUtils.set(composer, NodeSetters.SetModifier, materialized);
            // Content is invoked inside the open box node, so everything it emits becomes the
            // box's children; endGroup(true) then closes that node.
            content.invoke(composer, Integer.valueOf(6));
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // When the runtime hands back a scope, its block is set to rebuild this call with the same
        // content and flags, letting a later recomposition restart here alone.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ThemedContentUpdate(content, i, 2);
        }
    }

    /**
     * Draws the drum emoji as a rounded, clickable button in the given color that calls onClick
     * when tapped.
     */
    public static final void DrumIconButton(long color, Function0 onClick, Composer composer, int i) {
        composer.startRestartGroup(-247800452);
        // Only onClick is compared: 256 if it changed, 128 if not. Example: caller flags 54 with
        // an unchanged onClick give 182, and 182 & 0x93 = 146, so the body may skip; a changed
        // onClick gives 310, 310 & 0x93 = 18, and the body runs.
        int i2 = i | (composer.changedInstance(onClick) ? 256 : 128);
        if (composer.shouldExecute(i2 & 1, (i2 & 0x93) != 146)) {
            // The chain clips to the rounded shape, attaches onClick through the semantics helper,
            // then pads 11 on both axes, so the click area follows the clipped shape.
            Modifier modifier = IconSet.paddingSymmetric(AppUiUtils.withSemanticsModifier(
                    ShapeModifiers.clip(Modifier.INSTANCE, CornerShapes.roundedShape), false, null, onClick, 15),
                    11.0f, 11.0f);
            LayoutPolicy boxPolicy = LayoutPolicies.boxPolicy(Alignments.Center, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentLocals();
            Modifier materialized = ComposeUtils.materialize(composer, modifier);
            ComposeNode.Constructor.getClass();
            NodeFactory factory = NodeSetters.Constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(composer, NodeSetters.SetMeasurePolicy, boxPolicy);
            ComposerUtils.set(composer, NodeSetters.SetLocals, locals);
            ComposerUtils.setInt(composer, hashCode, NodeSetters.SetCompositeKeyHash);
            ComposerUtils.init(composer, NodeSetters.Init);
            ComposerUtils.set(composer, NodeSetters.SetModifier, materialized);
            // The emoji is drawn at 26 sp in the passed color; this text is the only child of the
            // box.
            TextComposables.Text("🥁", null, color, ComposerUtils.sp(26), null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 24966, 0, 262122);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block keeps color, onClick and the original flags so a recomposition
            // rebuilds the button identically.
            scope.block = new DrumIconUpdate(color, onClick, i, 1);
        }
    }

    /**
     * Shows icon at size 32 with the given tint inside a clickable, rounded, padded row; label
     * goes to Icon.draw alongside the icon, and no separate text node is emitted.
     */
    public static final void IconLabelButton(VectorIcon icon, String label, long tint, Function0 onClick, Composer composer, int i) {
        composer.startRestartGroup(1554203626);
        int i2;
        // Each parameter owns a two-bit slot; if the caller left it empty, the low bit marks
        // unchanged and the high bit changed. Example: icon unchanged gives 2, changed gives 4.
        if ((i & 6) == 0) {
            i2 = (composer.changed(icon) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changed(label) ? 32 : 16;
        }
        // Tint fills the third slot the same way; 3072 is always ORed in, so the fourth slot never
        // stops the call from skipping.
        int i3 = ((i & 384) == 0 ? i2 | (composer.changed(tint) ? 256 : 128) : i2) | 3072;
        if ((i & 24576) == 0) {
            i3 |= composer.changedInstance(onClick) ? 16384 : 8192;
        }
        // Skipping needs the masked flags to equal 9362 exactly, i.e. the low bit of every slot.
        // Example: all unchanged gives 2 | 16 | 128 | 3072 | 8192, masked to 9362; one changed
        // argument sets its high bit instead and the body runs.
        if (composer.shouldExecute(i3 & 1, (i3 & 9363) != 9362)) {
            RoundedShape shape = CornerShapes.roundedShape;
            Modifier modifierCompanion = Modifier.INSTANCE;
            Modifier modifier = IconSet.paddingSymmetric(AppUiUtils.withSemanticsModifier(
                    ShapeModifiers.clip(modifierCompanion, shape), false, null, onClick, 15), 8.0f, 11.0f);
            VerticalAlignment vertical = Alignments.CenterVertically;
            MeasurePolicyHolder measurePolicyHolder = RowPolicies.rowPolicy(Arrangements.Start, vertical, composer, 48);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentLocals();
            Modifier content = ComposeUtils.materialize(composer, modifier);
            ComposeNode.Constructor.getClass();
            NodeFactory factory = NodeSetters.Constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(composer, NodeSetters.SetMeasurePolicy, measurePolicyHolder);
            ComposerUtils.set(composer, NodeSetters.SetLocals, locals);
            ComposerUtils.setInt(composer, hashCode, NodeSetters.SetCompositeKeyHash);
            ComposerUtils.init(composer, NodeSetters.Init);
            ComposerUtils.set(composer, NodeSetters.SetModifier, content);
            // Flags are remapped for Icon.draw: icon and label slots pass through, 384 marks the
            // fixed size modifier, and tint moves up one slot, so an unchanged tint's 128 becomes
            // 1024.
            Icon.draw(icon, label, Modifiers.size(modifierCompanion, 32.0f), tint, composer,
                    i3 & 14 | 384 | i3 & 112 | i3 << 3 & 7168, 0);
            // An empty replace group is opened and closed at once, keeping the group sequence
            // identical on every pass.
            composer.startReplaceGroup(299535420);
            composer.endGroup(false);
            // Closes the row node opened above.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new IconLabelUpdate(icon, label, tint, onClick, i);
        }
    }

    /**
     * Resolves the view model, reads every screen state, starts effects, and draws the content
     * that matches the current UiState.
     */
    public static final void PlayScreen(Navigator analytics, KitViewModel kitViewModel, Composer composer, int i) {
        composer.startRestartGroup(1391125972);
        // Analytics gets 4 when changed and 2 when not; 16 is always set in the view-model slot.
        int i2 = i | (composer.changedInstance(analytics) ? 4 : 2) | 16;
        KitViewModel viewModel;
        // 19 covers bit 1, the analytics low bit and 16; the result is 18 only when analytics is
        // unchanged, and only then may the body skip.
        if (composer.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
            composer.startDefaults();
            int i3;
            // If the caller's low bit is set and defaults are still valid, the passed kitViewModel
            // is kept; otherwise one is fetched. Both paths clear bits 16, 32 and 64 (-113 equals
            // ~112), dropping the view-model slot.
            if ((i & 1) != 0 && !composer.isDefaultsInvalid()) {
                composer.skipToGroupEnd();
                i3 = i2 & -113;
                viewModel = kitViewModel;
            } else {
                ViewModelStoreOwner storeOwner = ViewModelUtils.current(composer);
                // With no owner the problem is reported and the function returns before any state
                // is read or any node emitted.
                if (storeOwner == null) {
                    Logger.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                // Owners without default extras get CreationData.EMPTY.
                CreationData extras = storeOwner instanceof ExtrasOwner ? ((ExtrasOwner) storeOwner).extras() : CreationData.EMPTY;
                // Obtained through ViewModels.viewModel using KitViewModel's Kotlin class, the
                // owner and the extras picked above.
                viewModel = (KitViewModel) ViewModels.viewModel(Reflection.getOrCreateKotlinClass(KitViewModel.class),
                        storeOwner, null, extras, composer);
                i3 = i2 & -113;
            }
            composer.endDefaults();
            // Every holder the screen reads is collected here, before any node is emitted; their
            // values are only read further down.
            ComposeState uiStateState = PlayIcons.collectState(viewModel.uiState, composer);
            ComposeState premiumState = PlayIcons.collectState(PremiumState.isPremium, composer);
            ComposeState recordingState = PlayIcons.collectState(viewModel.recordingStateHolder, composer);
            ComposeState playbackState = PlayIcons.collectState(viewModel.playback, composer);
            ComposeState loadingState = PlayIcons.collectState(viewModel.pendingStateHolder, composer);
            ComposeState playingState = PlayIcons.collectState(viewModel.backingStateHolder, composer);
            ComposeState positionState = PlayIcons.collectState(viewModel.backingTimeHolder, composer);
            ComposeState durationState = PlayIcons.collectState(viewModel.backingDuration, composer);
            ComposeState playbackModeState = PlayIcons.collectState(viewModel.playbackMode, composer);
            ComposeState bpmState = PlayIcons.collectState(viewModel.bpmSetting, composer);
            Context context = (Context) composer.consume(AndroidCompositionLocals.LocalContext);
            // Activity stays null when the context is not an Activity, and that null is passed on
            // to the record action.
            Activity activity = context instanceof Activity ? (Activity) context : null;
            boolean contextChanged = composer.changedInstance(context);
            Object next = composer.rememberedValue();
            Object empty = Composer.EMPTY;
            // Remembered slots are read in a fixed order, so this block and the three after it
            // must keep their sequence; each cached object is rebuilt only when a key input
            // changed or the slot is still EMPTY.
            if (contextChanged || next == empty) {
                next = new ContextAction(context, null, 5);
                composer.updateRememberedValue(next);
            }
            Function2 contextEffect = (Function2) next;
            Unit unit = Unit.INSTANCE;
            // The effect key is Unit, which is equal on every pass.
            ComposerUtils.launchedEffect(composer, contextEffect, unit);
            // A bitwise OR makes both comparisons always run; a short-circuit || would skip the
            // second call whenever the first reports a change.
            boolean changed2 = composer.changedInstance(viewModel) | composer.changedInstance(context);
            Object next2 = composer.rememberedValue();
            if (changed2 || next2 == empty) {
                next2 = new MultiStateSuspendLambda(viewModel, context, null, 5);
                composer.updateRememberedValue(next2);
            }
            ComposerUtils.launchedEffect(composer, (Function2) next2, unit);
            boolean changed3 = composer.changedInstance(viewModel);
            Object next3 = composer.rememberedValue();
            if (changed3 || next3 == empty) {
                next3 = new KitViewModelTask(viewModel, null, 4);
                composer.updateRememberedValue(next3);
            }
            ComposerUtils.launchedEffect(composer, (Function2) next3, unit);
            boolean changed4 = composer.changedInstance(context) | composer.changedInstance(viewModel);
            Object next4 = composer.rememberedValue();
            if (changed4 || next4 == empty) {
                next4 = new DispatchAction(28, context, viewModel);
                composer.updateRememberedValue(next4);
            }
            // This action goes through sideEffect rather than launchedEffect and captures both
            // context and viewModel.
            ComposerUtils.sideEffect(unit, (Function1) next4, composer);
            Modifier modifierSource = Modifiers.Base;
            // The root box aligns children top-start; the bar later aligns itself to bottom-center
            // inside it.
            LayoutPolicy boxPolicy = LayoutPolicies.boxPolicy(Alignments.TopStart, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentLocals();
            Modifier materialized = ComposeUtils.materialize(composer, modifierSource);
            ComposeNode.Constructor.getClass();
            NodeFactory factory = NodeSetters.Constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SetMeasurePolicy;
            ComposerUtils.set(composer, setMeasurePolicy, boxPolicy);
            NodeSetter setLocals = NodeSetters.SetLocals;
            ComposerUtils.set(composer, setLocals, locals);
            Integer keyHash = hashCode;
            NodeSetter setCompositeKeyHash = NodeSetters.SetCompositeKeyHash;
            ComposerUtils.setInt(composer, keyHash, setCompositeKeyHash);
            NodeInit init = NodeSetters.Init;
            ComposerUtils.init(composer, init);
            NodeSetter setModifier = NodeSetters.SetModifier;
            ComposerUtils.set(composer, setModifier, materialized);
            BoxContentScope boxScope = BoxContentScope.INSTANCE;
            // Each UiState branch lives in its own replace group with a distinct key, so switching
            // state replaces the previous content instead of reusing it.
            UiState value = (UiState) uiStateState.getValue();
            if (value instanceof LoadingState) {
                composer.startReplaceGroup(1383532054);
                // The loading state shows the gradient box with the shared empty content.
                ThemedContent(ListUtils.emptyContent, composer, 6);
                composer.endGroup(false);
            } else if (value instanceof ErrorState) {
                composer.startReplaceGroup(1383535549);
                // Error content is remembered under its own key and built from the ErrorState
                // instance.
                ThemedContent(Composables.rememberContent(-1491347156, new LambdaProvider(9, (ErrorState) value), composer), composer, 6);
                composer.endGroup(false);
            } else if (value instanceof ReadyState) {
                composer.startReplaceGroup(-59008197);
                PadLayout padLayout = ((ReadyState) value).padLayout;
                boolean changed5 = composer.changedInstance(viewModel);
                Object next5 = composer.rememberedValue();
                if (changed5 || next5 == empty) {
                    // Reference to KitViewModel.onPad taking a PadPlacement, cached per view model
                    // and given to the pads as their callback.
                    next5 = new CaseDispatcher(1, viewModel, KitViewModel.class, "onPad",
                            "onPad(Lcom/belnonia/megadrum/features/play/PadPlacement;)V", 0, 13);
                    composer.updateRememberedValue(next5);
                }
                // The pads come first in the root box, so the bottom bar emitted after them is
                // drawn over them.
                Control.pads(padLayout, (Function1) (FunctionReference) next5, null, null, composer, 8, 12);
                // The record action is keyed on four inputs; changed(recordingState) compares the
                // state holder itself, not its current value.
                boolean changed6 = composer.changed(recordingState) | composer.changedInstance(viewModel)
                        | composer.changedInstance(activity) | composer.changedInstance(analytics);
                Object next6 = composer.rememberedValue();
                if (changed6 || next6 == empty) {
                    next6 = new ScreenAction(viewModel, activity, analytics, recordingState, 3);
                    composer.updateRememberedValue(next6);
                }
                Function0 onRecord = (Function0) next6;
                // Example: no playback state and playback mode off choose SettingsList; a playback
                // state or playback mode on choose PlaybackControls.
                boolean showControls = (PlaybackState) playbackState.getValue() != null
                        || ((Boolean) playbackModeState.getValue()).booleanValue();
                Modifier aligned = boxScope.align(Alignments.BottomCenter);
                float weight = 1.0f;
                // The bar fills the width at bottom-center with ButtonSize as its minimum width,
                // gets the card color and shape, and is padded 4 at the start and 8 at the end.
                Modifier barModifier = IconSet.paddingAll(Backgrounds.colorBackground(ModifierFactory.clip(
                        Modifiers.widthIn(Modifiers.fillFraction(aligned, 1.0f), ButtonSize), 6.0f, null, 30), CardColor,
                        Dimens.cardShape), 4.0f, 0.0f, 8.0f, 0.0f, 10);
                VerticalAlignment vertical = Alignments.CenterVertically;
                // Children are spaced by 2 and centered vertically.
                MeasurePolicyHolder measurePolicyHolder = RowPolicies.rowPolicy(new SizeConfig(2.0f, true, new LayoutBounds(1)), vertical, composer, 54);
                int hashCode2 = Long.hashCode(composer.compoundKeyHash);
                LocalValues locals2 = composer.currentLocals();
                Modifier content2 = ComposeUtils.materialize(composer, barModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposerUtils.set(composer, setMeasurePolicy, measurePolicyHolder);
                ComposerUtils.set(composer, setLocals, locals2);
                // The helper writes the key hash and runs init, the same two steps done inline in
                // the other functions.
                NodeHelpers.setHashAndInit(hashCode2, composer, setCompositeKeyHash, composer, init);
                ComposerUtils.set(composer, setModifier, content2);
                // The weight must exceed zero; with 1.0 the check passes.
                if (!(1.0f > 0.0)) {
                    throw new IllegalArgumentException("invalid weight; must be greater than zero");
                }
                // The weight is capped at Float.MAX_VALUE and used as the inner row's modifier, so
                // that row takes the bar space left beside the banner.
                ImageWeight imageWeight = new ImageWeight(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
                MeasurePolicyHolder measurePolicyHolder2 = RowPolicies.rowPolicy(new SizeConfig(2.0f, true, new LayoutBounds(1)), vertical, composer, 54);
                int hashCode3 = Long.hashCode(composer.compoundKeyHash);
                LocalValues locals3 = composer.currentLocals();
                Modifier content3 = ComposeUtils.materialize(composer, imageWeight);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposerUtils.set(composer, setMeasurePolicy, measurePolicyHolder2);
                ComposerUtils.set(composer, setLocals, locals3);
                NodeHelpers.setHashAndInit(hashCode3, composer, setCompositeKeyHash, composer, init);
                ComposerUtils.set(composer, setModifier, content3);
                if (showControls) {
                    composer.startReplaceGroup(-84681613);
                    // Current values are read here and handed to PlaybackControls as plain
                    // arguments.
                    PlaybackState playback = (PlaybackState) playbackState.getValue();
                    boolean playing = (Boolean) playingState.getValue();
                    boolean loading = (Boolean) loadingState.getValue();
                    long position = ((Number) positionState.getValue()).longValue();
                    long duration = ((Number) durationState.getValue()).longValue();
                    boolean playbackMode = (Boolean) playbackModeState.getValue();
                    int bpm = ((Number) bpmState.getValue()).intValue();
                    boolean recording = (Boolean) recordingState.getValue();
                    boolean changed7 = composer.changedInstance(viewModel);
                    Object next7 = composer.rememberedValue();
                    if (changed7 || next7 == empty) {
                        // Reference to exitPlaybackMode, cached per view model and used as the
                        // back button action.
                        TaskRunnable exitRef = new TaskRunnable(0, viewModel, KitViewModel.class, "exitPlaybackMode", "exitPlaybackMode()V", 0, 13);
                        composer.updateRememberedValue(exitRef);
                        next7 = exitRef;
                    }
                    Function0 onExit = (Function0) (FunctionReference) next7;
                    boolean changed8 = composer.changedInstance(viewModel);
                    Object next8 = composer.rememberedValue();
                    if (changed8 || next8 == empty) {
                        // Reference to toggleAccompaniment, cached per view model and used by the
                        // play/stop button.
                        TaskRunnable toggleRef = new TaskRunnable(0, viewModel, KitViewModel.class, "toggleAccompaniment", "toggleAccompaniment()V", 0, 14);
                        composer.updateRememberedValue(toggleRef);
                        next8 = toggleRef;
                    }
                    Function0 onToggle = (Function0) (FunctionReference) next8;
                    boolean changed9 = composer.changedInstance(viewModel);
                    Object next9 = composer.rememberedValue();
                    if (changed9 || next9 == empty) {
                        // Reference to seekAccompaniment taking a long, cached per view model and
                        // called by the slider's finish callback.
                        CaseDispatcher seekRef = new CaseDispatcher(1, viewModel, KitViewModel.class, "seekAccompaniment", "seekAccompaniment(J)V", 0, 14);
                        composer.updateRememberedValue(seekRef);
                        next9 = seekRef;
                    }
                    PlaybackControls(playback, playing, loading, position, duration, playbackMode, bpm, recording, onExit,
                            onRecord, onToggle, (Function1) (FunctionReference) next9, composer, 70);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-83826323);
                    SettingsList(analytics, (Boolean) premiumState.getValue(), (Boolean) recordingState.getValue(), onRecord,
                            composer, 6 | i3 << 3 & 112);
                    composer.endGroup(false);
                }
                // Closes the inner row; the banner that follows sits in the bar row beside it.
                composer.endGroup(true);
                AdSizes bannerSize = AdSizes.Banner;
                boolean changed10 = composer.changedInstance(analytics);
                Object next10 = composer.rememberedValue();
                if (changed10 || next10 == empty) {
                    // The banner's callback is a NavigationAction cached against analytics.
                    next10 = new NavigationAction(analytics, 28);
                    composer.updateRememberedValue(next10);
                }
                // Banner size comes from AdSizes.Banner.
                AdBanner.show("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", null, bannerSize, (Function0) next10, composer, 0, 2);
                // Closes the bar node, then the ready-state replace group; these ends must stay
                // paired with the starts above.
                composer.endGroup(true);
                composer.endGroup(false);
            } else if (value instanceof EmptyState) {
                composer.startReplaceGroup(1383782366);
                // The empty state reuses the gradient box with the shared secondary content.
                ThemedContent(ListUtils.secondaryContent, composer, 6);
                composer.endGroup(false);
            } else {
                // Any other subtype opens and closes an empty group, then reports the unmatched
                // branch through Errors.noWhenBranch.
                if (!(value instanceof RetryState)) {
                    composer.startReplaceGroup(1383538771);
                    composer.endGroup(false);
                    Errors.noWhenBranch();
                    return;
                }
                composer.startReplaceGroup(1383791566);
                // Retry content receives both the RetryState and the view model.
                ThemedContent(Composables.rememberContent(-743511953, new ScreenCallback(25, (RetryState) value, viewModel), composer), composer, 6);
                composer.endGroup(false);
            }
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
            // When skipped, the passed kitViewModel is kept so the restart block below still has
            // one.
            viewModel = kitViewModel;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block carries the original flags, analytics and the resolved view model.
            scope.block = new ScreenCallback(i, 26, analytics, viewModel);
        }
    }

    /**
     * Draws back and record buttons, then either playback details (toggle or spinner, title, seek
     * slider, time and optional tempo) or just the tempo when there is no playback state.
     */
    public static final void PlaybackControls(PlaybackState playbackState, boolean playing, boolean loading, long position,
            long duration, boolean playbackMode, int bpm, boolean recording, Function0 onExit, Function0 onRecord,
            Function0 onToggle, Function1 onSeek, Composer composer, int i) {
        HorizontalArrangement start = Arrangements.Start;
        VerticalAlignment verticalAlignment = Alignments.CenterVertically;
        composer.startRestartGroup(2134683788);
        // Each argument gets its own two-bit slot, high bit for changed and low bit for unchanged;
        // onRecord, onToggle and onSeek spill into the second word i3.
        int i2 = i | (composer.changedInstance(playbackState) ? 32 : 16) | (composer.changed(playing) ? 256 : 128)
                | (composer.changed(loading) ? 2048 : 1024) | (composer.changed(position) ? 16384 : 8192)
                | (composer.changed(duration) ? 131072 : 65536) | (composer.changed(playbackMode) ? 1048576 : 524288)
                | (composer.changed(bpm) ? 8388608 : 4194304) | (composer.changed(recording) ? 67108864 : 33554432)
                | (composer.changedInstance(onExit) ? 536870912 : 268435456);
        int i3 = (composer.changedInstance(onRecord) ? 4 : 2) | (composer.changedInstance(onToggle) ? 32 : 16)
                | (composer.changedInstance(onSeek) ? 256 : 128);
        // The body may skip only when every slot in both words reads unchanged; one changed
        // argument in either word makes it run.
        if (composer.shouldExecute(i2 & 1, (i2 & 306783379) != 306783378 || (i3 & 147) != 146)) {
            VectorIcon backIcon = MoreIcons.back();
            String backLabel = UiResources.string(R.string.common_back, composer);
            long accent = AccentColor;
            // onExit's bits (2^29 changed, 2^28 unchanged) shift right by 15 into
            // IconLabelButton's onClick slot, 16384 or 8192; 384 marks the tint as fixed.
            IconLabelButton(backIcon, backLabel, accent, onExit, composer, i2 >> 15 & 57344 | 384);
            // While recording the button uses the record icon and RecordColor; otherwise the idle
            // icon and the accent. onRecord's 4 or 2 shifts left by 12 to 16384 or 8192.
            IconLabelButton(recording ? RecordIcons.record() : MoreIcons.recordIdle(), UiResources.string(R.string.play_record, composer),
                    recording ? RecordColor : accent, onRecord, composer, i3 << 12 & 57344);
            Modifier modifierCompanion = Modifier.INSTANCE;
            WeightScope weightScope = WeightScope.INSTANCE;
            // The playback and no-playback branches use different group keys, so each keeps its
            // own layout across passes.
            if (playbackState != null) {
                composer.startReplaceGroup(-1214921543);
                if (loading) {
                    composer.startReplaceGroup(-1214922659);
                    // While loading, a linear progress indicator sized 26 with 12 horizontal
                    // padding and accent color replaces the play/stop button.
                    ProgressIndicators.linearProgress(Modifiers.size(IconSet.paddingOf(modifierCompanion, 12.0f, 0.0f, 2), 26.0f),
                            accent, 2.0f, 0L, 0, 0.0f, composer, 438, 56);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-1214697351);
                    // Icon and label follow playing; the tint comes from LocalMusicColor.
                    // onToggle's 32 or 16 shifts left by 9 to 16384 or 8192.
                    IconLabelButton(playing ? PlayIcons.stop() : IconSet.play(),
                            UiResources.string(playing ? R.string.common_stop : R.string.common_play, composer),
                            ((ColorValue) composer.consume(LocalMusicColor.Provider)).value, onToggle, composer, i3 << 9 & 57344);
                    composer.endGroup(false);
                }
                // This row takes the width left after the buttons and spaces its children by 8.
                Modifier rowModifier = IconSet.paddingOf(weightScope.weight(1.0f, true), 4.0f, 0.0f, 2);
                MeasurePolicyHolder measurePolicyHolder = RowPolicies.rowPolicy(new SizeConfig(8.0f, true, new LayoutBounds(1)), verticalAlignment, composer, 54);
                int hashCode = Long.hashCode(composer.compoundKeyHash);
                LocalValues locals = composer.currentLocals();
                Modifier content = ComposeUtils.materialize(composer, rowModifier);
                ComposeNode.Constructor.getClass();
                NodeFactory factory = NodeSetters.Constructor;
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeSetter setMeasurePolicy = NodeSetters.SetMeasurePolicy;
                ComposerUtils.set(composer, setMeasurePolicy, measurePolicyHolder);
                NodeSetter setLocals = NodeSetters.SetLocals;
                ComposerUtils.set(composer, setLocals, locals);
                Integer keyHash = hashCode;
                NodeSetter setCompositeKeyHash = NodeSetters.SetCompositeKeyHash;
                ComposerUtils.setInt(composer, keyHash, setCompositeKeyHash);
                NodeInit init = NodeSetters.Init;
                ComposerUtils.init(composer, init);
                NodeSetter setModifier = NodeSetters.SetModifier;
                ComposerUtils.set(composer, setModifier, content);
                String title = playbackState.title;
                CompositionKey typographyKey = LocalTypography.key;
                TypographyHolder titleStyle = ((AppTypography) composer.consume(typographyKey)).titleStyle;
                Modifier titleModifier = weightScope.weight(1.0f, false);
                MarqueeSpacing marqueeSpacing = MarqueeDefaults.spacing;
                float marqueeVelocity = MarqueeDefaults.velocity;
                // The title takes weight 1 without filling, and the MarqueeElement chained after
                // the weight scrolls it.
                TextComposables.Text(title, titleModifier.then(new MarqueeElement(1200, marqueeSpacing, 30.0f)), accent, 0L, null, 0L,
                        null, null, 0L, 1, false, 1, 0, titleStyle, composer, 384, 24960, 110584);
                Object next = composer.rememberedValue();
                Object empty = Composer.EMPTY;
                // Remembered without keys, so the dragging flag starts false and survives
                // recompositions.
                if (next == empty) {
                    next = ComposeState.mutableStateOf(Boolean.FALSE);
                    composer.updateRememberedValue(next);
                }
                ComposeState dragging = (ComposeState) next;
                Object next2 = composer.rememberedValue();
                if (next2 == empty) {
                    next2 = new FloatState(0.0f);
                    composer.updateRememberedValue(next2);
                }
                FloatState dragValue = (FloatState) next2;
                // Example: duration 0 gives maxValue 1, a 0..1 range, and a disabled slider, since
                // enabled needs duration above 0.
                float maxValue = duration < 1L ? 1L : duration;
                // While dragging, the slider shows the dragged value instead of the playback position.
                long shownPosition;
                if ((Boolean) dragging.getValue()) {
                    shownPosition = (long) dragValue.floatValue();
                } else {
                    shownPosition = position;
                }
                float sliderValue;
                // The slider uses the same choice as a float, while the time text uses the long
                // copy above.
                if ((Boolean) dragging.getValue()) {
                    sliderValue = dragValue.floatValue();
                } else {
                    sliderValue = position;
                }
                // Example: position 5000 with duration 3000 is clamped to 3000; a negative drag
                // value becomes 0.
                float clampedValue = RangesKt.coerceIn(sliderValue, 0.0f, maxValue);
                FloatRange range = new FloatRange(0.0f, maxValue);
                boolean enabled = duration > 0L;
                Modifier sliderModifier = weightScope.weight(2.2f, true);
                Object next3 = composer.rememberedValue();
                if (next3 == empty) {
                    // Built once without keys from the two remembered holders, the dragging flag
                    // and the drag value.
                    next3 = new DispatchAction(29, dragging, dragValue);
                    composer.updateRememberedValue(next3);
                }
                Function1 onValueChange = (Function1) next3;
                // True only when onSeek's slot holds 256, which is set when onSeek changed; the
                // finish callback is then rebuilt around the new onSeek.
                boolean seekChanged = (i3 & 896) == 256;
                Object next4 = composer.rememberedValue();
                if (seekChanged || next4 == empty) {
                    // The finish callback captures onSeek together with both holders.
                    next4 = new BackgroundTask(onSeek, dragValue, dragging, 15);
                    composer.updateRememberedValue(next4);
                }
                Slider.draw(clampedValue, onValueChange, sliderModifier, enabled, range, (Function0) next4, null, null, composer, 48, 416);
                // Example: shownPosition 65000 and duration 200000 produce "1:05 / 3:20".
                TextComposables.Text(Strings.join(formatTime(shownPosition), " / ", formatTime(duration)), null, accent, 0L, null, 0L,
                        null, null, 0L, 0, false, 1, 0,
                        TypographyHolder.copy(((AppTypography) composer.consume(typographyKey)).captionStyle, 0L, 0L, null, null, 0L, 0L,
                                null, 16777151), composer, 384, 24576, 114682);
                composer.endGroup(true);
                // The tempo group is emitted only in playback mode; otherwise an empty group keeps
                // the group count the same.
                if (playbackMode) {
                    composer.startReplaceGroup(-1212056027);
                    Modifier bpmModifier = IconSet.paddingAll(modifierCompanion, 0.0f, 0.0f, 4.0f, 0.0f, 11);
                    MeasurePolicyHolder measurePolicyHolder2 = RowPolicies.rowPolicy(start, verticalAlignment, composer, 48);
                    int hashCode2 = Long.hashCode(composer.compoundKeyHash);
                    LocalValues locals2 = composer.currentLocals();
                    Modifier content2 = ComposeUtils.materialize(composer, bpmModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.set(composer, setMeasurePolicy, measurePolicyHolder2);
                    ComposerUtils.set(composer, setLocals, locals2);
                    NodeHelpers.setHashAndInit(hashCode2, composer, setCompositeKeyHash, composer, init);
                    ComposerUtils.set(composer, setModifier, content2);
                    VectorIcon tempoIcon = MoreIcons.tempo();
                    long tint = ((ColorValue) composer.consume(LocalMusicColor.Provider)).value;
                    Icon.draw(tempoIcon, null, Modifiers.size(modifierCompanion, 18.0f), tint, composer, 432, 0);
                    // The play_bpm_bar resource receives bpm as its only format argument.
                    String bpmText = UiResources.formattedString(R.string.play_bpm_bar, new Object[]{bpm}, composer);
                    TypographyHolder labelStyle = ((AppTypography) composer.consume(typographyKey)).labelStyle;
                    TextComposables.Text(bpmText, IconSet.paddingAll(modifierCompanion, 4.0f, 0.0f, 0.0f, 0.0f, 14), accent, 0L, null, 0L,
                            null, null, 0L, 0, false, 0, 0, labelStyle, composer, 432, 0, 131064);
                    composer.endGroup(true);
                } else {
                    composer.startReplaceGroup(-1234442026);
                }
                // Closes the playback-mode group, then the playback-state group opened at the
                // start of the branch.
                composer.endGroup(false);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1211484232);
                // Without playback the tempo row takes weight 1, starts 12 in, and uses a 20 icon
                // with title style, larger than the in-playback version.
                Modifier rowModifier = IconSet.paddingAll(weightScope.weight(1.0f, true), 12.0f, 0.0f, 0.0f, 0.0f, 14);
                MeasurePolicyHolder measurePolicyHolder = RowPolicies.rowPolicy(start, verticalAlignment, composer, 48);
                int hashCode = Long.hashCode(composer.compoundKeyHash);
                LocalValues locals = composer.currentLocals();
                Modifier content = ComposeUtils.materialize(composer, rowModifier);
                ComposeNode.Constructor.getClass();
                NodeFactory factory = NodeSetters.Constructor;
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposerUtils.set(composer, NodeSetters.SetMeasurePolicy, measurePolicyHolder);
                ComposerUtils.set(composer, NodeSetters.SetLocals, locals);
                ComposerUtils.setInt(composer, hashCode, NodeSetters.SetCompositeKeyHash);
                ComposerUtils.init(composer, NodeSetters.Init);
                ComposerUtils.set(composer, NodeSetters.SetModifier, content);
                VectorIcon tempoIcon = MoreIcons.tempo();
                long tint = ((ColorValue) composer.consume(LocalMusicColor.Provider)).value;
                Icon.draw(tempoIcon, null, Modifiers.size(modifierCompanion, 20.0f), tint, composer, 432, 0);
                String bpmText = UiResources.formattedString(R.string.play_bpm_bar, new Object[]{bpm}, composer);
                TypographyHolder titleStyle = ((AppTypography) composer.consume(LocalTypography.key)).titleStyle;
                TextComposables.Text(bpmText, IconSet.paddingAll(modifierCompanion, 8.0f, 0.0f, 0.0f, 0.0f, 14), accent, 0L, null, 0L,
                        null, null, 0L, 0, false, 0, 0, titleStyle, composer, 432, 0, 131064);
                composer.endGroup(true);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block keeps every argument plus the original first flag word.
            scope.block = new PlaybackControlsUpdate(playbackState, playing, loading, position, duration, playbackMode, bpm,
                    recording, onExit, onRecord, onToggle, onSeek, i);
        }
    }

    /**
     * Fills the bar with settings, drum, open-music, lessons and record buttons, a premium image
     * for non-premium users, and a trailing spacer.
     */
    public static final void SettingsList(Navigator analytics, boolean isPremium, boolean recording, Function0 onRecord, Composer composer, int i) {
        composer.startRestartGroup(-1913297632);
        WeightScope weightScope = WeightScope.INSTANCE;
        int i2;
        if ((i & 6) == 0) {
            // The WeightScope receiver occupies the first slot (mask 6), so the caller's 6 marks
            // it settled.
            i2 = (composer.changed(weightScope) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changedInstance(analytics) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changed(isPremium) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.changed(recording) ? 2048 : 1024;
        }
        // onRecord fills the fifth slot with 16384 if changed and 8192 if not.
        int i3 = (i & 24576) == 0 ? i2 | (composer.changedInstance(onRecord) ? 16384 : 8192) : i2;
        // Like IconLabelButton, the body may skip only when each of the five slots reports
        // unchanged.
        if (composer.shouldExecute(i3 & 1, (i3 & 9363) != 9362)) {
            VectorIcon settingsIcon = UiResources.settingsIcon();
            String settingsLabel = UiResources.string(R.string.nav_settings, composer);
            boolean changed = composer.changedInstance(analytics);
            Object next = composer.rememberedValue();
            Object empty = Composer.EMPTY;
            if (changed || next == empty) {
                next = new NavigationAction(analytics, 29);
                composer.updateRememberedValue(next);
            }
            Function0 onSettings = (Function0) next;
            long accent = AccentColor;
            // 384 marks the accent tint as fixed; the remaining slots are compared inside
            // IconLabelButton.
            IconLabelButton(settingsIcon, settingsLabel, accent, onSettings, composer, 384);
            boolean changed2 = composer.changedInstance(analytics);
            Object next2 = composer.rememberedValue();
            if (changed2 || next2 == empty) {
                next2 = new AnalyticsAction(analytics, 0);
                composer.updateRememberedValue(next2);
            }
            // 54 marks both color and click slots, leaving onClick's bits to DrumIconButton's own
            // check.
            DrumIconButton(accent, (Function0) next2, composer, 54);
            VectorIcon openMusicIcon = IconSet.play();
            String openMusicLabel = UiResources.string(R.string.play_open_music, composer);
            boolean changed3 = composer.changedInstance(analytics);
            Object next3 = composer.rememberedValue();
            if (changed3 || next3 == empty) {
                next3 = new AnalyticsAction(analytics, 1);
                composer.updateRememberedValue(next3);
            }
            IconLabelButton(openMusicIcon, openMusicLabel, accent, (Function0) next3, composer, 384);
            // The lessons icon is built once and cached.
            VectorIcon lessonsIcon = Backgrounds.cachedSportsEsports;
            // The cache lives in a static field, so the first call builds the icon and every later
            // call, from any screen instance, reuses it.
            if (lessonsIcon == null) {
                // Icon size and viewport are both 24 by 24, so the path coordinates below are in
                // that 24-unit space.
                ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.SportsEsports", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = PathConstants.defaultFillType;
                SolidFill solidFill = new SolidFill(ColorBox.black);
                PathCommands path = new PathCommands(3);
                path.moveTo(21.58f, 16.09f);
                path.relativeLineTo(-1.09f, -7.66f);
                path.curveTo(20.21f, 6.46f, 18.52f, 5.0f, 16.53f, 5.0f);
                path.horizontalLineTo(7.47f);
                path.curveTo(5.48f, 5.0f, 3.79f, 6.46f, 3.51f, 8.43f);
                path.relativeLineTo(-1.09f, 7.66f);
                path.curveTo(2.2f, 17.63f, 3.39f, 19.0f, 4.94f, 19.0f);
                path.relativeHorizontalLineTo(0.0f);
                path.relativeCurveTo(0.68f, 0.0f, 1.32f, -0.27f, 1.8f, -0.75f);
                path.lineTo(9.0f, 16.0f);
                path.relativeHorizontalLineTo(6.0f);
                path.relativeLineTo(2.25f, 2.25f);
                path.relativeCurveTo(0.48f, 0.48f, 1.13f, 0.75f, 1.8f, 0.75f);
                path.relativeHorizontalLineTo(0.0f);
                path.curveTo(20.61f, 19.0f, 21.8f, 17.63f, 21.58f, 16.09f);
                path.close();
                path.moveTo(11.0f, 11.0f);
                path.horizontalLineTo(9.0f);
                path.relativeVerticalLineTo(2.0f);
                path.horizontalLineTo(8.0f);
                path.relativeVerticalLineTo(-2.0f);
                path.horizontalLineTo(6.0f);
                path.relativeVerticalLineTo(-1.0f);
                path.relativeHorizontalLineTo(2.0f);
                path.verticalLineTo(8.0f);
                path.relativeHorizontalLineTo(1.0f);
                path.relativeVerticalLineTo(2.0f);
                path.relativeHorizontalLineTo(2.0f);
                path.verticalLineTo(11.0f);
                path.close();
                path.moveTo(15.0f, 10.0f);
                path.relativeCurveTo(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                path.relativeCurveTo(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
                path.relativeReflectiveCurveTo(1.0f, 0.45f, 1.0f, 1.0f);
                path.curveTo(16.0f, 9.55f, 15.55f, 10.0f, 15.0f, 10.0f);
                path.close();
                path.moveTo(17.0f, 13.0f);
                path.relativeCurveTo(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                path.relativeCurveTo(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
                path.relativeReflectiveCurveTo(1.0f, 0.45f, 1.0f, 1.0f);
                path.curveTo(18.0f, 12.55f, 17.55f, 13.0f, 17.0f, 13.0f);
                path.close();
                // The path is added with a solid black fill, then the built vector is stored in
                // the cache before use.
                ImageVectorBuilder.addPath(imageVectorBuilder, (ArrayList) path.nodes, solidFill);
                lessonsIcon = imageVectorBuilder.build();
                Backgrounds.cachedSportsEsports = lessonsIcon;
            }
            String lessonsLabel = UiResources.string(R.string.nav_lessons, composer);
            boolean changed4 = composer.changedInstance(analytics);
            Object next4 = composer.rememberedValue();
            if (changed4 || next4 == empty) {
                next4 = new NavigationAction(analytics, 26);
                composer.updateRememberedValue(next4);
            }
            IconLabelButton(lessonsIcon, lessonsLabel, accent, (Function0) next4, composer, 384);
            // Same record button as in PlaybackControls; i3 & 57344 passes onRecord's 16384 or
            // 8192 straight through.
            IconLabelButton(recording ? RecordIcons.record() : MoreIcons.recordIdle(), UiResources.string(R.string.play_record, composer),
                    recording ? RecordColor : accent, onRecord, composer, i3 & 57344);
            // The premium image appears only when isPremium is false, as a 48-size rounded
            // clickable image with its own NavigationAction.
            if (!isPremium) {
                composer.startReplaceGroup(-537417226);
                ImagePainter painter = ModifierFactory.painter(R.drawable.premium_header, composer);
                String premiumLabel = UiResources.string(R.string.common_premium, composer);
                Modifier clipped = ShapeModifiers.clip(Modifier.INSTANCE, CornerShapes.createRounded());
                boolean changed5 = composer.changedInstance(analytics);
                Object next5 = composer.rememberedValue();
                if (changed5 || next5 == empty) {
                    next5 = new NavigationAction(analytics, 27);
                    composer.updateRememberedValue(next5);
                }
                IconSet.image(painter, premiumLabel, Modifiers.size(AppUiUtils.withSemanticsModifier(clipped, false, null, (Function0) next5, 15), 48.0f),
                        null, null, 0.0f, composer, 8, 120);
            } else {
                // Premium users get an empty group under a different key, so the two branches
                // never share groups.
                composer.startReplaceGroup(-555037502);
            }
            composer.endGroup(false);
            // A spacer with weight 1 fills the rest of the row.
            Spacer.place(composer, weightScope.weight(1.0f, true));
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block keeps all four arguments and the original flags.
            scope.block = new SettingsListUpdate(analytics, isPremium, recording, onRecord, i);
        }
    }

    /** Formats a duration in milliseconds as minutes and seconds (m:ss). */
    public static final String formatTime(long j) {
        // Example: 125000 gives 125 seconds, printed as "2:05"; -500 truncates to 0 and -5000
        // becomes -5 and is clamped to 0, both printing "0:00".
        long j2 = j / 1000;
        if (j2 < 0) {
            j2 = 0;
        }
        // Minutes are unpadded and seconds are zero-padded to two digits, so 3600000 prints
        // "60:00".
        return String.format("%d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(j2 / 60), Long.valueOf(j2 % 60)}, 2));
    }
}
