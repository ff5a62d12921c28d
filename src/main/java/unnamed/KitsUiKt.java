/*
 * Draws the kit picker screen with Compose and decides what a tap on a kit does. KitsScreen
 * collects the view model's UI state and the subscription, first-kit, lesson-star, completed-task
 * and claimed-kit flows. It then renders a top bar and either a spinner, an error with retry, or a
 * three-tab pager of kit grids. Seven remembered mutable states start as null and stay null until
 * a gate is raised; each holds a kit, or a kit-and-reason pair, for one of the dialogs drawn after
 * the main column. onKitClicked asks resolveKitState for a lock state, then either persists the
 * selection or fills one of those states. The status row, card and lock overlay draw that same
 * KitState.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.belnonia.megadrum.R;
import com.belnonia.megadrum.features.kits.BundledKits.KitDef;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.Regex;
import kotlinx.coroutines.CoroutineScope;

/**
 * Composables and click handling for the kits screen: kit cards, lock overlays,
 * the kit grid, the premium banner and the gating dialogs.
 */
public abstract class KitsUiKt {
    /**
     * Shared accent colour; in this file it only tints the 5% overlay of the premium banner.
     */
    public static final long accentColor = ColorBox.color(4278237354L);
    public static final long highlightColor = ColorBox.color(4294954850L);

    /**
     * Draws the small status row under a kit card: a cloud icon that shows whether the kit's sound
     * file is on the device, an "ad" badge for ad-locked kits, and a premium badge when a premium
     * kit is the selected one.
     */
    public static final void drawDownloadStatus(KitDescriptor kit, KitState kitState, boolean isSelected,
            boolean wavCached, Composer composer, int changed) {
        Object topStart = Alignments.TopStart;
        composer.startRestartGroup(191245207);
        // Builds Compose's change mask, three bits per parameter: bit value 4/32/256/2048 means
        // that argument changed, 2/16/128/1024 means it is the same as last time; the incoming
        // changed bits from the caller are merged in first.
        int dirty = changed | (composer.changed(kit) ? 4 : 2) | (composer.changed(kitState) ? 32 : 16)
                | (composer.changedBoolean(isSelected) ? 256 : 128) | (composer.changedBoolean(wavCached) ? 2048 : 1024);
        // 0x493 keeps bit 0 plus the "same" bits of all four parameters; if kit, kitState,
        // isSelected and wavCached are all unchanged the masked value is 2+16+128+1024 = 1170 and
        // the body is skipped unless bit 0 forces it.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Modifier modifierBase = Modifier.INSTANCE;
            Modifier rowModifier = IconSet.paddingSymmetric(Modifiers.fillMaxWidth(modifierBase, 1.0F), 8.0F, 8.0F);
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            MeasurePolicyHolder rowPolicy = RowPolicies.rowPolicy(
                    new SpacedArrangement(8.0F, true, null), centerVertically, composer, 54);
            // Key hash, current locals and the materialized modifier are read before the node
            // starts, because the setters below need them for the new or reused row node.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentLocals();
            Modifier materialized = ComposeUtils.materialize(composer, rowModifier);
            NodeFactory nodeConstructor = NodeSetters.Constructor;
            // On first composition a layout node is created; on recomposition the existing node is
            // reused. The setters that follow then write measure policy, locals, key hash, init
            // and modifier in that order.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SetMeasurePolicy;
            ComposerUtils.set(composer, setMeasurePolicy, rowPolicy);
            NodeSetter setLocals = NodeSetters.SetLocals;
            ComposerUtils.set(composer, setLocals, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = NodeSetters.SetCompositeKeyHash;
            ComposerUtils.setInt(composer, keyHashValue, setKeyHash);
            NodeInit initNode = NodeSetters.Init;
            ComposerUtils.init(composer, initNode);
            NodeSetter setModifier = NodeSetters.SetModifier;
            ComposerUtils.set(composer, setModifier, materialized);
            VectorIcon statusIcon;
            // Each icon vector is built on first use and stored in a static field of MoreIcons, so
            // later cards and recompositions reuse the same ImageVector instead of rebuilding the
            // path.
            if (wavCached) {
                statusIcon = MoreIcons.cloudDoneIcon;
                if (statusIcon == null) {
                    ImageVectorBuilder builder = new ImageVectorBuilder("Filled.CloudDone", 24.0F, 24.0F, 24.0F, 24.0F,
                            0L, 0, false, 96);
                    int fillType = PathConstants.defaultFillType;
                    SolidFill fill = new SolidFill(ColorBox.black);
                    PathCommands path = new PathCommands(3);
                    // First subpath is the cloud outline; the second subpath, started by the next
                    // moveTo after close, draws the inner mark.
                    path.moveTo(19.35F, 10.04F);
                    path.curveTo(18.67F, 6.59F, 15.64F, 4.0F, 12.0F, 4.0F);
                    path.curveTo(9.11F, 4.0F, 6.6F, 5.64F, 5.35F, 8.04F);
                    path.curveTo(2.34F, 8.36F, 0.0F, 10.91F, 0.0F, 14.0F);
                    path.curveToRelative(0.0F, 3.31F, 2.69F, 6.0F, 6.0F, 6.0F);
                    path.horizontalLineToRelative(13.0F);
                    path.curveToRelative(2.76F, 0.0F, 5.0F, -2.24F, 5.0F, -5.0F);
                    path.curveToRelative(0.0F, -2.64F, -2.05F, -4.78F, -4.65F, -4.96F);
                    path.close();
                    path.moveTo(10.0F, 17.0F);
                    path.lineToRelative(-3.5F, -3.5F);
                    path.lineToRelative(1.41F, -1.41F);
                    path.lineTo(10.0F, 14.17F);
                    path.lineTo(15.18F, 9.0F);
                    path.lineToRelative(1.41F, 1.41F);
                    path.lineTo(10.0F, 17.0F);
                    path.close();
                    ImageVectorBuilder.addPath(builder, (ArrayList) path.nodes, fill);
                    statusIcon = builder.build();
                    MoreIcons.cloudDoneIcon = statusIcon;
                }
            } else {
                // Same outline as the done icon; only the second subpath differs, so the two icons
                // share a silhouette.
                statusIcon = MoreIcons.cloudDownloadIcon;
                if (statusIcon == null) {
                    ImageVectorBuilder builder = new ImageVectorBuilder("Filled.CloudDownload", 24.0F, 24.0F, 24.0F,
                            24.0F, 0L, 0, false, 96);
                    int fillType = PathConstants.defaultFillType;
                    SolidFill fill = new SolidFill(ColorBox.black);
                    PathCommands path = new PathCommands(3);
                    path.moveTo(19.35F, 10.04F);
                    path.curveTo(18.67F, 6.59F, 15.64F, 4.0F, 12.0F, 4.0F);
                    path.curveTo(9.11F, 4.0F, 6.6F, 5.64F, 5.35F, 8.04F);
                    path.curveTo(2.34F, 8.36F, 0.0F, 10.91F, 0.0F, 14.0F);
                    path.curveToRelative(0.0F, 3.31F, 2.69F, 6.0F, 6.0F, 6.0F);
                    path.horizontalLineToRelative(13.0F);
                    path.curveToRelative(2.76F, 0.0F, 5.0F, -2.24F, 5.0F, -5.0F);
                    path.curveToRelative(0.0F, -2.64F, -2.05F, -4.78F, -4.65F, -4.96F);
                    path.close();
                    path.moveTo(17.0F, 13.0F);
                    path.lineToRelative(-5.0F, 5.0F);
                    path.lineToRelative(-5.0F, -5.0F);
                    path.horizontalLineToRelative(3.0F);
                    path.verticalLineTo(9.0F);
                    path.horizontalLineToRelative(4.0F);
                    path.verticalLineToRelative(4.0F);
                    path.horizontalLineToRelative(3.0F);
                    path.close();
                    ImageVectorBuilder.addPath(builder, (ArrayList) path.nodes, fill);
                    statusIcon = builder.build();
                    MoreIcons.cloudDownloadIcon = statusIcon;
                }
            }
            // The group key and the content-description string are chosen together, so each branch
            // reads its string inside its own group and switching wavCached swaps groups rather
            // than confusing slot positions.
            int groupKey;
            int descriptionRes;
            if (wavCached) {
                groupKey = -50772027;
                descriptionRes = R.string.kits_offline_available_cd;
            } else {
                groupKey = -50770239;
                descriptionRes = R.string.kits_need_download_cd;
            }
            String description = ComposeHelpers.groupStringResource(composer, groupKey, descriptionRes, composer, false);
            Modifier iconModifier = Modifiers.size(modifierBase, 16.0F);
            long tint;
            // The tint follows the same flag: primary colour when the file is cached, muted text
            // colour when it still needs a download.
            if (wavCached) {
                composer.startReplaceGroup(-50765478);
                tint = ((Palette) composer.consume(PaletteLocals.LOCAL)).primary;
            } else {
                composer.startReplaceGroup(-50764221);
                tint = ((Palette) composer.consume(PaletteLocals.LOCAL)).mutedText;
            }
            // One end call closes whichever of the two replace groups was opened above.
            composer.end(false);
            // 384 in the flags tells the icon call that the size modifier is static.
            Icon.draw(statusIcon, description, iconModifier, tint, composer, 384, 0);
            // Only ad-locked kits get the "ad" badge; other lock states draw their marks in
            // drawKitLockOverlay instead.
            if (kitState instanceof AdLockedState) {
                composer.startReplaceGroup(-1573618991);
                CompositionKey paletteLocal = PaletteLocals.LOCAL;
                // The badge is a box with a themed background, 4 dp rounded corners and 6 dp by 2
                // dp padding around the caption text.
                Modifier badgeModifier = IconSet.paddingSymmetric(Backgrounds.colorBackground(modifierBase,
                        ((Palette) composer.consume(paletteLocal)).badgeBackground, CornerShapes.rounded(4.0F)), 6.0F, 2.0F);
                LayoutPolicy boxPolicy = LayoutPolicies.boxPolicy(topStart, false);
                int badgeKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalValues badgeLocals = composer.currentLocals();
                Modifier badgeMaterialized = ComposeUtils.materialize(composer, badgeModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                ComposerUtils.set(composer, setMeasurePolicy, boxPolicy);
                ComposerUtils.set(composer, setLocals, badgeLocals);
                ComposerUtils.applyKeyHash(badgeKeyHash, composer, setKeyHash, composer, initNode);
                ComposerUtils.set(composer, setModifier, badgeMaterialized);
                String adLabel = UiResources.string(R.string.common_ad, composer);
                TypographyHolder labelStyle = ((AppTypography) composer.consume(LocalTypography.key)).captionStyle;
                TextComposables.Text(adLabel, null, ((Palette) composer.consume(paletteLocal)).mutedText, 0L, null, 0L, null,
                        null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
                // end(true) closes the badge's node; the following end(false) closes the replace
                // group.
                composer.end(true);
            } else {
                // An empty group with a fixed key keeps the slot table the same shape whether or
                // not the badge is shown.
                composer.startReplaceGroup(-1607567153);
            }
            composer.end(false);
            // The premium badge needs both conditions; a premium kit that is not selected shows no
            // badge here.
            if (kit.isPremium && isSelected) {
                composer.startReplaceGroup(-1573164345);
                // Same box pattern as the ad badge but with a fixed colour and 5 dp by 3 dp
                // padding around a 12 dp white icon.
                Modifier badgeModifier = IconSet.paddingSymmetric(Backgrounds.colorBackground(modifierBase,
                        ColorBox.color(4294956800L), CornerShapes.rounded(4.0F)), 5.0F, 3.0F);
                LayoutPolicy boxPolicy = LayoutPolicies.boxPolicy(topStart, false);
                int badgeKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalValues badgeLocals = composer.currentLocals();
                Modifier badgeMaterialized = ComposeUtils.materialize(composer, badgeModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                ComposerUtils.set(composer, setMeasurePolicy, boxPolicy);
                ComposerUtils.set(composer, setLocals, badgeLocals);
                ComposerUtils.applyKeyHash(badgeKeyHash, composer, setKeyHash, composer, initNode);
                ComposerUtils.set(composer, setModifier, badgeMaterialized);
                Icon.draw(MoreIcons.premium(), UiResources.string(R.string.common_premium, composer),
                        Modifiers.size(modifierBase, 12.0F), ColorValue.WHITE, composer, 3456, 0);
                composer.end(true);
            } else {
                // Reuses the empty-group key of the ad-badge branch; both are empty groups, so
                // they hold no state.
                composer.startReplaceGroup(-1607567153);
            }
            composer.end(false);
            // Closes the row node opened at the start of the body.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when the body read state that can invalidate it;
        // the update block then calls this function again with the same four arguments and the
        // original changed flags.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new DownloadStatusRestart(kit, kitState, isSelected, wavCached, changed);
        }
    }

    /**
     * Draws one kit as a rounded, elevated card that fires onClick when tapped; the inner content
     * (cover, name, status row, long-press and download handling) is built by KitCardContent from
     * the values gathered here.
     */
    public static final void drawKitCard(KitDescriptor kit, KitState kitState, boolean isSelected,
                                         Function0 onClick, Function0 onLongClick, Function0 onDownloadClick,
                                         Composer composer, int changed) {
        composer.startRestartGroup(-732465446);
        // Six parameters give six three-bit slots; the last three compare lambdas by instance, so
        // a new lambda each recomposition marks the card as changed.
        int dirty = changed | (composer.changed(kit) ? 4 : 2) | (composer.changed(kitState) ? 32 : 16)
                | (composer.changedBoolean(isSelected) ? 256 : 128) | (composer.changedInstance(onClick) ? 2048 : 1024)
                | (composer.changedInstance(onLongClick) ? 16384 : 8192)
                | (composer.changedInstance(onDownloadClick) ? 131072 : 65536);
        // 0x12493 checks bit 0 and all six "same" bits; 74898 is the value when every argument is
        // unchanged, which skips the body.
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals.LocalContext);
            // Whether the sound file exists is remembered and keyed on kit.id, so the file check
            // runs once per kit id, not on every recomposition; a download finishing while the
            // card stays composed with the same id does not refresh this value here.
            boolean idChanged = composer.changed(kit.id);
            Object cachedValue = composer.rememberedValue();
            Object empty = Composer.EMPTY;
            if (idChanged || cachedValue == empty) {
                Regex versionPattern = KitFiles.VERSION_PATTERN;
                cachedValue = KitFiles.hasWavFile(context, kit.id);
                composer.updateRememberedValue(cachedValue);
            }
            boolean wavCached = (Boolean) cachedValue;
            // A remembered mutable Boolean, false at first, that lives as long as this card stays
            // in composition and is handed to the card content.
            Object hoveredValue = composer.rememberedValue();
            if (hoveredValue == empty) {
                hoveredValue = ComposeState.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(hoveredValue);
            }
            ComposeState hovered = (ComposeState) hoveredValue;
            // The click handler is attached to the card's modifier, while long-click and download
            // actions go to the content lambda.
            Modifier cardModifier = AppUiUtils.withSemanticsModifier(Modifiers.fillMaxWidth(Modifier.INSTANCE, 1.0F),
                    false, null, onClick, 15);
            RoundedShape cardShape = CornerShapes.rounded(12.0F);
            float elevation = 4.0F;
            // 196608 tells Card that the elevation and content parameters are static.
            CardMaterialize.Card(cardModifier, cardShape,
                    ((Palette) composer.consume(PaletteLocals.LOCAL)).surface, 0L, 0.0F,
                    elevation,
                    Composables.rememberContent(1040913576, new KitCardContent(kit, kitState, isSelected, wavCached,
                            hovered, onLongClick, onDownloadClick), composer), composer, 196608, 16);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new KitCardRestart(kit, kitState, isSelected, onClick, onLongClick, onDownloadClick,
                    changed);
        }
    }

    /**
     * Entry composable for the kits screen. It resolves the view model when none is passed,
     * gathers every flow the kit gates depend on, and lays out the top bar, the state-dependent
     * body and the gate dialogs.
     */
    public static final void KitsScreen(Navigator onNavigate, KitsViewModel viewModel, Composer composer,
            int changed) {
        Object center = Alignments.Center;
        composer.startRestartGroup(-683407920);
        // 0x10 marks the viewModel slot as unchanged, so only onNavigate takes part in the skip
        // check; (dirty & 0x13) != 18 means skip when onNavigate is the same instance and bit 0 is
        // clear.
        int dirty = changed | (composer.changedInstance(onNavigate) ? 4 : 2) | 0x10;
        KitsViewModel model;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // Default-argument block: if the caller set bit 0 and defaults are still valid, the
            // previous viewModel argument is reused; otherwise a KitsViewModel is looked up from
            // the current ViewModelStoreOwner.
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                model = viewModel;
            } else {
                ViewModelStoreOwner owner = ViewModelUtils.current(composer);
                // Without a store owner no view model can be created, so the error is logged and
                // composition of this screen stops here.
                if (owner == null) {
                    Logger.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                // Owners that supply creation extras pass them on; others fall back to
                // CreationData.EMPTY.
                CreationData extras = owner instanceof ExtrasOwner
                        ? ((ExtrasOwner) owner).extras()
                        : CreationData.EMPTY;
                model = (KitsViewModel) ViewModels.viewModel(Reflection.getOrCreateKotlinClass(KitsViewModel.class), owner,
                        null, extras, composer);
            }
            composer.endDefaults();
            // Each collectState turns a flow into Compose state, so a new emission recomposes the
            // parts of this screen that read it.
            ComposeState uiState = PlayIcons.collectState(model.uiState, composer);
            Context context = (Context) composer.consume(AndroidCompositionLocals.LocalContext);
            Activity activity = context instanceof Activity ? (Activity) context : null;
            ComposeState subscribed = PlayIcons.collectState(PremiumState.isPremium, composer);
            ComposeState firstKitDone = PlayIcons.collectState(KitUnlockStore.firstKitDoneState, composer);
            SharedPreferences lessonPrefs = PlayerProgress.prefs;
            ComposeState lessonCompletions = PlayIcons.collectState(PlayerProgress.starsFlow, composer);
            KitsUiState currentState = (KitsUiState) uiState.getValue();
            KitsLoadedState loadedState;
            // Lesson names exist only in the loaded state; in the loading and error states the map
            // falls back to an empty map, so later lookups get null instead of failing.
            if (currentState instanceof KitsLoadedState) {
                loadedState = (KitsLoadedState) currentState;
            } else {
                loadedState = null;
            }
            Map loadedNames;
            if (loadedState != null) {
                loadedNames = loadedState.lessonNames;
            } else {
                loadedNames = null;
            }
            Map lessonNames = loadedNames == null ? Collections.emptyMap() : loadedNames;
            ComposeState completedTasks = PlayIcons.collectState(TaskPrefs.completedTaskKeys, composer);
            ComposeState claimedTasks = PlayIcons.collectState(TaskPrefs.unlockedKitsByTask, composer);
            // The next social task is recomputed only when the set of completed task keys changes.
            boolean tasksChanged = composer.changed((Set) completedTasks.getValue());
            Object taskValue = composer.rememberedValue();
            Object empty = Composer.EMPTY;
            if (tasksChanged || taskValue == empty) {
                Set doneTasks = (Set) completedTasks.getValue();
                // the first social task that has not been completed yet
                Iterator iterator = ((Iterable) ListUtils.listOf(new TaskKey[]{new TaskKey(1, "rate_google_play",
                        Objects.requireNonNull(context.getString(R.string.task_rate_title)), "playstore",
                        Objects.requireNonNull(context.getString(R.string.task_rate_desc)),
                        "item_blocker_rate_megadrum",
                        Intrinsics.stringPlus("https://play.google.com/store/apps/details?id=", context.getPackageName())),
                        new TaskKey(2, "subscribe_youtube",
                        Objects.requireNonNull(context.getString(R.string.task_youtube_title)), "social_youtube_white",
                        Objects.requireNonNull(context.getString(R.string.task_youtube_desc)), "item_blocker_youtube",
                        "https://www.youtube.com/@examplechannel"),
                        new TaskKey(3, "follow_instagram",
                        Objects.requireNonNull(context.getString(R.string.task_instagram_title)), "social_instagram",
                        Objects.requireNonNull(context.getString(R.string.task_instagram_desc)),
                        "item_blocker_instagram", "https://www.instagram.com/exampleprofile")})).iterator();
                Object candidate;
                // Walks the three tasks in list order and keeps the first one whose id is not in
                // the completed set; if the first is done the second is picked, and if all three
                // are done the loop ends with null, so resolveKitState will not return
                // TaskLockedState.
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (doneTasks.contains(((TaskKey) candidate).id));
                taskValue = (TaskKey) candidate;
                composer.updateRememberedValue(taskValue);
            }
            TaskKey nextTask = (TaskKey) taskValue;
            String defaultLessonName = UiResources.string(R.string.kits_a_lesson, composer);
            // The effect lambda is rebuilt when the context instance changes, but it is launched
            // with Unit as the key, so it starts when the screen enters composition and
            // recomposition does not restart it.
            boolean contextChanged = composer.changedInstance(context);
            Object effectValue = composer.rememberedValue();
            if (contextChanged || effectValue == empty) {
                effectValue = new ContextEffect(context, null, 1);
                composer.updateRememberedValue(effectValue);
            }
            Function2 contextEffect = (Function2) effectValue;
            Unit unit = Unit.INSTANCE;
            ComposerUtils.launchedEffect(composer, contextEffect, unit);
            // Seven dialog states follow, each created once and held across recompositions; null
            // means its dialog is hidden, and a non-null value both shows the dialog and carries
            // the data it displays.
            Object unlockValue = composer.rememberedValue();
            if (unlockValue == empty) {
                unlockValue = ComposeState.mutableStateOf(null);
                composer.updateRememberedValue(unlockValue);
            }
            ComposeState unlockDialogKit = (ComposeState) unlockValue;
            Object premiumValue = composer.rememberedValue();
            if (premiumValue == empty) {
                premiumValue = ComposeState.mutableStateOf(null);
                composer.updateRememberedValue(premiumValue);
            }
            ComposeState premiumDialogKit = (ComposeState) premiumValue;
            Object lessonValue = composer.rememberedValue();
            if (lessonValue == empty) {
                lessonValue = ComposeState.mutableStateOf(null);
                composer.updateRememberedValue(lessonValue);
            }
            ComposeState lessonDialog = (ComposeState) lessonValue;
            Object taskDialogValue = composer.rememberedValue();
            if (taskDialogValue == empty) {
                taskDialogValue = ComposeState.mutableStateOf(null);
                composer.updateRememberedValue(taskDialogValue);
            }
            ComposeState taskDialog = (ComposeState) taskDialogValue;
            Object downloadValue = composer.rememberedValue();
            if (downloadValue == empty) {
                downloadValue = ComposeState.mutableStateOf(null);
                composer.updateRememberedValue(downloadValue);
            }
            ComposeState downloadDialogKit = (ComposeState) downloadValue;
            Object offlinePremiumValue = composer.rememberedValue();
            if (offlinePremiumValue == empty) {
                offlinePremiumValue = ComposeState.mutableStateOf(null);
                composer.updateRememberedValue(offlinePremiumValue);
            }
            ComposeState offlinePremiumKit = (ComposeState) offlinePremiumValue;
            Object offlineNoNetworkValue = composer.rememberedValue();
            if (offlineNoNetworkValue == empty) {
                offlineNoNetworkValue = ComposeState.mutableStateOf(null);
                composer.updateRememberedValue(offlineNoNetworkValue);
            }
            ComposeState offlineNoNetworkKit = (ComposeState) offlineNoNetworkValue;
            // Root column filling the screen with the theme background; the top bar and the chosen
            // body are its children.
            Modifier fillMaxSize = Modifiers.Base;
            CompositionKey paletteLocal = PaletteLocals.LOCAL;
            long backgroundColor = ((Palette) composer.consume(paletteLocal)).background;
            RoundedShape rectangle = KitsScreenState.rectangleShape;
            Modifier screenModifier = Backgrounds.background(fillMaxSize, backgroundColor, rectangle);
            Object columnTop = Arrangements.Top;
            MeasurePolicyHolder columnPolicy = RowPolicies.columnPolicy(columnTop, Alignments.Start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentLocals();
            Modifier materialized = ComposeUtils.materialize(composer, screenModifier);
            NodeFactory nodeConstructor = NodeSetters.Constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SetMeasurePolicy;
            ComposerUtils.set(composer, setMeasurePolicy, columnPolicy);
            NodeSetter setLocals = NodeSetters.SetLocals;
            ComposerUtils.set(composer, setLocals, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = NodeSetters.SetCompositeKeyHash;
            ComposerUtils.setInt(composer, keyHashValue, setKeyHash);
            NodeInit initNode = NodeSetters.Init;
            ComposerUtils.init(composer, initNode);
            NodeSetter setModifier = NodeSetters.SetModifier;
            ComposerUtils.set(composer, setModifier, materialized);
            Modifier modifierBase = Modifier.INSTANCE;
            // Top bar row: full width, surface colour, 4 dp by 2 dp padding, children centred
            // vertically.
            Modifier barModifier = IconSet.paddingSymmetric(Backgrounds.colorBackground(
                    Modifiers.fillMaxWidth(modifierBase, 1.0F), ((Palette) composer.consume(paletteLocal)).surface,
                    rectangle), 4.0F, 2.0F);
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            MeasurePolicyHolder rowPolicy = RowPolicies.rowPolicy(Arrangements.Start, centerVertically, composer,
                    48);
            int barKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues barLocals = composer.currentLocals();
            Modifier barMaterialized = ComposeUtils.materialize(composer, barModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(composer, setMeasurePolicy, rowPolicy);
            ComposerUtils.set(composer, setLocals, barLocals);
            ComposerUtils.applyKeyHash(barKeyHash, composer, setKeyHash, composer, initNode);
            ComposerUtils.set(composer, setModifier, barMaterialized);
            // The back action wraps onNavigate and is rebuilt only when a different navigator
            // instance arrives.
            boolean navigatorChanged = composer.changedInstance(onNavigate);
            Object backAction = composer.rememberedValue();
            if (navigatorChanged || backAction == empty) {
                backAction = new NavigationAction(onNavigate, 2);
                composer.updateRememberedValue(backAction);
            }
            ModifierExtensions.iconButton((Function0) backAction, null, false, null, null, KitsUiParts.BACK_BUTTON_CONTENT,
                    composer, 1572864, 62);
            String title = UiResources.string(R.string.kits_title, composer);
            TypographyHolder titleStyle = ((AppTypography) composer.consume(LocalTypography.key)).titleStyle;
            TextComposables.Text(title, null, ((Palette) composer.consume(paletteLocal)).titleText, 0L, null, 0L, null, null,
                    0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066);
            // A weight-1 spacer takes all free width, pushing the ad banner to the end of the bar.
            Spacer.place(composer, new ImageWeight(1.0F, true));
            AdSizes bannerSize = AdSizes.Banner;
            // The banner's click action also wraps onNavigate, with a different action code from
            // the back button.
            boolean adNavigatorChanged = composer.changedInstance(onNavigate);
            Object adAction = composer.rememberedValue();
            if (adNavigatorChanged || adAction == empty) {
                adAction = new NavigationAction(onNavigate, 3);
                composer.updateRememberedValue(adAction);
            }
            AdBanner.show("ca-app-pub-0000000000000000/0000000000", null, bannerSize, (Function0) adAction,
                    composer, 0, 2);
            // Closes the top bar row node.
            composer.end(true);
            KitsUiState screenState = (KitsUiState) uiState.getValue();
            // Loading state: a full-size centred box with a circular progress indicator.
            if (screenState instanceof KitsLoadingState) {
                composer.startReplaceGroup(-297066861);
                LayoutPolicy boxPolicy = LayoutPolicies.boxPolicy(center, false);
                int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalValues boxLocals = composer.currentLocals();
                Modifier boxMaterialized = ComposeUtils.materialize(composer, fillMaxSize);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                ComposerUtils.set(composer, setMeasurePolicy, boxPolicy);
                ComposerUtils.set(composer, setLocals, boxLocals);
                ComposerUtils.applyKeyHash(boxKeyHash, composer, setKeyHash, composer, initNode);
                ComposerUtils.set(composer, setModifier, boxMaterialized);
                ProgressIndicators.circularProgress(null, 0L, 0.0F, 0L, 0, 0.0F, composer, 0, 63);
                composer.end(true);
                composer.end(false);
            } else if (screenState instanceof KitsErrorState) {
                composer.startReplaceGroup(-297062186);
                LayoutPolicy boxPolicy = LayoutPolicies.boxPolicy(center, false);
                int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalValues boxLocals = composer.currentLocals();
                Modifier boxMaterialized = ComposeUtils.materialize(composer, fillMaxSize);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                ComposerUtils.set(composer, setMeasurePolicy, boxPolicy);
                ComposerUtils.set(composer, setLocals, boxLocals);
                ComposerUtils.applyKeyHash(boxKeyHash, composer, setKeyHash, composer, initNode);
                ComposerUtils.set(composer, setModifier, boxMaterialized);
                MeasurePolicyHolder errorColumnPolicy = RowPolicies.columnPolicy(columnTop,
                        Alignments.CENTER_HORIZONTALLY, composer, 48);
                int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalValues columnLocals = composer.currentLocals();
                Modifier columnMaterialized = ComposeUtils.materialize(composer, modifierBase);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                ComposerUtils.set(composer, setMeasurePolicy, errorColumnPolicy);
                ComposerUtils.set(composer, setLocals, columnLocals);
                ComposerUtils.applyKeyHash(columnKeyHash, composer, setKeyHash, composer, initNode);
                ComposerUtils.set(composer, setModifier, columnMaterialized);
                TextComposables.Text(((KitsErrorState) screenState).message, null,
                        ((Palette) composer.consume(paletteLocal)).errorText, 0L, null, 0L, null,
                        new TextAlignment(3), 0L, 0, false, 0, 0, null, composer, 0, 0, 261114);
                // Retry is a function reference to the model's load(), rebuilt only when the model
                // instance changes.
                boolean modelChanged = composer.changedInstance(model);
                Object retryAction = composer.rememberedValue();
                if (modelChanged || retryAction == empty) {
                    retryAction = new TaskRunnable(0, model, KitsViewModel.class, "load", "load()V", 0, 6);
                    composer.updateRememberedValue(retryAction);
                }
                ComposerUtils.textButton((Function0) retryAction, null, false, null, null, null,
                        KitsUiParts.RETRY_CONTENT, composer, 805306368, 510);
                // Three ends close the column node, the box node and the replace group, in that
                // order.
                composer.end(true);
                composer.end(true);
                composer.end(false);
            } else {
                // Only three UI states are handled; any other subtype closes its empty group and
                // reaches the no-branch error.
                if (!(screenState instanceof KitsLoadedState)) {
                    composer.startReplaceGroup(-297065284);
                    composer.end(false);
                    Errors.noWhenBranch();
                    return;
                }
                composer.startReplaceGroup(-618450455);
                // Three tabs: free, premium and the user's own kits; titles come from string
                // resources on each composition.
                List tabTitles = ListUtils.listOf(new String[]{UiResources.string(R.string.kits_tab_free, composer),
                        UiResources.string(R.string.kits_tab_premium, composer),
                        UiResources.string(R.string.kits_tab_my_kits, composer)});
                // The pager starts on the tab index stored in KitsScreenState, so the chosen tab
                // survives leaving and reopening the screen.
                int initialTab = KitsScreenState.selectedTab;
                boolean titlesChanged = composer.changed(tabTitles);
                Object tabCount = composer.rememberedValue();
                if (titlesChanged || tabCount == empty) {
                    // Page count lambda over the title list, so the pager has as many pages as
                    // there are titles, three here.
                    tabCount = new TabCountLambda(tabTitles, 1);
                    composer.updateRememberedValue(tabCount);
                }
                PagerState pagerState = PagerState.remember(initialTab, (Function0) tabCount, composer, 0);
                Object scopeValue = composer.rememberedValue();
                if (scopeValue == empty) {
                    // The remembered coroutine scope lets tab clicks animate the pager from
                    // outside composition.
                    scopeValue = ComposerUtils.rememberScope(composer);
                    composer.updateRememberedValue(scopeValue);
                }
                CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
                // The page effect is launched with the current page as key, so it restarts each
                // time the visible page changes.
                Integer currentPage = pagerState.currentPage();
                boolean pagerChanged = composer.changed(pagerState);
                Object pageEffect = composer.rememberedValue();
                if (pagerChanged || pageEffect == empty) {
                    pageEffect = new PagerEffect(pagerState, null, 1);
                    composer.updateRememberedValue(pageEffect);
                }
                ComposerUtils.launchedEffect(composer, (Function2) pageEffect, currentPage);
                // The first two tabs each get a grid state that starts from the two integers saved
                // in KitsScreenState.
                GridState firstGrid = GridState.remember(((Number) KitsScreenState.firstGridScroll.getFirst()).intValue(),
                        ((Number) KitsScreenState.firstGridScroll.getSecond()).intValue(), composer, 0);
                GridState secondGrid = GridState.remember(((Number) KitsScreenState.secondGridScroll.getFirst()).intValue(),
                        ((Number) KitsScreenState.secondGridScroll.getSecond()).intValue(), composer, 0);
                boolean gridsChanged = composer.changed(firstGrid) | composer.changed(secondGrid);
                Object gridSaver = composer.rememberedValue();
                if (gridsChanged || gridSaver == empty) {
                    // Rebuilt when either grid state changes; it runs as a side effect after every
                    // successful composition, with both grids as input.
                    gridSaver = new GridStateSaver(10, firstGrid, secondGrid);
                    composer.updateRememberedValue(gridSaver);
                }
                ComposerUtils.sideEffect(unit, (Function1) gridSaver, composer);
                // Tab row highlighting the pager's current page; TabsContent receives the pager
                // and scope so taps can move it.
                Pagers.tabRow(pagerState.currentPage(), null, 0L, 0L, null, null,
                        Composables.rememberContent(-1477432930, new TabsContent(tabTitles, pagerState, coroutineScope, 3),
                        composer), composer, 1572864);
                // Each pager page is drawn by KitsPagerContent, which receives the loaded state,
                // grid states, every gate input and all seven dialog states so taps on its kits
                // can raise them.
                Pagers.horizontalPager(pagerState, fillMaxSize, null, null, null, null, false, null, null, null,
                        Composables.rememberContent(1568512967,
                        new KitsPagerContent((KitsLoadedState) screenState, firstGrid, subscribed, claimedTasks,
                        firstKitDone, nextTask, lessonCompletions, lessonNames, defaultLessonName, context,
                        onNavigate, secondGrid, offlineNoNetworkKit, offlinePremiumKit, premiumDialogKit, lessonDialog,
                        taskDialog, unlockDialogKit, downloadDialogKit), composer), composer, 48);
                composer.end(false);
            }
            // Closes the root column; the dialogs below are drawn outside it.
            composer.end(true);
            // Download dialog for the kit held in downloadDialogKit; its dismiss action wraps that
            // same state.
            KitDescriptor downloadKit = (KitDescriptor) downloadDialogKit.getValue();
            if (downloadKit == null) {
                composer.startReplaceGroup(-1250691291);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1250691290);
                String kitId = downloadKit.id;
                String kitName = downloadKit.name;
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    dismiss = new StateAction(downloadDialogKit, 9);
                    composer.updateRememberedValue(dismiss);
                }
                DownloadDialogs.show(kitId, kitName, (Function0) dismiss, composer, 384);
                composer.end(false);
            }
            // Gate dialog for offlinePremiumKit with a fixed message and action buttons that get
            // the navigator and the state.
            KitDescriptor offlinePremium = (KitDescriptor) offlinePremiumKit.getValue();
            if (offlinePremium == null) {
                composer.startReplaceGroup(-1250467905);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1250467904);
                String message = UiResources.string(R.string.kits_offline_premium_msg, composer);
                Object dismiss = composer.rememberedValue();
                ComposeState dialogState;
                if (dismiss == empty) {
                    dismiss = new StateAction(dialogState = offlinePremiumKit, 10);
                    composer.updateRememberedValue(dismiss);
                } else {
                    dialogState = offlinePremiumKit;
                }
                drawKitMessageDialog(offlinePremium, message, (Function0) dismiss,
                        Composables.rememberContent(-368065430, new GateDialogActions(onNavigate, dialogState, 2), composer),
                        composer, 3456);
                composer.end(false);
            }
            // Unlike the branches around it, this group is opened in both branches and closed once
            // after the if/else.
            KitDescriptor offlineNoNetwork = (KitDescriptor) offlineNoNetworkKit.getValue();
            if (offlineNoNetwork == null) {
                composer.startReplaceGroup(-1249709521);
            } else {
                composer.startReplaceGroup(-1249709520);
                String message = UiResources.string(R.string.kits_offline_nonet_msg, composer);
                Object dismiss = composer.rememberedValue();
                ComposeState dialogState;
                if (dismiss == empty) {
                    dismiss = new StateAction(dialogState = offlineNoNetworkKit, 11);
                    composer.updateRememberedValue(dismiss);
                } else {
                    dialogState = offlineNoNetworkKit;
                }
                drawKitMessageDialog(offlineNoNetwork, message, (Function0) dismiss,
                        Composables.rememberContent(1562165419, new DismissDialogActions(dialogState, 0), composer),
                        composer, 3456);
            }
            composer.end(false);
            // Premium gate dialog; GateDialogActions receives the navigator and the dialog's own
            // state.
            KitDescriptor premiumKit = (KitDescriptor) premiumDialogKit.getValue();
            if (premiumKit == null) {
                composer.startReplaceGroup(-1249300135);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1249300134);
                String message = UiResources.string(R.string.kits_premium_msg, composer);
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    dismiss = new StateAction(premiumDialogKit, 5);
                    composer.updateRememberedValue(dismiss);
                }
                drawKitMessageDialog(premiumKit, message, (Function0) dismiss,
                        Composables.rememberContent(-802571028, new GateDialogActions(onNavigate, premiumDialogKit, 0),
                        composer), composer, 3456);
                composer.end(false);
            }
            // Unlock dialog; its actions also receive the activity, which is null when the context
            // is not an Activity, and the kit itself.
            KitDescriptor unlockKit = (KitDescriptor) unlockDialogKit.getValue();
            if (unlockKit == null) {
                composer.startReplaceGroup(-1248655459);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1248655458);
                String message = UiResources.string(R.string.kits_unlock_msg, composer);
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    dismiss = new StateAction(unlockDialogKit, 6);
                    composer.updateRememberedValue(dismiss);
                }
                drawKitMessageDialog(unlockKit, message, (Function0) dismiss,
                        Composables.rememberContent(1127659821,
                        new UnlockDialogActions(onNavigate, activity, unlockKit, unlockDialogKit, 4), composer),
                        composer, 3456);
                composer.end(false);
            }
            // The lesson gate holds (kit, lesson name); the message gets the lesson name as
            // argument 0 and the kit name as argument 1.
            Pair lessonGate = (Pair) lessonDialog.getValue();
            if (lessonGate == null) {
                composer.startReplaceGroup(-1247090207);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1247090206);
                Object[] formatArgs = new Object[2];
                KitDescriptor lessonKit = (KitDescriptor) lessonGate.getFirst();
                formatArgs[0] = (String) lessonGate.getSecond();
                formatArgs[1] = lessonKit.name;
                String message = UiResources.formattedString(R.string.kits_lesson_msg, formatArgs, composer);
                Object dismiss = composer.rememberedValue();
                ComposeState dialogState;
                if (dismiss == empty) {
                    dismiss = new StateAction(dialogState = lessonDialog, 7);
                    composer.updateRememberedValue(dismiss);
                } else {
                    dialogState = lessonDialog;
                }
                drawKitMessageDialog(lessonKit, message, (Function0) dismiss,
                        Composables.rememberContent(-2035636444, new GateDialogActions(onNavigate, dialogState, 1),
                        composer), composer, 3456);
                composer.end(false);
            }
            // The task gate holds (kit, task); the confirm action is rebuilt when the task, the
            // kit or the navigator changes.
            Pair taskGate = (Pair) taskDialog.getValue();
            if (taskGate == null) {
                composer.startReplaceGroup(-1246433193);
            } else {
                composer.startReplaceGroup(-1246433192);
                KitDescriptor taskKit = (KitDescriptor) taskGate.getFirst();
                TaskKey task = (TaskKey) taskGate.getSecond();
                Object dismiss = composer.rememberedValue();
                ComposeState dialogState;
                if (dismiss == empty) {
                    dismiss = new StateAction(dialogState = taskDialog, 8);
                    composer.updateRememberedValue(dismiss);
                } else {
                    dialogState = taskDialog;
                }
                Function0 onDismiss = (Function0) dismiss;
                boolean confirmChanged = composer.changed(task) | composer.changed(taskKit)
                        | composer.changedInstance(onNavigate);
                Object confirm = composer.rememberedValue();
                if (confirmChanged || confirm == empty) {
                    ScreenAction confirmAction = new ScreenAction(task, taskKit, dialogState, onNavigate, 1);
                    composer.updateRememberedValue(confirmAction);
                    confirm = confirmAction;
                }
                TaskDialogs.show(task, onDismiss, (Function0) confirm, composer, 48);
            }
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
            model = viewModel;
        }
        // On recomposition the screen restarts with the resolved model, so the default lookup
        // above is not repeated for this call.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RestartLambda(changed, 10, onNavigate, model);
        }
    }

    /**
     * Works out whether a kit can be used right away or which gate applies to it.
     */
    public static final KitState resolveKitState(TaskKey nextTask, Map taskNameById, String not_purchased,
                                                 ComposeState isSubscriber, ComposeState kitSets,
                                                 ComposeState sessionUnlocks, ComposeState taskUses,
                                                 KitDescriptor kit) {
        // While the first kit is still pending, or for subscribers, every kit is unlocked and the
        // rest of the checks are skipped.
        if (!KitUnlockStore.isFirstKitPending() && !(Boolean) isSubscriber.getValue()) {
            boolean premium = kit.isPremium;
            String kitId = kit.id;
            String lessonId = kit.unlockLessonId;
            // Premium is checked before the claimed and session-unlock sets, so a non-subscriber
            // cannot open a premium kit through them.
            if (premium) {
                return PremiumLockedState.INSTANCE;
            }
            // A kit id in either the claimed set or this session's unlocks is unlocked; only kits
            // in neither set go on to the gates below.
            if (!((Set) kitSets.getValue()).contains(kitId) && !((Set) sessionUnlocks.getValue()).contains(kitId)) {
                // A task gate applies only while a task is left; when nextTask is null a
                // task-gated kit falls through to the lesson and ad checks.
                if (kit.needUserTask && nextTask != null) {
                    return new TaskLockedState(nextTask);
                }
                // A missing count counts as 0: with counts {"l1": 2} a kit needing "l1" is
                // unlocked, while a kit needing "l2" is lesson-locked and names the lesson from
                // taskNameById, or not_purchased when the id has no name.
                if (lessonId != null) {
                    Integer uses = (Integer) ((Map) taskUses.getValue()).get(lessonId);
                    if ((uses != null ? uses.intValue() : 0) <= 0) {
                        String lessonName;
                        return new LessonLockedState(
                                (lessonName = (String) taskNameById.get(lessonId)) != null ? lessonName : not_purchased);
                    }
                }
                // Kits with no lesson requirement end up ad-locked; a kit whose lesson count is
                // above zero skips this and is unlocked.
                if (lessonId == null) {
                    return AdLockedState.INSTANCE;
                }
            }
        }
        return UnlockedState.INSTANCE;
    }

    /**
     * Marks the first-kit step done, so later resolveKitState calls apply the gates, then saves
     * the kit id as the selection and leaves the screen.
     */
    public static final void persistKitSelection(Navigator onNavigate, KitDescriptor kit) {
        KitUnlockStore.markFirstKitDone();
        SharedPreferences prefs = SettingsHolder.prefs;
        SettingsHolder.saveSelectedKit(kit.id);
        onNavigate.navigateBack();
    }

    /**
     * Draws the kit's cover area at a 2:1 ratio and, for premium, lesson or task locks, a dark
     * scrim with a matching icon on top.
     */
    public static final void drawKitLockOverlay(KitDescriptor kit, KitState kitState, Composer composer, int changed) {
        composer.startRestartGroup(290559558);
        int dirty = (composer.changed(kit) ? 4 : 2) | changed | (composer.changed(kitState) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals.LocalContext);
            // Ad-locked and unlocked kits count as not locked, so their covers keep full colour
            // and get no overlay.
            boolean premiumLocked = kitState instanceof PremiumLockedState;
            boolean locked = premiumLocked || kitState instanceof LessonLockedState
                    || kitState instanceof TaskLockedState;
            Modifier modifierBase = Modifier.INSTANCE;
            // Aspect ratio 2.0 makes the height half the width, for example 320 dp wide gives 160
            // dp tall.
            Modifier frameModifier = Modifiers.aspectRatio(Modifiers.fillMaxWidth(modifierBase, 1.0F), 2.0F);
            CompositionKey paletteLocal = PaletteLocals.LOCAL;
            long cardBackground = ((Palette) composer.consume(paletteLocal)).cardBackground;
            RoundedShape rectangle = KitsScreenState.rectangleShape;
            Modifier backgroundModifier = Backgrounds.background(frameModifier, cardBackground, rectangle);
            LayoutPolicy boxPolicy = LayoutPolicies.boxPolicy(Alignments.Center, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentLocals();
            Modifier materialized = ComposeUtils.materialize(composer, backgroundModifier);
            NodeFactory nodeConstructor = NodeSetters.Constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(composer, NodeSetters.SetMeasurePolicy, boxPolicy);
            ComposerUtils.set(composer, NodeSetters.SetLocals, locals);
            ComposerUtils.setInt(composer, keyHash, NodeSetters.SetCompositeKeyHash);
            ComposerUtils.init(composer, NodeSetters.Init);
            ComposerUtils.set(composer, NodeSetters.SetModifier, materialized);
            String imageUrl = kit.coverUrl;
            Object empty = Composer.EMPTY;
            // With a cover URL the image loads asynchronously and is cropped to fill; without one
            // a 48 dp placeholder icon is centred.
            if (imageUrl != null) {
                composer.startReplaceGroup(-1860248145);
                String url = kit.coverUrl;
                String kitName = kit.name;
                Modifier fillMaxSize = Modifiers.Base;
                Modifier imageModifier;
                // Locked covers get a graphics layer remembered once per composition slot; the
                // unlocked branch opens an empty group so both branches keep the same structure.
                if (locked) {
                    composer.startReplaceGroup(-337095362);
                    Object layer = composer.rememberedValue();
                    if (layer == empty) {
                        layer = new GrayscaleLayer(9);
                        composer.updateRememberedValue(layer);
                    }
                    imageModifier = ShapeModifiers.graphicsLayer(modifierBase, (Function1) layer);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-337094232);
                    composer.end(false);
                    imageModifier = modifierBase;
                }
                AsyncImages.asyncImage(url, kitName, fillMaxSize.then(imageModifier), ContentScales.CROP, composer,
                        1572864, 1976);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1859939602);
                Icon.draw(MoreIcons.placeholder(), null, Modifiers.size(modifierBase, 48.0F),
                        ((Palette) composer.consume(paletteLocal)).iconTint, composer, 432, 0);
                composer.end(false);
            }
            Object fit = ContentScales.FIT;
            // Each lock overlay first draws a full-size box of black at 40% alpha, then a 40 dp
            // icon centred above it.
            if (premiumLocked) {
                composer.startReplaceGroup(-1859638685);
                LayoutPolicies.box(Backgrounds.colorBackground(Modifiers.Base,
                        ColorValue.withAlpha(0.4F, ColorValue.BLACK), rectangle), composer, 6);
                IconSet.image(ModifierFactory.painter(R.drawable.crown, composer),
                        UiResources.string(R.string.common_premium, composer), Modifiers.size(modifierBase, 40.0F),
                        null, fit, 0.0F, composer, 24968, 104);
                composer.end(false);
            } else if (kitState instanceof LessonLockedState) {
                composer.startReplaceGroup(-1859320966);
                LayoutPolicies.box(Backgrounds.colorBackground(Modifiers.Base,
                        ColorValue.withAlpha(0.4F, ColorValue.BLACK), rectangle), composer, 6);
                VectorIcon lockIcon = MoreIcons.lock();
                String lockDescription = UiResources.string(R.string.kits_lesson_lock_cd, composer);
                long white = ColorValue.WHITE;
                Icon.draw(lockIcon, lockDescription, Modifiers.size(modifierBase, 40.0F), white, composer, 3456, 0);
                composer.end(false);
            } else if (kitState instanceof TaskLockedState) {
                composer.startReplaceGroup(-1859013694);
                LayoutPolicies.box(Backgrounds.colorBackground(Modifiers.Base,
                        ColorValue.withAlpha(0.4F, ColorValue.BLACK), rectangle), composer, 6);
                TaskKey task = ((TaskLockedState) kitState).task;
                // The task's drawable is found by name through Resources.getIdentifier and
                // remembered per icon name, so the lookup does not run on every recomposition.
                boolean iconChanged = composer.changed(task.iconName);
                Object iconId = composer.rememberedValue();
                if (iconChanged || iconId == empty) {
                    iconId = context.getResources().getIdentifier(task.iconName, "drawable", context.getPackageName());
                    composer.updateRememberedValue(iconId);
                }
                int iconRes = ((Number) iconId).intValue();
                // getIdentifier returns 0 when no drawable has that name; in that case a white
                // lock icon is drawn instead.
                if (iconRes != 0) {
                    composer.startReplaceGroup(-1858732648);
                    IconSet.image(ModifierFactory.painter(iconRes, composer),
                            UiResources.string(R.string.kits_task_lock_cd, composer),
                            Modifiers.size(modifierBase, 40.0F), null, fit, 0.0F, composer, 24968, 104);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-1858526901);
                    VectorIcon lockIcon = MoreIcons.lock();
                    String lockDescription = UiResources.string(R.string.kits_task_lock_cd, composer);
                    long white = ColorValue.WHITE;
                    Icon.draw(lockIcon, lockDescription, Modifiers.size(modifierBase, 40.0F), white, composer,
                            3456, 0);
                    composer.end(false);
                }
                composer.end(false);
            } else {
                // Unlocked and ad-locked kits draw nothing here; the ad mark is in
                // drawDownloadStatus.
                composer.startReplaceGroup(-337040348);
                composer.end(false);
            }
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RestartLambda(changed, 9, kit, kitState);
        }
    }

    /**
     * Draws one tab's kits in a lazy grid with 16 dp padding and spacing, or a centred text in
     * place of the grid when the list is empty.
     */
    public static final void drawKitList(ArrayList tabKits, String tabCategory, GridState gridState,
                                         Function1 onKitClick, boolean loggedIn, Function1 onKitLongClick,
                                         Function1 onRetry, Function1 onCancel,
                                         Composer composer, int changed) {
        composer.startRestartGroup(-536932651);
        int dirty = changed | (composer.changedInstance(tabKits) ? 4 : 2) | (composer.changed(tabCategory) ? 32 : 16)
                | (composer.changed(gridState) ? 256 : 128) | (composer.changedInstance(onKitClick) ? 2048 : 1024)
                | (composer.changedBoolean(loggedIn) ? 16384 : 8192)
                | (composer.changedInstance(onKitLongClick) ? 131072 : 65536);
        // The seventh tracked parameter, onRetry, adds its bits at 1048576/524288; onCancel is not
        // part of the mask.
        int dirtyAll = (composer.changedInstance(onRetry) ? 1048576 : 524288) | dirty;
        RestartScope scope;
        KitListRestart restart;
        // 0x492493 covers bit 0 and the "same" bits of the seven tracked parameters; 4793490 is
        // the value when none changed.
        if (composer.shouldExecute(dirtyAll & 1, (0x492493 & dirtyAll) != 4793490)) {
            // For an empty list tabCategory is shown as centred muted text with 24 dp padding, and
            // the grid is not built.
            if (tabKits.isEmpty()) {
                composer.startReplaceGroup(-1302073576);
                Modifier emptyModifier = IconSet.paddingOf(Modifiers.Base, 24.0F, 24.0F, 0);
                LayoutPolicy boxPolicy = LayoutPolicies.boxPolicy(Alignments.Center, false);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                LocalValues locals = composer.currentLocals();
                Modifier materialized = ComposeUtils.materialize(composer, emptyModifier);
                NodeFactory nodeConstructor = NodeSetters.Constructor;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                ComposerUtils.set(composer, NodeSetters.SetMeasurePolicy, boxPolicy);
                ComposerUtils.set(composer, NodeSetters.SetLocals, locals);
                ComposerUtils.setInt(composer, keyHash, NodeSetters.SetCompositeKeyHash);
                ComposerUtils.init(composer, NodeSetters.Init);
                ComposerUtils.set(composer, NodeSetters.SetModifier, materialized);
                // dirtyAll >> 3 & 0xe moves tabCategory's change bits into the first-parameter
                // slot of the Text call.
                TextComposables.Text(tabCategory, null, ((Palette) composer.consume(PaletteLocals.LOCAL)).mutedText, 0L, null,
                        0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, null, composer, dirtyAll >> 3 & 0xe, 0,
                        261114);
                composer.end(true);
                composer.end(false);
                // The empty branch ends the restart group and installs its own restart block
                // before returning, because the shared tail below is never reached.
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restart = new KitListRestart(tabKits, tabCategory, gridState, onKitClick, loggedIn, onKitLongClick,
                            onRetry, onCancel, changed, 0);
                    scope.updateBlock = restart;
                    return;
                }
                return;
            }
            composer.startReplaceGroup(-1328462419);
            composer.end(false);
            GridCells cells = new GridCells();
            Insets contentPadding = new Insets(16.0F, 16.0F, 16.0F, 16.0F);
            SpacedArrangement horizontalSpacing = new SpacedArrangement(16.0F, true, null);
            SpacedArrangement verticalSpacing = new SpacedArrangement(16.0F, true, null);
            Modifier fillMaxSize = Modifiers.Base;
            // The grid content is rebuilt when onRetry, onKitClick, loggedIn or onKitLongClick
            // changed by the mask, or when a new tabKits instance arrives.
            boolean contentChanged = (0x380000 & dirtyAll) == 1048576
                    | (composer.changedInstance(tabKits) | (dirtyAll & 0x1c00) == 2048 | (0xe000 & dirtyAll) == 16384
                    | (0x70000 & dirtyAll) == 131072);
            Object content = composer.rememberedValue();
            if (contentChanged || content == Composer.EMPTY) {
                KitGridContent gridContent = new KitGridContent(tabKits, onKitClick, loggedIn, onKitLongClick, onRetry,
                        onCancel);
                composer.updateRememberedValue(gridContent);
                content = gridContent;
            }
            // dirtyAll & 0x380 forwards gridState's change bits to the grid; the other flags mark
            // the fixed layout arguments as static.
            ComposeUtils.lazyGrid(cells, fillMaxSize, gridState, contentPadding, verticalSpacing, horizontalSpacing, null,
                    false, null, (Function1) content, composer, dirtyAll & 0x380 | 0x1b0c30, 0, 912);
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new KitListRestart(tabKits, tabCategory, gridState, onKitClick, loggedIn, onKitLongClick, onRetry,
                onCancel, changed, 1);
        scope.updateBlock = restart;
    }

    /**
     * Shows a dialog for a kit with a message and caller-supplied action buttons; onDismiss is
     * passed to the dialog and to its content.
     */
    public static final void drawKitMessageDialog(KitDescriptor kit, String msg, Function0 onDismiss,
                                                  ComposableLambda actions, Composer composer, int changed) {
        composer.startRestartGroup(1314772834);
        // Only kit and msg are tracked; 0x493 also covers the onDismiss "same" bit, which the
        // caller's changed flags must supply for the body to skip.
        int dirty = (composer.changed(kit) ? 4 : 2) | changed | (composer.changed(msg) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            ModifierExtensions.dialog(onDismiss, null,
                    Composables.rememberContent(1306835627, new MessageDialogLambda(actions, kit, msg, onDismiss, 1),
                    composer), composer, 438, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new MessageDialogLambda(kit, msg, onDismiss, actions, changed);
        }
    }

    /**
     * Draws the premium upsell banner: a background picture under a dark gradient and a faint
     * accent tint, with centred content that calls onSubscribe.
     */
    public static final void drawPremiumBanner(Function0 onSubscribe, Composer composer, int changed) {
        Object center = Alignments.Center;
        composer.startRestartGroup(-936013147);
        int dirty = (composer.changedInstance(onSubscribe) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            RoundedShape bannerShape = CornerShapes.rounded(20.0F);
            Modifier fillMaxSize = Modifiers.Base;
            // Modifier chain: 16 dp padding, an 8 dp shadow with the 20 dp rounded shape, a clip
            // to that shape, then a 1 dp white border at 12% alpha.
            Modifier bannerModifier = ShapeModifiers.border(ShapeModifiers.clip(ModifierFactory.clip(
                    IconSet.paddingOf(fillMaxSize, 16.0F, 16.0F, 0), 8.0F, bannerShape, 28), bannerShape), 1.0F,
                    ColorValue.withAlpha(0.12F, ColorValue.WHITE), bannerShape);
            LayoutPolicy boxPolicy = LayoutPolicies.boxPolicy(center, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentLocals();
            Modifier materialized = ComposeUtils.materialize(composer, bannerModifier);
            NodeFactory nodeConstructor = NodeSetters.Constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(composer, NodeSetters.SetMeasurePolicy, boxPolicy);
            ComposerUtils.set(composer, NodeSetters.SetLocals, locals);
            ComposerUtils.setInt(composer, keyHash, NodeSetters.SetCompositeKeyHash);
            ComposerUtils.init(composer, NodeSetters.Init);
            ComposerUtils.set(composer, NodeSetters.SetModifier, materialized);
            // The background picture fills the banner and is cropped to it.
            IconSet.image(ModifierFactory.painter(R.drawable.premium_kits_background, composer), null, fillMaxSize, null,
                    ContentScales.CROP, 0.0F, composer, 25016, 104);
            // darkening gradient over the background picture
            Pair[] stops = new Pair[3];
            // Three gradient stops: black at 72% alpha at 0, 82% at the middle and 72% again at 1,
            // so the middle is darkest.
            Float startStop = 0.0F;
            long black = ColorValue.BLACK;
            long startColor = ColorValue.withAlpha(0.72F, black);
            ColorValue startValue = new ColorValue(startColor);
            stops[0] = new Pair(startStop, startValue);
            Float middleStop = 0.5F;
            long middleColor = ColorValue.withAlpha(0.82000005F, black);
            ColorValue middleValue = new ColorValue(middleColor);
            stops[1] = new Pair(middleStop, middleValue);
            Float endStop = 1.0F;
            long endColor = ColorValue.withAlpha(0.72F, black);
            ColorValue endValue = new ColorValue(endColor);
            stops[2] = new Pair(endStop, endValue);
            Pair[] stopsCopy = Arrays.copyOf(stops, 3);
            long startOffset = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
            long endOffset = (long) Float.floatToRawIntBits(0.0F) << 32
                    | Float.floatToRawIntBits(Float.POSITIVE_INFINITY) & 0xffffffffL;
            int colorCount = stopsCopy.length;
            ArrayList colors = new ArrayList<>(colorCount);
            // The brush is built from the stop colours in stop order.
            for (int index = 0; index < colorCount; index++) {
                long color = ((ColorValue) stopsCopy[index].getSecond()).value;
                colors.add(new ColorValue(color));
            }
            int stopCount = stopsCopy.length;
            ArrayList positions = new ArrayList<>(stopCount);
            for (int index = 0; index < stopCount; index++) {
                positions.add(Float.valueOf(((Number) stopsCopy[index].getFirst()).floatValue()));
            }
            // The gradient box gets a 5% accent-colour layer on top, so the dark gradient takes a
            // slight tint.
            LayoutPolicies.box(Backgrounds.colorBackground(Backgrounds.brushBackground(fillMaxSize,
                    new Brush(colors), null, 6),
                    ColorValue.withAlpha(0.05F, KitsUiKt.accentColor), KitsScreenState.rectangleShape), composer, 0);
            // Banner content is centred in its own box; PremiumBannerContent receives onSubscribe
            // for its button.
            LayoutPolicies.boxWithContent(Modifiers.Base, center,
                    Composables.rememberContent(-122973623, new PremiumBannerContent(0, onSubscribe), composer), composer,
                    3126, 4);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SingleArgRestart(changed, 3, onSubscribe);
        }
    }

    /**
     * Handles a tap on a kit card. Offline, it checks bundled and downloaded files; online, it
     * asks resolveKitState and either selects the kit or puts it into the state for the matching
     * gate.
     */
    public static final void onKitClicked(Context context, Navigator onNavigate, ComposeState isSubscriber,
                                          ComposeState showAdsOverTether,
                                          ComposeState showPremiumDownloadGate,
                                          TaskKey nextTask, Map taskNameById,
                                          String not_purchased, ComposeState kitSets,
                                          ComposeState sessionUnlocks,
                                          ComposeState taskUses, ComposeState mySelectedKits,
                                          ComposeState showLessonGate,
                                          ComposeState showFirstTimeGate, ComposeState showKitLock,
                                          KitDescriptor kit) {
        // Without a network connection lock states are not consulted; only the kit's local
        // availability and the subscription decide.
        if (!KitsUiParts.isOnline(context)) {
            // offline: only bundled kits, or downloaded kits for subscribers, can be opened
            BundledKits repository = BundledKits.INSTANCE;
            Object bundledIds;
            // Reading the bundled manifest may throw; a failure is stored as a Result failure and
            // treated below as an empty id set, so the tap falls through to the subscription check
            // rather than crashing.
            try {
                Iterable bundledKits = (Iterable) repository.loadManifest().kits;
                ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(bundledKits, 10));
                for (KitDef def : (Iterable<KitDef>) bundledKits) {
                    ids.add(def.id);
                }
                bundledIds = CollectionsKt.toSet(ids);
            } catch (Throwable e) {
                bundledIds = ResultKt.createFailure(e);
            }
            // Bundled kits can be selected offline by anyone, with no gate.
            if (((Set) (bundledIds instanceof Result.Failure ? SetsKt.emptySet() : bundledIds)).contains(kit.id)) {
                persistKitSelection(onNavigate, kit);
            } else if ((Boolean) isSubscriber.getValue()) {
                Regex versionPattern = KitFiles.VERSION_PATTERN;
                if (KitFiles.hasWavFile(context, kit.id)) {
                    persistKitSelection(onNavigate, kit);
                } else {
                    showAdsOverTether.setValue(kit);
                }
            } else {
                // Non-subscribers tapping a non-bundled kit offline get the kit placed into
                // showPremiumDownloadGate.
                showPremiumDownloadGate.setValue(kit);
            }
            return;
        }
        // Online, the same resolver that drives the card visuals decides the outcome, so what is
        // drawn and what a tap does stay in step.
        KitState kitState = resolveKitState(nextTask, taskNameById, not_purchased, isSubscriber, kitSets,
                sessionUnlocks, taskUses, kit);
        if (kitState instanceof UnlockedState) {
            persistKitSelection(onNavigate, kit);
            return;
        }
        // A premium-locked kit is stored in mySelectedKits; other lock states use their own states
        // below.
        if (kitState instanceof PremiumLockedState) {
            mySelectedKits.setValue(kit);
            return;
        }
        // Lesson and task gates store a pair: the kit plus the lesson name or the task the dialog
        // needs to show.
        if (kitState instanceof LessonLockedState) {
            String lessonName = ((LessonLockedState) kitState).lessonName;
            showLessonGate.setValue(new Pair(kit, lessonName));
            return;
        }
        if (kitState instanceof TaskLockedState) {
            TaskKey task = ((TaskLockedState) kitState).task;
            showFirstTimeGate.setValue(new Pair(kit, task));
            return;
        }
        if (kitState instanceof AdLockedState) {
            showKitLock.setValue(kit);
            return;
        }
        // Reached only for a KitState subtype not handled above.
        Errors.noWhenBranch();
    }
}
