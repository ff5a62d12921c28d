/*
 * Builds the music area of the app as Compose UI: a header row over a four-tab pager, plus
 * separate composables for the loop grid, the recordings list, the device picker and the
 * metronome. Shared state comes from outside. MusicScreen remembers one UnlockTarget and hands it
 * down, KitLoader supplies the saved tab and grid scroll, premium and unlocked-loop flags come
 * from flows, and a chosen loop is published to PlaybackEvents.events. MusicLoopsContent loads
 * loops through an effect into a state that selects a spinner, an empty message or a grid.
 * onLoopTapped decides whether a loop plays at once or first raises a premium or unlock dialog
 * through ActionDialog. Every composable here opens a restart group, computes change bits, either
 * emits or skips, then registers a restart lambda.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.belnonia.megadrum.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Holds only static members; being abstract, it cannot be instantiated directly.
 */
public abstract class MusicScreenKt {
   /**
    * String resource ids for the four tab titles, in list order loops, recordings, music,
    * metronome; the static initializer fills the list once.
    */
   public static final List tabTitleIds;

   static {
      tabTitleIds = ListUtils.listOf(new Integer[]{Integer.valueOf(R.string.music_tab_loops), Integer.valueOf(R.string.music_tab_recordings), Integer.valueOf(R.string.music_tab_music), Integer.valueOf(R.string.music_tab_metronome)});
   }

   /**
    * Shows an alert dialog with a title, a message, a confirm slot built from confirmLabel and
    * onConfirm, and a second slot built from onDismiss; onDismiss is also the dialog's first
    * argument, its dismiss callback, so both reach the same function.
    */
   public static final void ActionDialog(String title, String message, String confirmLabel, Function0 onConfirm, Function0 onDismiss, Composer composer, int changed) {
      composer.startRestartGroup(-827146610);
      // Each parameter gets its own pair of bits, the higher meaning changed and the lower meaning
      // the same: title uses 4 and 2, message 32 and 16, confirmLabel 256 and 128, onConfirm 2048
      // and 1024. onDismiss is not checked here, so its pair (16384 and 8192) comes only from the
      // caller's changed value.
      int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(message) ? 32 : 16) | (composer.changed(confirmLabel) ? 256 : 128) | (composer.changedInstance(onConfirm) ? 2048 : 1024);
      // Mask 0x2493 keeps bit 0 and the five "same" bits, and the result equals 9362 only when bit
      // 0 is clear and all five report the same. Example: MusicLoopsContent passes 24576, which
      // sets the onDismiss pair; with title, message, label and onConfirm unchanged, dirty &
      // 0x2493 is 2+16+128+1024+8192 = 9362, so the second argument is false.
      if(composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
         // Each slot's lambda is wrapped by rememberContent under a fixed integer key, in argument
         // order: confirm, dismiss, title, then message.
         Dialogs.alertDialog(onDismiss, Composables.rememberContent(-1314474170, new ComposeLambdaPair(19, onConfirm, confirmLabel), composer), null, Composables.rememberContent(-976186620, new ComposeLambdaAction(7, onDismiss), composer), Composables.rememberContent(-637899070, new ComposeLambdaText(title, 4), composer), Composables.rememberContent(-468755295, new ComposeLambdaText(message, 5), composer), null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
      } else {
         // Nothing this function reads has changed, so the previously emitted dialog is kept as it
         // is.
         composer.skipToGroupEnd();
      }

      // endRestartGroup yields null when there is no scope to restart, and then no restart lambda
      // is stored.
      RestartScope scope = composer.endRestartGroup();
      if(scope != null) {
         // The restart lambda gets the raw changed value rather than dirty, so the change bits are
         // computed again from the arguments on a restart.
         scope.updater = new ActionDialogRestart(title, message, confirmLabel, onConfirm, onDismiss, changed);
      }
   }

   /**
    * Shows the loop library: a spinner while loops load, a message when none load, and otherwise a
    * grid. Two nullable states hold the loop for the unlock dialog and for the premium dialog.
    */
   public static final void MusicLoopsContent(UnlockTarget unlockTarget, Navigator analytics, Composer composer, int changed) {
      Object center = Alignments.Center;
      composer.startRestartGroup(-561281212);
      int dirty = changed | (composer.changedInstance(unlockTarget) ? 4 : 2) | (composer.changedInstance(analytics) ? 32 : 16);
      // Mask 0x13 keeps bit 0 and the "same" bits of unlockTarget (2) and analytics (16); the body
      // is skipped only when both report the same and bit 0 is clear, which gives 18.
      if(composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         // Remembered values are read back in call order on later compositions, so these remember
         // blocks must keep their order and must not become conditional; EMPTY marks a new slot.
         Object rememberedLoops = composer.rememberedValue();
         Object empty = Composer.EMPTY;
         if(rememberedLoops == empty) {
            // Stays null until the loader effect stores a list; null means still loading, and an
            // empty list means loading finished with nothing to show.
            rememberedLoops = ComposeState.mutableStateOf(null);
            composer.updateRememberedValue(rememberedLoops);
         }

         ComposeState loopsState = (ComposeState) rememberedLoops;
         Object rememberedMessage = composer.rememberedValue();
         if(rememberedMessage == empty) {
            // Optional text handed to the loader effect; when set, it replaces the default
            // no-loops string in the empty state.
            rememberedMessage = ComposeState.mutableStateOf(null);
            composer.updateRememberedValue(rememberedMessage);
         }

         ComposeState messageState = (ComposeState) rememberedMessage;
         Context context = (Context) composer.consume(AndroidCompositionLocals.LocalContext);
         Activity activity;
         // Only the unlock dialog's confirm action uses the Activity; when the context is not an
         // Activity, null is passed there instead.
         if(context instanceof Activity) {
            activity = (Activity) context;
         } else {
            activity = null;
         }

         // Both flows become observable states; the state holders, not their values, are passed to
         // the grid content and to onLoopTapped.
         ComposeState premiumState = PlayIcons.collectState(PremiumState.isPremium, composer);
         ComposeState unlockedState = PlayIcons.collectState(LoopPrefs.unlockedLoopIds, composer);
         Object rememberedUnlockDialog = composer.rememberedValue();
         if(rememberedUnlockDialog == empty) {
            // Loop for which the unlock dialog is open; null hides the dialog.
            rememberedUnlockDialog = ComposeState.mutableStateOf(null);
            composer.updateRememberedValue(rememberedUnlockDialog);
         }

         ComposeState unlockDialogState = (ComposeState) rememberedUnlockDialog;
         Object rememberedPremiumDialog = composer.rememberedValue();
         if(rememberedPremiumDialog == empty) {
            // Loop for which the premium dialog is open; null hides the dialog.
            rememberedPremiumDialog = ComposeState.mutableStateOf(null);
            composer.updateRememberedValue(rememberedPremiumDialog);
         }

         ComposeState premiumDialogState = (ComposeState) rememberedPremiumDialog;
         // The grid starts at the position saved in KitLoader.savedLoopScroll, whose first and
         // second values become the two initial-position arguments.
         LazyLayouts.GridState gridState = LazyLayouts.rememberGridState(((Number) KitLoader.savedLoopScroll.first).intValue(), ((Number) KitLoader.savedLoopScroll.second).intValue(), composer, 0);
         boolean gridChanged = composer.changed(gridState);
         Object rememberedSaver = composer.rememberedValue();
         // The saver is rebuilt whenever a different grid state object appears, so it never holds
         // an old one.
         if(gridChanged || rememberedSaver == empty) {
            rememberedSaver = new GridStateEffect(gridState, 1);
            composer.updateRememberedValue(rememberedSaver);
         }

         Function1 saveScroll = (Function1) rememberedSaver;
         Unit unit = Unit.INSTANCE;
         // The Unit key never changes, so the key itself never restarts this effect.
         ComposerUtils.sideEffect(unit, saveScroll, composer);
         boolean contextChanged = composer.changedInstance(context);
         Object rememberedLoader = composer.rememberedValue();
         // Rebuilt when the context instance changes, so the loader captures the current context
         // along with the two states it fills.
         if(contextChanged || rememberedLoader == empty) {
            rememberedLoader = new ContextStateEffect(context, loopsState, messageState, null, 8);
            composer.updateRememberedValue(rememberedLoader);
         }

         // Keyed on Unit, so recomposition alone does not restart the load.
         ComposerUtils.launchedEffect(composer, (Function2) rememberedLoader, unit);
         List loops = (List) loopsState.getValue();
         if(loops == null) {
            // Each branch opens a group with its own key, so switching from loading to empty or to
            // the grid replaces the old subtree instead of reusing its slots.
            composer.startReplaceGroup(1774695217);
            Modifier fillMaxSize = Modifiers.Base;
            LayoutPolicy boxPolicy = LayoutPolicies.boxPolicy(center, false);
            // The key hash and locals are read before startNode because the setters below apply
            // them to the node just created or reused.
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentLocals();
            Modifier modifier = ComposeUtils.materialize(composer, fillMaxSize);
            NodeFactory factory = NodeSetters.Constructor;
            composer.startNode();
            // On first insertion a new layout node is built with the factory; otherwise the
            // existing node is reused and the setters update it.
            if(composer.inserting) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }

            // Setter order is measure policy, locals, key hash, init, then modifier; all of them
            // write into the node opened above, so they must come after createNode or useNode.
            ComposerUtils.set(composer, NodeSetters.SetMeasurePolicy, boxPolicy);
            ComposerUtils.set(composer, NodeSetters.SetLocals, locals);
            ComposerUtils.setInt(composer, hashCode, NodeSetters.SetCompositeKeyHash);
            ComposerUtils.init(composer, NodeSetters.Init);
            ComposerUtils.set(composer, NodeSetters.SetModifier, modifier);
            ProgressIndicators.circular(null, 0L, 0.0F, 0L, 0, 0.0F, composer, 0, 63);
            // end(true) closes the box node and end(false) closes the replace group.
            composer.end(true);
            composer.end(false);
         } else if(loops.isEmpty()) {
            composer.startReplaceGroup(1774698841);
            // Same box frame as the loading state, but with 24 of padding on its modifier.
            Modifier padded = Modifiers.padding(Modifiers.Base, 24.0F);
            LayoutPolicy boxPolicy = LayoutPolicies.boxPolicy(center, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentLocals();
            Modifier modifier = ComposeUtils.materialize(composer, padded);
            NodeFactory factory = NodeSetters.Constructor;
            composer.startNode();
            if(composer.inserting) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }

            ComposerUtils.set(composer, NodeSetters.SetMeasurePolicy, boxPolicy);
            ComposerUtils.set(composer, NodeSetters.SetLocals, locals);
            ComposerUtils.setInt(composer, hashCode, NodeSetters.SetCompositeKeyHash);
            ComposerUtils.init(composer, NodeSetters.Init);
            ComposerUtils.set(composer, NodeSetters.SetModifier, modifier);
            String message = (String) messageState.getValue();
            // Falls back to the default string only when the loader left no message.
            if(message == null) {
               message = ComposeHelpers.groupString(composer, -1841869518, R.string.music_no_loops, composer, false);
            } else {
               // When a message already exists, this path opens and closes an empty group under
               // another key, so both paths leave a group at this position.
               composer.startReplaceGroup(-1841869797);
               composer.end(false);
            }

            TypographyHolder style = ((AppTypography) composer.consume(LocalTypography.key)).value;
            TextComposables.Text(message, null, 0L, 0L, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, style, composer, 0, 0, 130046);
            composer.end(true);
            composer.end(false);
         } else {
            composer.startReplaceGroup(-818432228);
            // The grid gets 16 of padding on each edge and 16 of spacing both between items and
            // between lines.
            LazyLayouts.GridColumns columns = new LazyLayouts.GridColumns();
            LazyLayouts.EdgePadding contentPadding = new LazyLayouts.EdgePadding(16.0F, 16.0F, 16.0F, 16.0F);
            SizeConfig itemSpacing = new SizeConfig(16.0F, true, new LayoutBounds(1));
            SizeConfig lineSpacing = new SizeConfig(16.0F, true, new LayoutBounds(1));
            Modifier fillMaxSize = Modifiers.Base;
            // Uses | rather than || so every changed() call runs; each call reads and records a
            // slot, and short-circuiting would leave later slots out of step.
            boolean inputsChanged = composer.changedInstance(loops) | composer.changed(premiumState) | composer.changed(unlockedState) | composer.changedInstance(unlockTarget) | composer.changedInstance(analytics);
            Object rememberedContent = composer.rememberedValue();
            if(inputsChanged || rememberedContent == empty) {
               // The remembered item builder is replaced whenever the list, either flow state, the
               // unlock target or analytics changes; it also receives both dialog states.
               rememberedContent = new LoopGridContent(loops, premiumState, unlockedState, unlockTarget, analytics, premiumDialogState, unlockDialogState);
               composer.updateRememberedValue(rememberedContent);
            }

            Function1 content = (Function1) rememberedContent;
            // A preaccess_loop/{id} link taps its loop once the loops are in.
            Navigator.Entry linkEntry = analytics.getCurrentEntry();
            // Checked only in the non-empty grid branch, so a loop link waits until loops have
            // loaded and at least one exists.
            if(linkEntry != null && linkEntry.route.equals("preaccess_loop/{id}")) {
               // Keyed on the entry, so the effect starts again only for a different entry. It
               // receives the loaded loops, the link's id argument and a callback into
               // onLoopTapped, so a linked loop passes the same premium and unlock checks.
               ComposerUtils.launchedEffect(composer, new LoopLinkEffect(loops, linkEntry.argument("id"), loop -> {
                  onLoopTapped(premiumState, unlockTarget, analytics, premiumDialogState, unlockDialogState, loop);
                  return Unit.INSTANCE;
               }), linkEntry);
            }
            // The grid state passed here is the same object the scroll saver effect holds.
            LazyLayouts.lazyGrid(columns, fillMaxSize, gridState, contentPadding, lineSpacing, itemSpacing, null, false, null, content, composer, 1772592, 0, 912);
            composer.endGroup(false);
         }

         LoopInfo unlockLoop = (LoopInfo) unlockDialogState.getValue();
         // The null case opens and closes an empty group, so the premium dialog after it lands in
         // the same slots either way.
         if(unlockLoop == null) {
            composer.startReplaceGroup(-812315309);
            composer.end(false);
         } else {
            composer.startReplaceGroup(-812315308);
            // The title formats the loop name into its resource; the message and the confirm label
            // are plain resources.
            String title = UiResources.formattedString(R.string.music_unlock_loop_title, new Object[]{unlockLoop.name}, composer);
            String message = UiResources.string(R.string.music_unlock_loop_message, composer);
            String confirmLabel = UiResources.string(R.string.common_watch_ad, composer);
            // The confirm action captures the activity, the loop, the target and analytics, so it
            // is rebuilt when any of them changes; the dialog state holder is remembered and is
            // left out of the check.
            boolean confirmInputsChanged = composer.changedInstance(activity) | composer.changed(unlockLoop) | composer.changedInstance(unlockTarget) | composer.changedInstance(analytics);
            Object rememberedConfirm = composer.rememberedValue();
            if(confirmInputsChanged || rememberedConfirm == empty) {
               rememberedConfirm = new MultiCaptureAction(activity, unlockDialogState, unlockLoop, unlockTarget, analytics);
               composer.updateRememberedValue(rememberedConfirm);
            }

            Function0 onConfirm = (Function0) rememberedConfirm;
            Object rememberedDismiss = composer.rememberedValue();
            // The dismiss action captures only the remembered state holder, which stays the same
            // object, so it is created once with no change check.
            if(rememberedDismiss == empty) {
               rememberedDismiss = new StateAction(unlockDialogState, 3);
               composer.updateRememberedValue(rememberedDismiss);
            }

            // 24576 sets the onDismiss bit pair, which ActionDialog does not compute for itself.
            ActionDialog(title, message, confirmLabel, onConfirm, (Function0) rememberedDismiss, composer, 24576);
            composer.end(false);
         }

         LoopInfo premiumLoop = (LoopInfo) premiumDialogState.getValue();
         if(premiumLoop == null) {
            // Unlike the unlock dialog, this group is not closed inside its branch; the end call
            // after the if closes it for both branches.
            composer.startReplaceGroup(-811316892);
         } else {
            composer.startReplaceGroup(-811316891);
            String title = UiResources.string(R.string.music_loop_premium_title, composer);
            String message = UiResources.formattedString(R.string.music_loop_premium_message, new Object[]{premiumLoop.name}, composer);
            String confirmLabel = UiResources.string(R.string.common_subscribe, composer);
            boolean analyticsChanged = composer.changedInstance(analytics);
            Object rememberedConfirm = composer.rememberedValue();
            if(analyticsChanged || rememberedConfirm == empty) {
               // Rebuilt only when analytics changes; it also holds the premium dialog state.
               rememberedConfirm = new AnalyticsStateAction(analytics, premiumDialogState, 4);
               composer.updateRememberedValue(rememberedConfirm);
            }

            Function0 onConfirm = (Function0) rememberedConfirm;
            Object rememberedDismiss = composer.rememberedValue();
            if(rememberedDismiss == empty) {
               rememberedDismiss = new StateAction(premiumDialogState, 4);
               composer.updateRememberedValue(rememberedDismiss);
            }

            ActionDialog(title, message, confirmLabel, onConfirm, (Function0) rememberedDismiss, composer, 24576);
         }

         // Closes the premium-dialog group for whichever branch ran.
         composer.end(false);
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope scope = composer.endRestartGroup();
      if(scope != null) {
         // The trailing 1 separates this use of MusicSectionRestart from DeviceSection's, which
         // passes 0.
         scope.updater = new MusicSectionRestart(unlockTarget, analytics, changed, 1);
      }
   }

   /**
    * Plays a loop. It resets the unlock target, publishes a PlayRequest to the shared events flow,
    * then notifies analytics; the request carries the loop's name, its source wrapped in
    * LoopSource, and a true flag.
    */
   public static final void selectLoop(UnlockTarget unlockTarget, Navigator analytics, LoopInfo loop) {
      unlockTarget.reset();
      PlayRequest request = new PlayRequest(loop.name, new LoopSource(loop.source), true);
      MutableStateFlow events = PlaybackEvents.events;
      // If the new request equals the current value, MutableStateFlow keeps the old value and
      // collectors see no new emission.
      events.setValue(request);
      analytics.notifySelected();
   }

   /**
    * Metronome controls in a column: a button whose content reflects ProFlags.enabled, bpm and
    * volume labels with their sliders, and a hint.
    */
   public static final void MetronomeScreen(int changed, Composer composer) {
      composer.startRestartGroup(1205617166);
      // With no parameters of its own, this function only has the caller's flags; the second
      // argument is false only when changed is 0.
      if(composer.shouldExecute(changed & 1, changed != 0)) {
         // The three states mirror ProFlags flows, and the labels and sliders show their current
         // values.
         ComposeState playingState = PlayIcons.collectState(ProFlags.enabled, composer);
         ComposeState bpmState = PlayIcons.collectState(ProFlags.bpm, composer);
         ComposeState volumeState = PlayIcons.collectState(ProFlags.volume, composer);
         Modifier padded = Modifiers.paddingHv(Modifiers.Base, 32.0F, 20.0F);
         // Column items are 16 apart and centered horizontally.
         MeasurePolicyHolder columnPolicy = RowPolicies.columnPolicy(new SizeConfig(16.0F, true, new LayoutBounds(1)), Alignments.CenterHorizontally, composer, 54);
         int hashCode = Long.hashCode(composer.compoundKeyHash);
         LocalValues locals = composer.currentLocals();
         Modifier modifier = ComposeUtils.materialize(composer, padded);
         NodeFactory factory = NodeSetters.Constructor;
         composer.startNode();
         if(composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         ComposerUtils.set(composer, NodeSetters.SetMeasurePolicy, columnPolicy);
         ComposerUtils.set(composer, NodeSetters.SetLocals, locals);
         ComposerUtils.setInt(composer, hashCode, NodeSetters.SetCompositeKeyHash);
         ComposerUtils.init(composer, NodeSetters.Init);
         ComposerUtils.set(composer, NodeSetters.SetModifier, modifier);
         Object rememberedToggle = composer.rememberedValue();
         Object empty = Composer.EMPTY;
         if(rememberedToggle == empty) {
            // The click action captures nothing from this composition, so it is remembered once
            // without a change check.
            rememberedToggle = new LazyValueFactory(11);
            composer.updateRememberedValue(rememberedToggle);
         }

         Buttons.button((Function0) rememberedToggle, null, false, null, null, null, null, null, Composables.rememberContent(-774742796, new StateContent(6, playingState), composer), composer, 805306374, 510);
         // bpm is formatted from its int value, so the label shows whole numbers.
         String bpmText = UiResources.formattedString(R.string.metronome_bpm, new Object[]{((Number) bpmState.getValue()).intValue()}, composer);
         CompositionKey typography = LocalTypography.key;
         TextComposables.Text(bpmText, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((AppTypography) composer.consume(typography)).body, composer, 0, 0, 131070);
         // The slider takes a float, so the int bpm is widened; the slider range is 40 to 240.
         float bpm = ((Number) bpmState.getValue()).intValue();
         FloatRange bpmRange = new FloatRange(40.0F, 240.0F);
         Modifier modifierRoot = Modifier.INSTANCE;
         // Both sliders use 0.8 as their fill fraction.
         Modifier bpmSliderModifier = Modifiers.fillFraction(modifierRoot, 0.8F);
         Object rememberedBpmChange = composer.rememberedValue();
         if(rememberedBpmChange == empty) {
            // Remembered once without keys, like the volume handler below.
            rememberedBpmChange = new ValueChangeLambda(26);
            composer.updateRememberedValue(rememberedBpmChange);
         }

         Slider.draw(bpm, (Function1) rememberedBpmChange, bpmSliderModifier, false, bpmRange, null, null, null, composer, 432, 488);
         // Volume is held as a fraction and shown as a whole percent by truncation: 0.75 gives 75,
         // while 0.999 gives 99.9 and then 99.
         TextComposables.Text(UiResources.formattedString(R.string.metronome_volume, new Object[]{(int) (((Number) volumeState.getValue()).floatValue() * 100.0F)}, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((AppTypography) composer.consume(typography)).body, composer, 0, 0, 131070);
         float volume = ((Number) volumeState.getValue()).floatValue();
         // The volume slider covers 0 to 1, matching the fraction that the label multiplies by
         // 100.
         FloatRange volumeRange = new FloatRange(0.0F, 1.0F);
         Modifier volumeSliderModifier = Modifiers.fillFraction(modifierRoot, 0.8F);
         Object rememberedVolumeChange = composer.rememberedValue();
         if(rememberedVolumeChange == empty) {
            rememberedVolumeChange = new ValueChangeLambda(27);
            composer.updateRememberedValue(rememberedVolumeChange);
         }

         Slider.draw(volume, (Function1) rememberedVolumeChange, volumeSliderModifier, false, volumeRange, null, null, null, composer, 432, 488);
         String hint = UiResources.string(R.string.metronome_hint, composer);
         TypographyHolder hintStyle = ((AppTypography) composer.consume(typography)).caption;
         // The hint uses the caption style and the scheme's onSurfaceVariant color.
         TextComposables.Text(hint, null, ((ColorScheme) composer.consume(ColorScheme.Local)).onSurfaceVariant, 0L, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, hintStyle, composer, 0, 0, 130042);
         // Closes the column node.
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope scope = composer.endRestartGroup();
      if(scope != null) {
         scope.updater = new IndexedRestart(changed, 29);
      }
   }

   /**
    * Top-level music screen: a column holding a header row, a tab row and a horizontal pager,
    * which share one pager state and one unlock target.
    */
   public static final void MusicScreen(Navigator analytics, Composer composer, int changed) {
      composer.startRestartGroup(1666950609);
      int dirty = changed | (composer.changedInstance(analytics) ? 4 : 2);
      // Skipped only when analytics reports the same (bit 2) and bit 0 is clear, which makes dirty
      // & 3 equal 2.
      if(composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
         Context context = (Context) composer.consume(AndroidCompositionLocals.LocalContext);
         // A preaccess_loop/{id} link opens on the loops tab.
         int savedTab = "preaccess_loop/{id}".equals(analytics.getCurrentRoute()) ? 0 : KitLoader.savedTab;
         Object rememberedPageCount = composer.rememberedValue();
         Object empty = Composer.EMPTY;
         if(rememberedPageCount == empty) {
            // Supplies the page count lazily; it captures nothing, so it is remembered once.
            rememberedPageCount = new LazyValueFactory(12);
            composer.updateRememberedValue(rememberedPageCount);
         }

         // The initial page comes from savedTab, which is 0 for a loop link.
         PagerState pagerState = PagerState.remember(savedTab, (Function0) rememberedPageCount, composer, 384);
         Object rememberedScope = composer.rememberedValue();
         if(rememberedScope == empty) {
            // The coroutine scope is taken from the composer's view once and kept, then handed
            // with pagerState to the tab row content.
            rememberedScope = composer.view.scope;
            composer.updateRememberedValue(rememberedScope);
         }

         CoroutineScope scope = (CoroutineScope) rememberedScope;
         Object rememberedTarget = composer.rememberedValue();
         if(rememberedTarget == empty) {
            // One UnlockTarget per screen instance, kept across recompositions and passed to the
            // pager pages, the dispose effect and the page effect.
            rememberedTarget = new UnlockTarget();
            composer.updateRememberedValue(rememberedTarget);
         }

         UnlockTarget unlockTarget = (UnlockTarget) rememberedTarget;
         boolean targetChanged = composer.changedInstance(unlockTarget);
         Object rememberedDispose = composer.rememberedValue();
         if(targetChanged || rememberedDispose == empty) {
            // Rebuilt only if the target object changes, and the target is remembered without
            // keys, so after the first composition it stays the same.
            rememberedDispose = new TargetDisposable(24, unlockTarget);
            composer.updateRememberedValue(rememberedDispose);
         }

         Function1 onDispose = (Function1) rememberedDispose;
         // Keyed on Unit, so recomposition does not run it again.
         ComposerUtils.sideEffect(Unit.INSTANCE, onDispose, composer);
         // The current page is the effect's key, so each page change launches the page effect
         // again with the target and the pager state.
         Integer currentPage = pagerState.currentPage();
         boolean pageInputsChanged = composer.changedInstance(unlockTarget) | composer.changed(pagerState);
         Object rememberedPageEffect = composer.rememberedValue();
         if(pageInputsChanged || rememberedPageEffect == empty) {
            // Rebuilt when the target or the pager state object changes; both are remembered, so
            // normally it is built once.
            rememberedPageEffect = new PagerEffect(unlockTarget, pagerState, null, 5);
            composer.updateRememberedValue(rememberedPageEffect);
         }

         ComposerUtils.launchedEffect(composer, (Function2) rememberedPageEffect, currentPage);
         Modifier fillMaxSize = Modifiers.Base;
         MeasurePolicyHolder columnPolicy = RowPolicies.columnPolicy(Arrangements.Top, Alignments.Start, composer, 0);
         int hashCode = Long.hashCode(composer.compoundKeyHash);
         LocalValues locals = composer.currentLocals();
         Modifier modifier = ComposeUtils.materialize(composer, fillMaxSize);
         NodeFactory factory = NodeSetters.Constructor;
         composer.startNode();
         if(composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         NodeSetter setMeasurePolicy = NodeSetters.SetMeasurePolicy;
         ComposerUtils.set(composer, setMeasurePolicy, columnPolicy);
         NodeSetter setLocals = NodeSetters.SetLocals;
         ComposerUtils.set(composer, setLocals, locals);
         Integer keyHash = hashCode;
         NodeSetter setKeyHash = NodeSetters.SetCompositeKeyHash;
         ComposerUtils.setInt(composer, keyHash, setKeyHash);
         NodeInit onInit = NodeSetters.Init;
         ComposerUtils.init(composer, onInit);
         NodeSetter setModifier = NodeSetters.SetModifier;
         ComposerUtils.set(composer, setModifier, modifier);
         // The header spans the full width on the surface color, with KitLoader.headerShape as its
         // background shape, and then gets partial padding with the value 2.
         Modifier headerModifier = Modifiers.paddingPartial(Backgrounds.colorBackground(Modifiers.fillFraction(Modifier.INSTANCE, 1.0F), ((ColorScheme) composer.consume(ColorScheme.Local)).surface, KitLoader.headerShape), 0.0F, 2.0F, 1);
         VerticalAlignment rowAlignment = Alignments.rowAlignment;
         MeasurePolicyHolder rowPolicy = RowPolicies.rowPolicy(Arrangements.Start, rowAlignment, composer, 48);
         int rowHashCode = Long.hashCode(composer.compoundKeyHash);
         LocalValues rowLocals = composer.currentLocals();
         Modifier rowModifier = ComposeUtils.materialize(composer, headerModifier);
         composer.startNode();
         if(composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         ComposerUtils.set(composer, setMeasurePolicy, rowPolicy);
         ComposerUtils.set(composer, setLocals, rowLocals);
         // Applies the key hash and init in one helper call, where the outer column did the two
         // steps separately.
         ComposeHelpers.applyKeyHashAndInit(rowHashCode, composer, setKeyHash, composer, onInit);
         ComposerUtils.set(composer, setModifier, rowModifier);
         boolean backChanged = composer.changedInstance(analytics);
         Object rememberedBack = composer.rememberedValue();
         if(backChanged || rememberedBack == empty) {
            // Click action for the icon button, remembered against analytics so it always captures
            // the current navigator.
            rememberedBack = new NavigationAction(analytics, 21);
            composer.updateRememberedValue(rememberedBack);
         }

         Buttons.iconButton((Function0) rememberedBack, null, false, null, null, null, ComposableSingletons5.iconContent, composer, 1572864, 62);
         TextComposables.Text(UiResources.string(R.string.nav_music, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((AppTypography) composer.consume(LocalTypography.key)).headline, composer, 0, 0, 131070);
         // A spacer with a weight of 1 sits between the title and the banner.
         Spacer.place(composer, new ImageWeight(1.0F, true));
         AdSizes bannerSize = AdSizes.Banner;
         boolean adChanged = composer.changedInstance(analytics);
         Object rememberedAdAction = composer.rememberedValue();
         if(adChanged || rememberedAdAction == empty) {
            // The banner gets its own action, built the same way but with a different index.
            rememberedAdAction = new NavigationAction(analytics, 22);
            composer.updateRememberedValue(rememberedAdAction);
         }

         // Banner ad at banner size, with the action above as its callback.
         AdBanner.show("ca-app-pub-0000000000000000/0000000000", null, bannerSize, (Function0) rememberedAdAction, composer, 0, 2);
         // Closes the header row; the tab row and the pager follow inside the outer column.
         composer.end(true);
         // The selected tab index is the pager's current page, and the tab content holds the pager
         // state and the scope.
         Pagers.tabRow(pagerState.currentPage(), null, 0L, 0L, null, null, Composables.rememberContent(1568228191, new ComposeLambdaPair(20, pagerState, scope), composer), composer, 1572864);
         // MusicPageContent builds each page with the shared unlock target and analytics.
         Pagers.horizontalPager(pagerState, fillMaxSize, null, null, null, null, false, null, null, null, Composables.rememberContent(1247466120, new MusicPageContent(unlockTarget, analytics), composer), composer, 48);
         // Closes the outer column.
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope restartScope = composer.endRestartGroup();
      if(restartScope != null) {
         restartScope.updater = new IndexedFunction2(analytics, changed, 2);
      }
   }

   /**
    * Lets the user pick a document through the system document picker, then shows its name with a
    * toggle and a confirm button for it.
    */
   public static final void DeviceSection(UnlockTarget unlockTarget, Navigator analytics, Composer composer, int changed) {
      composer.startRestartGroup(-590216166);
      int dirty = changed | (composer.changedInstance(unlockTarget) ? 4 : 2) | (composer.changedInstance(analytics) ? 32 : 16);
      if(composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         Context context = (Context) composer.consume(AndroidCompositionLocals.LocalContext);
         // Read during composition so the confirm action below can capture it.
         String defaultName = UiResources.string(R.string.music_device_default_name, composer);
         Object rememberedUri = composer.rememberedValue();
         Object empty = Composer.EMPTY;
         if(rememberedUri == empty) {
            rememberedUri = ComposeState.mutableStateOf(null);
            composer.updateRememberedValue(rememberedUri);
         }

         ComposeState uriState = (ComposeState) rememberedUri;
         Object rememberedName = composer.rememberedValue();
         if(rememberedName == empty) {
            rememberedName = ComposeState.mutableStateOf(null);
            composer.updateRememberedValue(rememberedName);
         }

         ComposeState nameState = (ComposeState) rememberedName;
         // Holds the selected device as a string, which is compared below against uri.toString().
         ComposeState currentDevice = unlockTarget.currentDevice;
         ActivityResultContracts.OpenDocument contract = new ActivityResultContracts.OpenDocument();
         boolean contextChanged = composer.changedInstance(context);
         Object rememberedCallback = composer.rememberedValue();
         if(contextChanged || rememberedCallback == empty) {
            // Receives the picker result together with the uri and name states it can fill;
            // rebuilt when the context changes.
            rememberedCallback = new ContextResultCallback(context, uriState, nameState, 12);
            composer.updateRememberedValue(rememberedCallback);
         }

         // The launcher is remembered with its callback, and its identity feeds the pick action's
         // change check.
         ActivityResultLauncher launcher = ActivityResults.rememberLauncher(contract, (Function1) rememberedCallback, composer);
         Modifier padded = Modifiers.padding(Modifiers.Base, 24.0F);
         MeasurePolicyHolder columnPolicy = RowPolicies.columnPolicy(new SizeConfig(16.0F, true, new LayoutBounds(1)), Alignments.CenterHorizontally, composer, 54);
         int hashCode = Long.hashCode(composer.compoundKeyHash);
         LocalValues locals = composer.currentLocals();
         Modifier modifier = ComposeUtils.materialize(composer, padded);
         NodeFactory factory = NodeSetters.Constructor;
         composer.startNode();
         if(composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         NodeSetter setMeasurePolicy = NodeSetters.SetMeasurePolicy;
         ComposerUtils.set(composer, setMeasurePolicy, columnPolicy);
         NodeSetter setLocals = NodeSetters.SetLocals;
         ComposerUtils.set(composer, setLocals, locals);
         Integer keyHash = hashCode;
         NodeSetter setKeyHash = NodeSetters.SetCompositeKeyHash;
         ComposerUtils.setInt(composer, keyHash, setKeyHash);
         NodeInit onInit = NodeSetters.Init;
         ComposerUtils.init(composer, onInit);
         NodeSetter setModifier = NodeSetters.SetModifier;
         ComposerUtils.set(composer, setModifier, modifier);
         String pickLabel = UiResources.string(R.string.music_pick_device, composer);
         CompositionKey typography = LocalTypography.key;
         TypographyHolder style = ((AppTypography) composer.consume(typography)).value;
         TextComposables.Text(pickLabel, null, 0L, 0L, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, style, composer, 0, 0, 130046);
         boolean launcherChanged = composer.changedInstance(launcher);
         Object rememberedPick = composer.rememberedValue();
         if(launcherChanged || rememberedPick == empty) {
            // Rebuilt whenever the launcher instance changes, so the button starts the current
            // launcher.
            rememberedPick = new LauncherAction(22, launcher);
            composer.updateRememberedValue(rememberedPick);
         }

         Buttons.button((Function0) rememberedPick, null, false, null, null, null, null, null, ComposableSingletons5.pickDeviceContent, composer, 805306368, 510);
         // Nothing below the pick button is drawn until a document has been chosen.
         Uri uri = (Uri) uriState.getValue();
         if(uri == null) {
            composer.startReplaceGroup(1483853804);
            composer.end(false);
         } else {
            composer.startReplaceGroup(1483853805);
            String deviceName = (String) nameState.getValue();
            if(deviceName == null) {
               // Without a name, the raw URI string is shown.
               deviceName = uri.toString();
            }

            TextComposables.Text(deviceName, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((AppTypography) composer.consume(typography)).caption, composer, 0, 0, 131070);
            // areEqual treats null versus text as unequal, so no stored device means the row is
            // not selected.
            boolean selected = Intrinsics.areEqual((String) currentDevice.getValue(), uri.toString());
            MeasurePolicyHolder rowPolicy = RowPolicies.rowPolicy(new SizeConfig(8.0F, true, new LayoutBounds(1)), Alignments.CenterVertically, composer, 6);
            int rowHashCode = Long.hashCode(composer.compoundKeyHash);
            LocalValues rowLocals = composer.currentLocals();
            Modifier rowModifier = ComposeUtils.materialize(composer, Modifier.INSTANCE);
            composer.startNode();
            if(composer.inserting) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }

            ComposerUtils.set(composer, setMeasurePolicy, rowPolicy);
            ComposerUtils.set(composer, setLocals, rowLocals);
            ComposeHelpers.applyKeyHashAndInit(rowHashCode, composer, setKeyHash, composer, onInit);
            ComposerUtils.set(composer, setModifier, rowModifier);
            // changedFlag records selected, so the toggle action is rebuilt when the selection
            // flips and carries the new flag.
            boolean toggleInputsChanged = composer.changedFlag(selected) | composer.changedInstance(unlockTarget) | composer.changedInstance(context) | composer.changedInstance(uri);
            Object rememberedToggle = composer.rememberedValue();
            if(toggleInputsChanged || rememberedToggle == empty) {
               // The action receives the current selected flag along with the target, the context
               // and the uri.
               rememberedToggle = new DeviceToggleAction(0, unlockTarget, context, uri, selected);
               composer.updateRememberedValue(rememberedToggle);
            }

            Buttons.toggleButton((Function0) rememberedToggle, null, false, null, null, null, Composables.rememberContent(500751096, new FlagContent(1, selected), composer), composer, 805306368, 510);
            // nameState is left out of the check because the holder is remembered and stays the
            // same object.
            boolean confirmInputsChanged = composer.changedInstance(unlockTarget) | composer.changed(defaultName) | composer.changedInstance(uri) | composer.changedInstance(analytics);
            Object rememberedConfirm = composer.rememberedValue();
            if(confirmInputsChanged || rememberedConfirm == empty) {
               MultiCaptureAction confirm = new MultiCaptureAction(unlockTarget, defaultName, uri, analytics, nameState);
               composer.updateRememberedValue(confirm);
               rememberedConfirm = confirm;
            }

            Buttons.button((Function0) rememberedConfirm, null, false, null, null, null, null, null, ComposableSingletons5.confirmDeviceContent, composer, 805306368, 510);
            // end(true) closes the row node, and end(false) closes the uri group.
            composer.end(true);
            composer.end(false);
         }

         // Closes the column node.
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope scope = composer.endRestartGroup();
      if(scope != null) {
         scope.updater = new MusicSectionRestart(unlockTarget, analytics, changed, 0);
      }
   }

   /**
    * Lists saved recordings in a lazy column, or shows a centered message when there are none.
    */
   public static final void RecordingsList(UnlockTarget unlockTarget, Composer composer, int changed) {
      composer.startRestartGroup(-86912288);
      int dirty = (composer.changedInstance(unlockTarget) ? 4 : 2) | changed;
      if(composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
         Context context = (Context) composer.consume(AndroidCompositionLocals.LocalContext);
         Object rememberedRecordings = composer.rememberedValue();
         Object empty = Composer.EMPTY;
         if(rememberedRecordings == empty) {
            // Recordings load synchronously during the first composition only; the list is not
            // loaded again later, even if the context changes.
            rememberedRecordings = ComposeState.mutableStateOf(MusicRecordings.loadRecordings(context));
            composer.updateRememberedValue(rememberedRecordings);
         }

         ComposeState recordingsState = (ComposeState) rememberedRecordings;
         ComposeState currentDevice = unlockTarget.currentDevice;
         Object rememberedFormat = composer.rememberedValue();
         if(rememberedFormat == empty) {
            // Remembered so one formatter serves every row; the pattern gives day/month/year with
            // 24-hour time, in the locale that was current when it was first created.
            rememberedFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
            composer.updateRememberedValue(rememberedFormat);
         }

         SimpleDateFormat format = (SimpleDateFormat) rememberedFormat;
         // The empty branch returns early, so it must end the restart group itself; the shared end
         // below would otherwise be skipped and the group left open.
         if(((List) recordingsState.getValue()).isEmpty()) {
            composer.startReplaceGroup(661662322);
            Modifier padded = Modifiers.padding(Modifiers.Base, 24.0F);
            LayoutPolicy boxPolicy = LayoutPolicies.boxPolicy(Alignments.Center, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentLocals();
            Modifier modifier = ComposeUtils.materialize(composer, padded);
            NodeFactory factory = NodeSetters.Constructor;
            composer.startNode();
            if(composer.inserting) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }

            ComposerUtils.set(composer, NodeSetters.SetMeasurePolicy, boxPolicy);
            ComposerUtils.set(composer, NodeSetters.SetLocals, locals);
            ComposerUtils.setInt(composer, hashCode, NodeSetters.SetCompositeKeyHash);
            ComposerUtils.init(composer, NodeSetters.Init);
            ComposerUtils.set(composer, NodeSetters.SetModifier, modifier);
            String emptyText = UiResources.string(R.string.music_no_recordings, composer);
            TypographyHolder style = ((AppTypography) composer.consume(LocalTypography.key)).value;
            TextComposables.Text(emptyText, null, 0L, 0L, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, style, composer, 0, 0, 130046);
            composer.end(true);
            composer.end(false);
            RestartScope scope = composer.endRestartGroup();
            if(scope != null) {
               // Index 0 marks the early-return path; the normal path below passes 1.
               scope.updater = new RecordingsRestart(unlockTarget, changed, 0);
            }

            return;
         }

         // Opens and closes an empty group under another key, so the list path's group layout
         // differs from the empty path's.
         composer.startReplaceGroup(643056866);
         composer.end(false);
         LazyLayouts.EdgePadding contentPadding = new LazyLayouts.EdgePadding(16.0F, 16.0F, 16.0F, 16.0F);
         SizeConfig itemSpacing = new SizeConfig(10.0F, true, new LayoutBounds(1));
         Modifier fillMaxSize = Modifiers.Base;
         // recordingsState is left out because the holder itself stays the same; the current
         // device, formatter, target and context are checked.
         boolean inputsChanged = composer.changed(currentDevice) | composer.changedInstance(format) | composer.changedInstance(unlockTarget) | composer.changedInstance(context);
         Object rememberedContent = composer.rememberedValue();
         if(inputsChanged || rememberedContent == empty) {
            rememberedContent = new RecordingsListContent(recordingsState, currentDevice, unlockTarget, context, format);
            composer.updateRememberedValue(rememberedContent);
         }

         // The row builder receives the recordings state, the current device, the target, the
         // context and the formatter.
         LazyLayouts.lazyColumn(fillMaxSize, null, contentPadding, itemSpacing, null, null, false, null, (Function1) rememberedContent, composer, 24966, 490);
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope scope = composer.endRestartGroup();
      if(scope != null) {
         scope.updater = new RecordingsRestart(unlockTarget, changed, 1);
      }
   }

   /**
    * Decides what a tap does, and the first match wins. A premium user plays any loop. Otherwise a
    * premium loop opens the premium dialog, a loop whose id is in the unlocked set plays, and
    * anything else opens the unlock dialog. Example: a free user taps non-premium loop "a" while
    * the unlocked set is {"a"}; the first two checks fail, the id is found, and the loop plays.
    */
   public static final void onLoopTapped(ComposeState premiumState, UnlockTarget unlockTarget, Navigator analytics, ComposeState premiumDialogState, ComposeState unlockDialogState, LoopInfo loop) {
      if((Boolean) premiumState.getValue()) {
         selectLoop(unlockTarget, analytics, loop);
         return;
      }

      if(loop.premium) {
         premiumDialogState.setValue(loop);
         return;
      }

      SharedPreferences prefs = LoopPrefs.prefs;
      String loopId = loop.id;
      // Reads the flow's current value directly rather than a composed state, so it sees the
      // latest set at the moment of the tap.
      if(((Set) LoopPrefs.unlockedLoopIds.getValue()).contains(loopId)) {
         selectLoop(unlockTarget, analytics, loop);
         return;
      }

      // Setting the state makes MusicLoopsContent show the unlock dialog on its next composition.
      unlockDialogState.setValue(loop);
   }
}
