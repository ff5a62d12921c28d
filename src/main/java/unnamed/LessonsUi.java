/*
 * Draws the lessons map screen and its parts with Compose runtime calls, and also a recording
 * player screen with the rename helper it relies on. LessonsScreen obtains a SessionViewModel,
 * collects its stage state and the PlayerProgress flows, and puts LessonsHud at the top. Below the
 * HUD it shows a spinner, an error with a retry button, or StageList. StageList numbers the
 * stages, cuts them into rows of three and feeds them with their completion counts to a lazy
 * column. StageColumns turns one such row into three cells, LessonStageRow draws connector lines
 * behind them, and LessonStageItem draws each stage node. The composables share one pattern: build
 * change flags, skip when nothing changed, remember values under keys, and register a restart,
 * where the lambda restarts call back with changed | 1.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelStoreOwner;

import com.belnonia.megadrum.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.io.FilesKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class LessonsUi {
    /** The lessons map's TrackChanges icon and StoreHeader's storefront icon, built on first use and reused after that. */
    public static VectorIcon cachedIcon;
    public static VectorIcon storefrontIcon;
    /** The colours of a done stage, of a streak and of the HUD's highlights. */
    static final long DONE_COLOR = ColorBox.color(0xFF43A047L);
    static final long STREAK_COLOR = ColorBox.color(0xFFFF7043L);
    static final long HIGHLIGHT_COLOR = ColorBox.color(0xFF4FC3F7L);

    /**
     * Whole seconds are split into minutes and seconds by truncating integer division, and minutes
     * are never wrapped into hours. For example, 125000 gives 2:05 and 3725000 gives 62:05. The
     * leftover milliseconds are dropped, so 59999 gives 0:59 rather than rounding up to 1:00.
     */
    public static final String formatDuration(int millis) {
        return String.format("%d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf((millis / 1000) / 60), Integer.valueOf((millis / 1000) % 60)}, 2));
    }

    /**
     * Full-screen overlay for one unlocked achievement. It draws a dimmed backdrop with a centred
     * card holding the unlocked heading, a round badge with achievement.badge, the title and the
     * description. The card's scale comes from the remembered visible flag, and that flag is the
     * state handed to ShowEffect.
     */
    public static final void AchievementContent(Achievement achievement, Composer composer, int changed) {
        String id = achievement.id;
        composer.X(252851539);
        // Only the achievement slot is compared here. It gets 4 when composer.f reports a change
        // and 2 when it does not. (dirty & 3) != 2 is false only when bit 0 is clear and the
        // achievement reads as unchanged, so changed = 0 with the same achievement passes false to
        // composer.O.
        int dirty = changed | (composer.f(achievement) ? 4 : 2);
        if (composer.O(dirty & 1, (dirty & 3) != 2)) {
            // The visible flag is keyed on id. When composer.f(id) reports true, or nothing has
            // been stored yet, a fresh false state replaces the old one. As a result, a different
            // achievement starts hidden again at scale 0.4 instead of inheriting the previous
            // one's true.
            boolean idChanged = composer.f(id);
            Object remembered = composer.L();
            Object empty = Composer.EMPTY;
            if (idChanged || remembered == empty) {
                remembered = ComposeState.mutableStateOf(Boolean.FALSE);
                composer.f0(remembered);
            }
            ComposeState visible = (ComposeState) remembered;
            boolean visibleChanged = composer.f(visible);
            Object effect = composer.L();
            // ShowEffect is rebuilt only for a new visible state. The launched effect is keyed on
            // id, so it starts again once per new achievement and not on every recomposition of
            // the overlay.
            if (visibleChanged || effect == empty) {
                effect = new LessonsActions.ShowEffect(visible);
                composer.f0(effect);
            }
            ComposerUtils.launchedEffect(composer, (Function2) effect, id);
            // The scale target is 1.0 once visible is true, and 0.4 before that.
            // Without animation the scale is its target at once.
            ComposeState scale = ComposeState.mutableStateOf(((Boolean) visible.getValue()).booleanValue() ? 1.0f : 0.4f);
            Modifier fillMaxSize = Modifier.INSTANCE;
            // The scrim is black at 0.55 alpha and is drawn over the whole box with the rectangle
            // shape. The card sits centred on top of it.
            long scrim = ColorValue.withAlpha(0.55f, ColorValue.BLACK);
            RoundedShape rectangle = KitsScreenState.rectangleShape;
            Modifier backdrop = Backgrounds.colorBackground(fillMaxSize, scrim, rectangle);
            Object center = Alignments.Center;
            LayoutPolicy boxPolicy = LayoutPolicies.boxPolicy(center, false);
            int keyHash = Long.hashCode(composer.T);
            LocalValues localMap = composer.l();
            Modifier materialized = ComposeUtils.materialize(composer, backdrop);
            NodeFactory constructor = NodeSetters.Constructor;
            composer.Z();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.i0();
            }
            NodeSetter setPolicy = NodeSetters.SetMeasurePolicy;
            ComposerUtils.set(composer, setPolicy, boxPolicy);
            NodeSetter setLocals = NodeSetters.SetLocals;
            ComposerUtils.set(composer, setLocals, localMap);
            NodeSetter setKeyHash = NodeSetters.SetCompositeKeyHash;
            ComposerUtils.setInt(composer, Integer.valueOf(keyHash), setKeyHash);
            NodeInit applyDeferred = NodeSetters.Init;
            ComposerUtils.init(composer, applyDeferred);
            NodeSetter setModifier = NodeSetters.SetModifier;
            ComposerUtils.set(composer, setModifier, materialized);
            float scaleValue = ((Number) scale.getValue()).floatValue();
            Modifier modifier = Modifier.INSTANCE;
            // Scale comes before clip in the chain, so the rounded 24 corners shrink together with
            // the card. At the 0.4 starting scale the card is drawn at 40 percent of its laid-out
            // size.
            Modifier clipped = ShapeModifiers.clip(Modifiers.scale(modifier, scaleValue, scaleValue), CornerShapes.rounded(24.0f));
            CompositionKey colors = PaletteLocals.LOCAL;
            Modifier card = Backgrounds.colorBackground(clipped, ((Palette) composer.j(colors)).surface, rectangle);
            long accent = ColorBox.gold;
            // The gold 2-wide border is drawn on the clipped, filled card. The 36 horizontal and
            // 28 vertical padding comes after it in the chain, so it insets the content inside the
            // border rather than spacing the card from its surroundings.
            Modifier cardPadded = Modifiers.paddingHv(ShapeModifiers.border(card, 2.0f, accent, CornerShapes.rounded(24.0f)), 36.0f, 28.0f);
            Object centerHorizontally = Alignments.CenterHorizontally;
            // The card's children stack from the top, each centred horizontally: heading, 12 gap,
            // badge, 12 gap, title, then description.
            MeasurePolicyHolder columnPolicy = RowPolicies.columnPolicy(Arrangements.Top, centerHorizontally, composer, 48);
            int keyHash2 = Long.hashCode(composer.T);
            LocalValues localMap2 = composer.l();
            Modifier materialized2 = ComposeUtils.materialize(composer, cardPadded);
            composer.Z();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.i0();
            }
            ComposerUtils.set(composer, setPolicy, columnPolicy);
            ComposerUtils.set(composer, setLocals, localMap2);
            ComposerUtils.applyKeyHash(keyHash2, composer, setKeyHash, composer, applyDeferred);
            ComposerUtils.set(composer, setModifier, materialized2);
            // The heading is drawn bold in labelStyle with the same gold accent as the border,
            // which ties it visually to the frame.
            String unlocked = UiResources.string(R.string.lessons_achievement_unlocked, composer);
            CompositionKey typography = LocalTypography.key;
            TypographyHolder labelStyle = ((AppTypography) composer.j(typography)).labelStyle;
            TextComposables.Text(unlocked, null, accent, 0L, FontWeight.BOLD, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer, 1573248, 0, 131002);
            Spacer.place(composer, Modifiers.height(modifier, 12.0f));
            // The badge is a 96 by 96 area clipped to CornerShapes.roundedShape and filled with
            // gold at 0.18 alpha. It is a centred box whose only child is the badge text in
            // titleStyle.
            Modifier badge = Backgrounds.colorBackground(ShapeModifiers.clip(Modifiers.size(modifier, 96.0f), CornerShapes.roundedShape), ColorValue.withAlpha(0.18f, accent), rectangle);
            LayoutPolicy boxPolicy2 = LayoutPolicies.boxPolicy(center, false);
            int keyHash3 = Long.hashCode(composer.T);
            LocalValues localMap3 = composer.l();
            Modifier materialized3 = ComposeUtils.materialize(composer, badge);
            composer.Z();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.i0();
            }
            ComposerUtils.set(composer, setPolicy, boxPolicy2);
            ComposerUtils.set(composer, setLocals, localMap3);
            ComposerUtils.applyKeyHash(keyHash3, composer, setKeyHash, composer, applyDeferred);
            ComposerUtils.set(composer, setModifier, materialized3);
            // achievement.badge goes straight to Text, so it is shown exactly as stored. title and
            // description, by contrast, are resource ids resolved through UiResources.string
            // below.
            TextComposables.Text(achievement.badge, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((AppTypography) composer.j(typography)).titleStyle, composer, 0, 0, 131070);
            composer.p(true);
            Spacer.place(composer, Modifiers.height(modifier, 12.0f));
            String title = UiResources.string(achievement.title, composer);
            TypographyHolder titleStyle = ((AppTypography) composer.j(typography)).titleStyle;
            FontWeight titleWeight = FontWeight.BOLD;
            TextComposables.Text(title, null, ((Palette) composer.j(colors)).titleText, 0L, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131002);
            String description = UiResources.string(achievement.description, composer);
            TypographyHolder bodyStyle = ((AppTypography) composer.j(typography)).body;
            long secondary = ((Palette) composer.j(colors)).mutedText;
            // The description sits 4 below the title in mutedText and bodyStyle and is given
            // TextAlignment(3). The title above it uses bold titleStyle in titleText.
            TextComposables.Text(description, IconSet.paddingAll(modifier, 0.0f, 4.0f, 0.0f, 0.0f, 13), secondary, 0L, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, bodyStyle, composer, 48, 0, 130040);
            composer.p(true);
            composer.p(true);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart lambda re-enters with the same achievement and changed | 1. Bit 0 is
        // therefore set on the re-run, and composer.O receives dirty & 1 = 1.
        RestartScope scope = composer.r();
        if (scope != null) {
            scope.updateScope((Function2<Composer, Integer, Unit>) (c, f) -> {
                AchievementContent(achievement, c, changed | 1);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Draws one stage node of the map. Above it is a 30-high area that holds a gold bar when
     * current, then a 74 circle coloured by stageState, showing the number or a lock, then a row
     * of three stars. onClick is attached to the circle only.
     */
    public static final void LessonStageItem(int number, int stars, StageState stageState, boolean current, Function0 onClick, Composer composer, int changed) {
        composer.X(522909652);
        // Each parameter takes a two-bit slot: number 4/2, stars 32/16, stageState 256/128,
        // current 2048/1024 and onClick 16384/8192. stageState is compared by ordinal, so the same
        // enum constant always reads as unchanged. The mask 9363 is bit 0 plus every slot's low
        // bit, and it equals 9362 only when all five slots read unchanged.
        int dirty = changed | (composer.d(number) ? 4 : 2) | (composer.d(stars) ? 32 : 16) | (composer.d(stageState.ordinal()) ? 256 : 128) | (composer.g(current) ? 2048 : 1024) | (composer.h(onClick) ? 16384 : 8192);
        if (composer.O(dirty & 1, (dirty & 9363) != 9362)) {
            float restingScale = 1.0f;
            // Without animation the pulse rests at its initial value.
            ComposeState pulse = ComposeState.mutableStateOf(1.0f);
            int ordinal = stageState.ordinal();
            long fillColor;
            // An ordinal outside the three handled values closes its group and then stops through
            // Errors.noWhenBranch(). The border lookup below does the same.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        composer.W(5017621);
                        composer.p(false);
                        Errors.noWhenBranch();
                        return;
                    }
                    composer.W(5022172);
                    composer.p(false);
                    fillColor = LessonsUi.DONE_COLOR;
                } else {
                    composer.W(5021021);
                    composer.p(false);
                    fillColor = ColorBox.gold;
                }
            } else {
                composer.W(5019678);
                fillColor = ((Palette) composer.j(PaletteLocals.LOCAL)).background;
                composer.p(false);
            }
            int ordinal2 = stageState.ordinal();
            long borderColor;
            if (ordinal2 != 0) {
                if (ordinal2 != 1) {
                    if (ordinal2 != 2) {
                        composer.W(5023580);
                        composer.p(false);
                        Errors.noWhenBranch();
                        return;
                    }
                    composer.W(5029991);
                    composer.p(false);
                    borderColor = ColorValue.withAlpha(0.72f, ColorValue.WHITE);
                } else {
                    composer.W(5028135);
                    composer.p(false);
                    borderColor = ColorValue.withAlpha(0.92f, ColorValue.WHITE);
                }
            } else {
                composer.W(5026119);
                borderColor = ColorValue.withAlpha(0.36f, ((Palette) composer.j(PaletteLocals.LOCAL)).mutedText);
                composer.p(false);
            }
            Object centerHorizontally = Alignments.CenterHorizontally;
            Object verticalArrangement = Arrangements.Top;
            // The node is a centred column made of four parts: the 30-high highlight area, the
            // circle, a 22 gap, and the star row.
            MeasurePolicyHolder columnPolicy = RowPolicies.columnPolicy(verticalArrangement, centerHorizontally, composer, 48);
            int keyHash = Long.hashCode(composer.T);
            LocalValues localMap = composer.l();
            Modifier modifier = Modifier.INSTANCE;
            Modifier materialized = ComposeUtils.materialize(composer, modifier);
            NodeFactory constructor = NodeSetters.Constructor;
            composer.Z();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.i0();
            }
            NodeSetter setPolicy = NodeSetters.SetMeasurePolicy;
            ComposerUtils.set(composer, setPolicy, columnPolicy);
            NodeSetter setLocals = NodeSetters.SetLocals;
            ComposerUtils.set(composer, setLocals, localMap);
            NodeSetter setKeyHash = NodeSetters.SetCompositeKeyHash;
            ComposerUtils.setInt(composer, Integer.valueOf(keyHash), setKeyHash);
            NodeInit applyDeferred = NodeSetters.Init;
            ComposerUtils.init(composer, applyDeferred);
            NodeSetter setModifier = NodeSetters.SetModifier;
            ComposerUtils.set(composer, setModifier, materialized);
            // The 30-high box is present for every node, with or without the highlight. This keeps
            // all circles at the same vertical position, so current and non-current nodes line up
            // across a row.
            Modifier bubbleArea = Modifiers.height(modifier, 30.0f);
            Object center = Alignments.Center;
            LayoutPolicy boxPolicy = LayoutPolicies.boxPolicy(center, false);
            int keyHash2 = Long.hashCode(composer.T);
            LocalValues localMap2 = composer.l();
            Modifier materialized2 = ComposeUtils.materialize(composer, bubbleArea);
            composer.Z();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.i0();
            }
            ComposerUtils.set(composer, setPolicy, boxPolicy);
            ComposerUtils.set(composer, setLocals, localMap2);
            ComposerUtils.applyKeyHash(keyHash2, composer, setKeyHash, composer, applyDeferred);
            ComposerUtils.set(composer, setModifier, materialized2);
            if (current) {
                composer.W(782675733);
                // The current stage's highlight ring: a surface with nothing to show in the tree.
                LayoutPolicies.box(Backgrounds.colorBackground(Modifier.INSTANCE, ColorBox.gold, CornerShapes.rounded(8.0f)), composer, 0);
            } else {
                composer.W(757055690);
            }
            composer.p(false);
            composer.p(true);
            // Only the current node takes the pulse value. Other nodes stay at restingScale 1.0,
            // and because pulse holds 1.0 both cases currently give the same size.
            float scale = current ? ((Number) pulse.getValue()).floatValue() : restingScale;
            // Size comes after scale in the chain, so scale changes only how large the 74 circle
            // is drawn, not the space it takes. AVAILABLE nodes also get
            // ModifierFactory.clip(modifier, 6, CornerShapes.roundedShape, 28) chained after the
            // size.
            Modifier sized = Modifiers.size(Modifiers.scale(modifier, scale, scale), 74.0f).then(stageState == StageState.AVAILABLE ? ModifierFactory.clip(modifier, 6.0f, CornerShapes.roundedShape, 28) : modifier);
            RoundedShape circle = CornerShapes.roundedShape;
            // The fill is drawn inside the circular clip. The border is then added with the same
            // circle shape, so its outline matches the clipped edge.
            Modifier filled = Backgrounds.colorBackground(ShapeModifiers.clip(sized, circle), fillColor, KitsScreenState.rectangleShape);
            StageState locked = StageState.LOCKED;
            // Locked stages get a 3 border width instead of 4, and false is passed to withSemanticsModifier
            // together with onClick.
            Modifier clickable = AppUiUtils.withSemanticsModifier(ShapeModifiers.border(filled, stageState == locked ? 3.0f : 4.0f, borderColor, circle), stageState != locked, null, onClick, 14);
            LayoutPolicy boxPolicy2 = LayoutPolicies.boxPolicy(center, false);
            int keyHash3 = Long.hashCode(composer.T);
            LocalValues localMap3 = composer.l();
            Modifier materialized3 = ComposeUtils.materialize(composer, clickable);
            composer.Z();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.i0();
            }
            ComposerUtils.set(composer, setPolicy, boxPolicy2);
            ComposerUtils.set(composer, setLocals, localMap3);
            ComposerUtils.applyKeyHash(keyHash3, composer, setKeyHash, composer, applyDeferred);
            ComposerUtils.set(composer, setModifier, materialized3);
            // Locked nodes show the number in titleText labelStyle above a 24 lock icon. The
            // icon's description is lessons_stage_locked_cd formatted with that number. Other
            // nodes show only the number, in black headline style.
            if (stageState == locked) {
                composer.W(590390546);
                MeasurePolicyHolder lockedPolicy = RowPolicies.columnPolicy(verticalArrangement, centerHorizontally, composer, 48);
                int keyHash4 = Long.hashCode(composer.T);
                LocalValues localMap4 = composer.l();
                Modifier materialized4 = ComposeUtils.materialize(composer, modifier);
                composer.Z();
                if (composer.S) {
                    composer.k(constructor);
                } else {
                    composer.i0();
                }
                ComposerUtils.set(composer, setPolicy, lockedPolicy);
                ComposerUtils.set(composer, setLocals, localMap4);
                ComposerUtils.applyKeyHash(keyHash4, composer, setKeyHash, composer, applyDeferred);
                ComposerUtils.set(composer, setModifier, materialized4);
                // The label is the caller's number as text. StageColumns passes a 1-based
                // position, so the fifth stage shows 5.
                String label = String.valueOf(number);
                TypographyHolder labelStyle = ((AppTypography) composer.j(LocalTypography.key)).labelStyle;
                CompositionKey colors = PaletteLocals.LOCAL;
                TextComposables.Text(label, null, ((Palette) composer.j(colors)).titleText, 0L, FontWeight.BOLD, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer, 1572864, 0, 131002);
                VectorIcon lockIcon = MoreIcons.lock();
                String lockedDescription = UiResources.formattedString(R.string.lessons_stage_locked_cd, new Object[]{Integer.valueOf(number)}, composer);
                long secondary = ((Palette) composer.j(colors)).mutedText;
                Icon.draw(lockIcon, lockedDescription, Modifiers.size(modifier, 24.0f), secondary, composer, 384, 0);
                composer.p(true);
                composer.p(false);
            } else {
                composer.W(591095331);
                String label = String.valueOf(number);
                TypographyHolder labelStyle = ((AppTypography) composer.j(LocalTypography.key)).headline;
                TextComposables.Text(label, null, ColorValue.BLACK, 0L, FontWeight.BOLD, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer, 1573248, 0, 131002);
                composer.p(false);
            }
            composer.p(true);
            Spacer.place(composer, Modifiers.height(modifier, 22.0f));
            // The stars sit 22 below the circle in a row with 2 between items, aligned to the top.
            MeasurePolicyHolder rowPolicy = RowPolicies.rowPolicy(new SpacedArrangement(2.0f, true, new LayoutBounds(1)), Alignments.Top, composer, 6);
            int keyHash5 = Long.hashCode(composer.T);
            LocalValues localMap5 = composer.l();
            Modifier materialized5 = ComposeUtils.materialize(composer, modifier);
            composer.Z();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.i0();
            }
            ComposerUtils.set(composer, setPolicy, rowPolicy);
            ComposerUtils.set(composer, setLocals, localMap5);
            ComposerUtils.applyKeyHash(keyHash5, composer, setKeyHash, composer, applyDeferred);
            ComposerUtils.set(composer, setModifier, materialized5);
            composer.W(2066049120);
            // There are always three star slots. The first stars of them use ColorBox.gold and the rest
            // use ColorValue.withAlpha(0.4f, colors.s). For example, stars = 2 lights two of them, values above 3
            // light all three, and 0 or below lights none.
            for (int star = 0; star < 3; star++) {
                VectorIcon starIcon = IconsKt.featureIcon();
                long starColor;
                if (star < stars) {
                    composer.W(675732019);
                    composer.p(false);
                    starColor = ColorBox.gold;
                } else {
                    composer.W(675734525);
                    starColor = ColorValue.withAlpha(0.4f, ((Palette) composer.j(PaletteLocals.LOCAL)).mutedText);
                    composer.p(false);
                }
                // The star icons carry no content description, so only the circle's label and lock
                // description describe the node.
                Icon.draw(starIcon, null, Modifiers.size(modifier, 17.0f), starColor, composer, 432, 0);
            }
            composer.p(false);
            composer.p(true);
            composer.p(true);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart re-invokes the method with the same five values and changed | 1.
        RestartScope scope = composer.r();
        if (scope != null) {
            scope.updateScope((Function2<Composer, Integer, Unit>) (c, f) -> {
                LessonStageItem(number, stars, stageState, current, onClick, c, changed | 1);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Top bar of the lessons screen. One row holds the back button, the world label, a spacer, the
     * streak and goal chips, the trophy button, the rank chip and the store chip. An alert is
     * shown beneath the row while the remembered infoDialog holds a value, and the streak and goal
     * chip callbacks are built with that state.
     */
    public static final void LessonsHud(Navigator navigator, int progress, int coins, int streak, int dailyGoal, int world, Composer composer, int changed) {
        composer.X(-1501304653);
        int dirty;
        // A slot is compared only when the caller left its bits at 0. Bits the caller already set
        // are used as given. For example, LessonsScreen passes dirtyDefaults & 14 for navigator,
        // so changed & 6 = 4 keeps navigator marked as changed without calling composer.h.
        if ((changed & 6) == 0) {
            dirty = (composer.h(navigator) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.d(progress) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.d(coins) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.d(streak) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.d(dailyGoal) ? 16384 : 8192;
        }
        // world takes the top slot, 131072 or 65536. The mask 74899 is bit 0 plus the low bit of
        // all six slots, so the comparison with 74898 is true only when every input reads
        // unchanged and bit 0 is clear.
        int dirtyAll = (196608 & changed) == 0 ? dirty | (composer.d(world) ? 131072 : 65536) : dirty;
        if (composer.O(dirtyAll & 1, (dirtyAll & 74899) != 74898)) {
            SharedPreferences preferences = PlayerProgress.prefs;
            // Each rank level spans 100 progress points, starting at level 1. Progress 250 gives
            // level 3 with 50 into it, and progress 99 gives level 1 with 99. LevelRank.fromLevel
            // turns the level into the rank that RanksRow displays.
            int rankLevel = progress / 100 + 1;
            int rankProgress = progress % 100;
            LevelRank rank = LevelRank.fromLevel(rankLevel);
            Object remembered = composer.L();
            Object empty = Composer.EMPTY;
            if (remembered == empty) {
                // infoDialog starts as null and is remembered without keys, so it survives every
                // recomposition of the HUD. Its value alone decides whether the alert at the end
                // is composed.
                remembered = ComposeState.mutableStateOf(null);
                composer.f0(remembered);
            }
            ComposeState infoDialog = (ComposeState) remembered;
            Modifier modifier = Modifier.INSTANCE;
            Modifier fullWidth = Modifiers.fillMaxWidth(modifier, 1.0f);
            CompositionKey colors = PaletteLocals.LOCAL;
            // The HUD is a full-width column in the surface colour, padded 12 horizontally and 8
            // vertically. Its single top row holds every button and chip.
            Modifier headerModifier = Modifiers.paddingHv(Backgrounds.colorBackground(fullWidth, ((Palette) composer.j(colors)).surface, KitsScreenState.rectangleShape), 12.0f, 8.0f);
            MeasurePolicyHolder columnPolicy = RowPolicies.columnPolicy(Arrangements.Top, Alignments.Start, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            LocalValues localMap = composer.l();
            Modifier materialized = ComposeUtils.materialize(composer, headerModifier);
            NodeFactory constructor = NodeSetters.Constructor;
            composer.Z();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.i0();
            }
            NodeSetter setPolicy = NodeSetters.SetMeasurePolicy;
            ComposerUtils.set(composer, setPolicy, columnPolicy);
            NodeSetter setLocals = NodeSetters.SetLocals;
            ComposerUtils.set(composer, setLocals, localMap);
            NodeSetter setKeyHash = NodeSetters.SetCompositeKeyHash;
            ComposerUtils.setInt(composer, Integer.valueOf(keyHash), setKeyHash);
            NodeInit applyDeferred = NodeSetters.Init;
            ComposerUtils.init(composer, applyDeferred);
            NodeSetter setModifier = NodeSetters.SetModifier;
            ComposerUtils.set(composer, setModifier, materialized);
            VerticalAlignment centerVertically = Alignments.CenterVertically;
            Modifier topRow = Modifiers.fillMaxWidth(modifier, 1.0f);
            HorizontalArrangement horizontalArrangement = Arrangements.Start;
            MeasurePolicyHolder rowPolicy = RowPolicies.rowPolicy(horizontalArrangement, centerVertically, composer, 48);
            int keyHash2 = Long.hashCode(composer.T);
            LocalValues localMap2 = composer.l();
            Modifier materialized2 = ComposeUtils.materialize(composer, topRow);
            composer.Z();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.i0();
            }
            ComposerUtils.set(composer, setPolicy, rowPolicy);
            ComposerUtils.set(composer, setLocals, localMap2);
            ComposerUtils.applyKeyHash(keyHash2, composer, setKeyHash, composer, applyDeferred);
            ComposerUtils.set(composer, setModifier, materialized2);
            // The back action is NavigationAction(navigator, 10). It and the trophy, rank and
            // store actions below are all rebuilt when composer.h(navigator) reports a different
            // navigator, so none of them keeps a previous one.
            boolean navigatorChanged = composer.h(navigator);
            Object onBack = composer.L();
            if (navigatorChanged || onBack == empty) {
                onBack = new NavigationAction(navigator, 10);
                composer.f0(onBack);
            }
            ModifierExtensions.iconButton((Function0) onBack, null, false, null, null, KitsUiParts.BACK_BUTTON_CONTENT, composer, 1572864, 62);
            // The world label is lessons_world_hud formatted with the world number, drawn bold in
            // HIGHLIGHT_COLOR using labelStyle.
            String worldLabel = UiResources.formattedString(R.string.lessons_world_hud, new Object[]{Integer.valueOf(world)}, composer);
            CompositionKey typography = LocalTypography.key;
            TypographyHolder worldStyle = ((AppTypography) composer.j(typography)).labelStyle;
            FontWeight weight = FontWeight.BOLD;
            long highlight = LessonsUi.HIGHLIGHT_COLOR;
            TextComposables.Text(worldLabel, IconSet.paddingAll(modifier, 4.0f, 0.0f, 0.0f, 0.0f, 14), highlight, 0L, weight, 0L, null, null, 0L, 0, false, 0, 0, worldStyle, composer, 1573296, 0, 131000);
            // An empty box with weight 1 takes all remaining width. This pushes the streak chip
            // and everything after it to the end of the row.
            LayoutPolicies.box(new ImageWeight(1.0f, true), composer, 0);
            // Streak styling switches at 1. With a streak, the icon uses LessonsUi.STREAK_COLOR and the text uses
            // colors.q. At 0, both use colors.s.
            boolean hasStreak = streak > 0;
            // streakTextColor starts as mutedText and is chosen for the icon before the hasStreak
            // branch below replaces it with titleText. That ordering is why the icon and the text
            // can differ.
            long streakTextColor = ((Palette) composer.j(colors)).mutedText;
            Modifier streakChip = ShapeModifiers.clip(modifier, CornerShapes.rounded(16.0f));
            Object onStreakClick = composer.L();
            // The streak callback has only the first-use check. That is enough because infoDialog
            // is the same remembered state on every pass, so InfoDialogAction(infoDialog, 29)
            // never needs rebuilding.
            if (onStreakClick == empty) {
                onStreakClick = new LessonsActions.InfoDialogAction(infoDialog, 29);
                composer.f0(onStreakClick);
            }
            // Chip order: clip to the rounded 16 shape, pass onClick through
            // withSemanticsModifier, then pad 6 by 4 inside, so the padding lies within the
            // clicked area.
            Modifier streakModifier = Modifiers.paddingHv(AppUiUtils.withSemanticsModifier(streakChip, false, null, (Function0) onStreakClick, 15), 6.0f, 4.0f);
            MeasurePolicyHolder streakPolicy = RowPolicies.rowPolicy(horizontalArrangement, centerVertically, composer, 48);
            int keyHash3 = Long.hashCode(composer.T);
            LocalValues localMap3 = composer.l();
            Modifier materialized3 = ComposeUtils.materialize(composer, streakModifier);
            composer.Z();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.i0();
            }
            ComposerUtils.set(composer, setPolicy, streakPolicy);
            ComposerUtils.set(composer, setLocals, localMap3);
            ComposerUtils.applyKeyHash(keyHash3, composer, setKeyHash, composer, applyDeferred);
            ComposerUtils.set(composer, setModifier, materialized3);
            VectorIcon streakIcon = new VectorIcon("Filled.LocalFireDepartment");
            String streakDescription = UiResources.string(R.string.lessons_streak_cd, composer);
            long streakIconColor = hasStreak ? LessonsUi.STREAK_COLOR : streakTextColor;
            Icon.draw(streakIcon, streakDescription, Modifiers.size(modifier, 20.0f), streakIconColor, composer, 384, 0);
            // The leading space separates the count from the fire icon, so a streak of 7 shows as
            // " 7" next to it.
            String streakLabel = " " + streak;
            TypographyHolder streakStyle = ((AppTypography) composer.j(typography)).labelStyle;
            if (hasStreak) {
                composer.W(-859955462);
                streakTextColor = ((Palette) composer.j(colors)).titleText;
                composer.p(false);
            } else {
                composer.W(-859954975);
                composer.p(false);
            }
            TextComposables.Text(streakLabel, null, streakTextColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, streakStyle, composer, 0, 0, 131066);
            composer.p(true);
            // A goal count of 3 or more switches to the highlight color and adds the CheckCircle icon.
            // The number shown is capped at 3, so a count of 5 displays as 3.
            boolean goalReached = dailyGoal >= 3;
            long goalColor;
            if (goalReached) {
                composer.W(2094767548);
                composer.p(false);
                goalColor = highlight;
            } else {
                composer.W(2094769046);
                goalColor = ((Palette) composer.j(colors)).titleText;
                composer.p(false);
            }
            Modifier goalChip = ShapeModifiers.clip(modifier, CornerShapes.rounded(16.0f));
            Object onGoalClick = composer.L();
            if (onGoalClick == empty) {
                // The goal chip's action, LessonsStateAction(infoDialog, 0), is built once for the
                // same reason as the streak callback, since it also captures only the remembered
                // infoDialog.
                onGoalClick = new LessonsStateAction(infoDialog, 0);
                composer.f0(onGoalClick);
            }
            Modifier goalModifier = Modifiers.paddingHv(AppUiUtils.withSemanticsModifier(goalChip, false, null, (Function0) onGoalClick, 15), 6.0f, 4.0f);
            MeasurePolicyHolder goalPolicy = RowPolicies.rowPolicy(horizontalArrangement, centerVertically, composer, 48);
            int keyHash4 = Long.hashCode(composer.T);
            LocalValues localMap4 = composer.l();
            Modifier materialized4 = ComposeUtils.materialize(composer, goalModifier);
            composer.Z();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.i0();
            }
            ComposerUtils.set(composer, setPolicy, goalPolicy);
            ComposerUtils.set(composer, setLocals, localMap4);
            ComposerUtils.applyKeyHash(keyHash4, composer, setKeyHash, composer, applyDeferred);
            ComposerUtils.set(composer, setModifier, materialized4);
            VectorIcon trackChangesIcon = LessonsUi.cachedIcon;
            // The icon is built once and kept in LessonsUi.cachedIcon, and every later composition reuses it.
            if (trackChangesIcon == null) {
                ImageVectorBuilder builder = new ImageVectorBuilder("Filled.TrackChanges", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = PathConstants.defaultFillType;
                SolidFill fill = new SolidFill(ColorBox.black);
                PathCommands path = new PathCommands(3);
                path.J(19.07f, 4.93f);
                path.I(-1.41f, 1.41f);
                path.n(19.1f, 7.79f, 20.0f, 9.79f, 20.0f, 12.0f);
                path.r(0.0f, 4.42f, -3.58f, 8.0f, -8.0f, 8.0f);
                path.P(-8.0f, -3.58f, -8.0f, -8.0f);
                path.r(0.0f, -4.08f, 3.05f, -7.44f, 7.0f, -7.93f);
                path.U(2.02f);
                path.n(8.16f, 6.57f, 6.0f, 9.03f, 6.0f, 12.0f);
                path.r(0.0f, 3.31f, 2.69f, 6.0f, 6.0f, 6.0f);
                path.P(6.0f, -2.69f, 6.0f, -6.0f);
                path.r(0.0f, -1.66f, -0.67f, -3.16f, -1.76f, -4.24f);
                path.I(-1.41f, 1.41f);
                path.n(15.55f, 9.9f, 16.0f, 10.9f, 16.0f, 12.0f);
                path.r(0.0f, 2.21f, -1.79f, 4.0f, -4.0f, 4.0f);
                path.P(-4.0f, -1.79f, -4.0f, -4.0f);
                path.r(0.0f, -1.86f, 1.28f, -3.41f, 3.0f, -3.86f);
                path.U(2.14f);
                path.r(-0.6f, 0.35f, -1.0f, 0.98f, -1.0f, 1.72f);
                path.r(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                path.P(2.0f, -0.9f, 2.0f, -2.0f);
                path.r(0.0f, -0.74f, -0.4f, -1.38f, -1.0f, -1.72f);
                path.T(2.0f);
                path.F(-1.0f);
                path.n(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                path.P(4.48f, 10.0f, 10.0f, 10.0f);
                path.P(10.0f, -4.48f, 10.0f, -10.0f);
                path.r(0.0f, -2.76f, -1.12f, -5.26f, -2.93f, -7.07f);
                path.g();
                ImageVectorBuilder.addPath(builder, path.nodes, fill);
                trackChangesIcon = builder.b();
                LessonsUi.cachedIcon = trackChangesIcon;
            }
            // The icon and the count text share goalColor, so both switch to HIGHLIGHT_COLOR
            // together once dailyGoal reaches 3. The check icon is added only in that same case.
            Icon.draw(trackChangesIcon, UiResources.string(R.string.lessons_daily_goal_cd, composer), Modifiers.size(modifier, 20.0f), goalColor, composer, 384, 0);
            // The text reads " n/3" with n equal to dailyGoal capped at 3. dailyGoal 2 gives "
            // 2/3", and 4 gives " 3/3".
            TextComposables.Text(" " + (dailyGoal <= 3 ? dailyGoal : 3) + "/3", null, goalColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((AppTypography) composer.j(typography)).labelStyle, composer, 0, 0, 131066);
            if (goalReached) {
                composer.W(-1834127698);
                Icon.draw(new VectorIcon("Filled.CheckCircle"), null, Modifiers.size(modifier, 18.0f), highlight, composer, 3504, 0);
            } else {
                composer.W(-1846572710);
            }
            composer.p(false);
            composer.p(true);
            boolean navigatorChanged2 = composer.h(navigator);
            Object onSettings = composer.L();
            if (navigatorChanged2 || onSettings == empty) {
                onSettings = new NavigationAction(navigator, 11);
                composer.f0(onSettings);
            }
            // This button uses NavigationAction(navigator, 11) with TROPHY_CONTENT as its content.
            // A 6-wide gap follows it before the rank chip.
            ModifierExtensions.iconButton((Function0) onSettings, null, false, null, null, LessonsActions.TROPHY_CONTENT, composer, 1572864, 62);
            Spacer.place(composer, Modifiers.width(modifier, 6.0f));
            boolean navigatorChanged3 = composer.h(navigator);
            Object onRanks = composer.L();
            if (navigatorChanged3 || onRanks == empty) {
                onRanks = new NavigationAction(navigator, 12);
                composer.f0(onRanks);
            }
            // RanksRow receives the rank and the remainder within the level, which is 0 to 99 for
            // non-negative progress. It draws that remainder over 100 as the bar, so 50 fills
            // half.
            RanksRow(rank, rankProgress, (Function0) onRanks, composer, 0);
            Spacer.place(composer, Modifiers.width(modifier, 8.0f));
            boolean navigatorChanged4 = composer.h(navigator);
            Object onStore = composer.L();
            if (navigatorChanged4 || onStore == empty) {
                onStore = new NavigationAction(navigator, 13);
                composer.f0(onStore);
            }
            // (dirtyAll >> 6) & 14 moves the coins slot from bits 7 to 8 down to StoreHeader's
            // first slot at bits 1 to 2, so 256 >> 6 = 4 means changed and 128 >> 6 = 2 means
            // same. With those bits set, StoreHeader skips its own composer.d(coins).
            StoreHeader(coins, (Function0) onStore, composer, (dirtyAll >> 6) & 14);
            composer.p(true);
            // The alert is composed only while infoDialog holds an InfoDialog. Its dismiss action,
            // LessonsStateAction(infoDialog, 1), is built once. Its button content takes
            // infoDialog, and its two text slots take InfoDialogText with the current info and 0
            // or 1.
            LessonsActions.InfoDialog info = (LessonsActions.InfoDialog) infoDialog.getValue();
            if (info == null) {
                composer.W(-1228665182);
            } else {
                composer.W(-1228665181);
                Object onDismiss = composer.L();
                if (onDismiss == empty) {
                    onDismiss = new LessonsStateAction(infoDialog, 1);
                    composer.f0(onDismiss);
                }
                Dialogs.alertDialog((Function0) onDismiss, Composables.rememberContent(-747688063, new LessonsActions.InfoDialogButton(infoDialog), composer), null, null,
                        Composables.rememberContent(-1950487555, new LessonsActions.InfoDialogText(info, 0), composer), Composables.rememberContent(-1177445604, new LessonsActions.InfoDialogText(info, 1), composer), null, 0L,
                        0L, 0L, 0L, null, composer, 1769526, 16284);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.r();
        if (scope != null) {
            scope.updateScope((Function2<Composer, Integer, Unit>) (c, f) -> {
                LessonsHud(navigator, progress, coins, streak, dailyGoal, world, c, changed | 1);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Entry point of the lessons map. It resolves the view model and collects the screen and
     * progress flows. It then draws the HUD followed by a loading, error or stage-list body, with
     * the achievement overlay drawn over everything.
     */
    public static final void LessonsScreen(Navigator navigator, SessionViewModel viewModel, Composer composer, int changed) {
        Object center = Alignments.Center;
        // navigator.getClass() throws NullPointerException on a null navigator before any composer
        // call is made.
        navigator.getClass();
        composer.X(477539616);
        // The viewModel slot is forced to 16 instead of being compared, so only bit 0 and
        // navigator decide the skip. (dirty & 19) != 18 is false when bit 0 is clear and navigator
        // reads unchanged as 2.
        int dirty = changed | (composer.h(navigator) ? 4 : 2) | 16;
        SessionViewModel model;
        if (composer.O(dirty & 1, (dirty & 19) != 18)) {
            composer.T();
            int dirtyDefaults;
            // The passed viewModel is used only when bit 0 of changed is set and composer.y() is
            // false. Otherwise an SessionViewModel is fetched from the nearest ViewModelStoreOwner. Without an
            // owner, the message goes to Logger.illegalState and nothing is drawn.
            if ((changed & 1) != 0 && !composer.y()) {
                composer.skipToGroupEnd();
                // Clearing 112 removes the viewModel slot from the flags passed on. Only the
                // navigator bits, through dirtyDefaults & 14, reach LessonsHud.
                dirtyDefaults = dirty & ~112;
                model = viewModel;
            } else {
                ViewModelStoreOwner owner = ViewModelUtils.current(composer);
                if (owner == null) {
                    Logger.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                // Owners that implement ExtrasOwner supply their own creation extras, and any
                // other owner gets CreationData.EMPTY.
                CreationData extras = owner instanceof ExtrasOwner ? ((ExtrasOwner) owner).extras() : CreationData.EMPTY;
                model = (SessionViewModel) ViewModels.viewModel(JvmClassMappingKt.getKotlinClass(SessionViewModel.class), owner, null, extras, composer);
                dirtyDefaults = dirty & ~112;
            }
            composer.q();
            // Six flows are turned into states: the view model's uiState, plus the stars, xp,
            // coins, streak and lessons-today flows from PlayerProgress. Each value read below
            // comes from one of these states.
            ComposeState uiState = PlayIcons.collectState(model.uiState, composer);
            ComposeState completions = PlayIcons.collectState(PlayerProgress.starsFlow, composer);
            ComposeState progressState = PlayIcons.collectState(PlayerProgress.xpFlow, composer);
            ComposeState coinsState = PlayIcons.collectState(PlayerProgress.coinsFlow, composer);
            ComposeState streakState = PlayIcons.collectState(PlayerProgress.streakFlow, composer);
            ComposeState dailyGoalState = PlayIcons.collectState(PlayerProgress.lessonsTodayFlow, composer);
            Object remembered = composer.L();
            Object empty = Composer.EMPTY;
            if (remembered == empty) {
                remembered = ComposeState.mutableStateOf(null);
                composer.f0(remembered);
            }
            ComposeState achievement = (ComposeState) remembered;
            // The popup effect is launched with Unit as its key, so it starts once when the screen
            // enters and recomposition does not restart it. It gets the remembered achievement
            // state that the overlay at the end reads.
            Object effect = composer.L();
            if (effect == empty) {
                effect = new LessonsActions.AchievementPopupEffect(achievement);
                composer.f0(effect);
            }
            ComposerUtils.launchedEffect(composer, (Function2) effect, Unit.INSTANCE);
            Object rememberedRow = composer.L();
            if (rememberedRow == empty) {
                // visibleRow starts at 1, so the HUD shows world 1 until StageList reports a row
                // through RowChanged.
                rememberedRow = ComposeState.mutableStateOf(1);
                composer.f0(rememberedRow);
            }
            ComposeState visibleRow = (ComposeState) rememberedRow;
            Modifier fillMaxSize = Modifier.INSTANCE;
            // The outer box fills the screen, aligned TopStart. It holds the main column first and
            // the achievement overlay last.
            LayoutPolicy boxPolicy = LayoutPolicies.boxPolicy(Alignments.TopStart, false);
            int keyHash = Long.hashCode(composer.T);
            LocalValues localMap = composer.l();
            Modifier materialized = ComposeUtils.materialize(composer, fillMaxSize);
            NodeFactory constructor = NodeSetters.Constructor;
            composer.Z();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.i0();
            }
            NodeSetter setPolicy = NodeSetters.SetMeasurePolicy;
            ComposerUtils.set(composer, setPolicy, boxPolicy);
            NodeSetter setLocals = NodeSetters.SetLocals;
            ComposerUtils.set(composer, setLocals, localMap);
            NodeSetter setKeyHash = NodeSetters.SetCompositeKeyHash;
            ComposerUtils.setInt(composer, Integer.valueOf(keyHash), setKeyHash);
            NodeInit applyDeferred = NodeSetters.Init;
            ComposerUtils.init(composer, applyDeferred);
            NodeSetter setModifier = NodeSetters.SetModifier;
            ComposerUtils.set(composer, setModifier, materialized);
            Object verticalArrangement = Arrangements.Top;
            MeasurePolicyHolder columnPolicy = RowPolicies.columnPolicy(verticalArrangement, Alignments.Start, composer, 0);
            int keyHash2 = Long.hashCode(composer.T);
            LocalValues localMap2 = composer.l();
            Modifier materialized2 = ComposeUtils.materialize(composer, fillMaxSize);
            composer.Z();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.i0();
            }
            ComposerUtils.set(composer, setPolicy, columnPolicy);
            ComposerUtils.set(composer, setLocals, localMap2);
            ComposerUtils.applyKeyHash(keyHash2, composer, setKeyHash, composer, applyDeferred);
            ComposerUtils.set(composer, setModifier, materialized2);
            // The HUD values are read from the collected states just before LessonsHud, inside the
            // column, so the HUD always sits above whichever body follows.
            int progress = ((Number) progressState.getValue()).intValue();
            int coins = ((Number) coinsState.getValue()).intValue();
            int streak = ((Number) streakState.getValue()).intValue();
            int dailyGoal = ((Number) dailyGoalState.getValue()).intValue();
            // The world number comes from visibleRow, which is given to StageList's onRowChanged
            // as LessonsActions.RowChanged(visibleRow).
            int world = ((Number) visibleRow.getValue()).intValue();
            LessonsHud(navigator, progress, coins, streak, dailyGoal, world, composer, dirtyDefaults & 14);
            // The body depends on the uiState value. StagesLoading gives a centred circular
            // spinner in a box that fills the remaining space.
            StagesState state = (StagesState) uiState.getValue();
            if (state instanceof StagesLoading) {
                composer.W(-1679932271);
                LayoutPolicy loadingPolicy = LayoutPolicies.boxPolicy(center, false);
                int keyHash3 = Long.hashCode(composer.T);
                LocalValues localMap3 = composer.l();
                Modifier materialized3 = ComposeUtils.materialize(composer, fillMaxSize);
                composer.Z();
                if (composer.S) {
                    composer.k(constructor);
                } else {
                    composer.i0();
                }
                ComposerUtils.set(composer, setPolicy, loadingPolicy);
                ComposerUtils.set(composer, setLocals, localMap3);
                ComposerUtils.applyKeyHash(keyHash3, composer, setKeyHash, composer, applyDeferred);
                ComposerUtils.set(composer, setModifier, materialized3);
                ProgressIndicators.circular(null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63);
                composer.p(true);
                composer.p(false);
            } else if (state instanceof StagesError) {
                composer.W(-1679927612);
                LayoutPolicy errorPolicy = LayoutPolicies.boxPolicy(center, false);
                int keyHash3 = Long.hashCode(composer.T);
                LocalValues localMap3 = composer.l();
                Modifier materialized3 = ComposeUtils.materialize(composer, fillMaxSize);
                composer.Z();
                if (composer.S) {
                    composer.k(constructor);
                } else {
                    composer.i0();
                }
                ComposerUtils.set(composer, setPolicy, errorPolicy);
                ComposerUtils.set(composer, setLocals, localMap3);
                ComposerUtils.applyKeyHash(keyHash3, composer, setKeyHash, composer, applyDeferred);
                ComposerUtils.set(composer, setModifier, materialized3);
                MeasurePolicyHolder errorColumnPolicy = RowPolicies.columnPolicy(verticalArrangement, Alignments.CenterHorizontally, composer, 48);
                int keyHash4 = Long.hashCode(composer.T);
                LocalValues localMap4 = composer.l();
                Modifier materialized4 = ComposeUtils.materialize(composer, Modifier.INSTANCE);
                composer.Z();
                if (composer.S) {
                    composer.k(constructor);
                } else {
                    composer.i0();
                }
                ComposerUtils.set(composer, setPolicy, errorColumnPolicy);
                ComposerUtils.set(composer, setLocals, localMap4);
                ComposerUtils.applyKeyHash(keyHash4, composer, setKeyHash, composer, applyDeferred);
                ComposerUtils.set(composer, setModifier, materialized4);
                // The error message is shown as given, with TextAlignment(3), above a text button
                // whose action reloads through the view model.
                TextComposables.Text(((StagesError) state).message, null, 0L, 0L, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, null, composer, 0, 0,
                        261118);
                boolean modelChanged = composer.h(model);
                Object onRetry = composer.L();
                if (modelChanged || onRetry == empty) {
                    // Retry calls SessionViewModel.load() through a reference that is rebuilt only when the
                    // model changes.
                    TaskRunnable retry = new TaskRunnable(0, model, SessionViewModel.class, "load", "load()V", 0, 12);
                    composer.f0(retry);
                    onRetry = retry;
                }
                ComposerUtils.textButton((Function0) onRetry, null, false, null, null, null, LessonsActions.RETRY_CONTENT, composer, 805306368, 510);
                composer.p(true);
                composer.p(true);
                composer.p(false);
            } else {
                // Any state other than StagesLoading, StagesError or StagesLoaded closes its group and stops through Errors.noWhenBranch().
                if (!(state instanceof StagesLoaded)) {
                    composer.W(-1679933927);
                    composer.p(false);
                    Errors.noWhenBranch();
                    return;
                }
                composer.W(-537748673);
                // completed maps stage ids to star counts. StageList uses it both to pick each
                // node's state and to light the stars.
                List stages = ((StagesLoaded) state).stages;
                Map completed = (Map) completions.getValue();
                Object onRowChanged = composer.L();
                if (onRowChanged == empty) {
                    onRowChanged = new LessonsActions.RowChanged(visibleRow);
                    composer.f0(onRowChanged);
                }
                Function1 rowCallback = (Function1) onRowChanged;
                // StageClickAction is rebuilt when either the stage list or the navigator changes,
                // so a click always resolves against the current list and navigator.
                boolean clickChanged = composer.h(stages) | composer.h(navigator);
                Object onStageClick = composer.L();
                if (clickChanged || onStageClick == empty) {
                    onStageClick = new StageClickAction(stages, navigator);
                    composer.f0(onStageClick);
                }
                // 384 sets both bits of StageList's onRowChanged slot (128 | 256), so that
                // callback is used as given rather than compared. RowChanged is built once and
                // stays the same object.
                StageList(stages, completed, rowCallback, (Function1) onStageClick, composer, 384);
                composer.p(false);
            }
            composer.p(true);
            // The overlay is added after the column, inside the outer box, so it is drawn on top
            // of the HUD and the body while achievement holds a value.
            Achievement unlocked = (Achievement) achievement.getValue();
            if (unlocked == null) {
                composer.W(-1509151843);
            } else {
                composer.W(-1509151842);
                AchievementContent(unlocked, composer, 0);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.skipToGroupEnd();
            model = viewModel;
        }
        RestartScope scope = composer.r();
        if (scope != null) {
            // RestartLambda receives model, the instance actually used in this pass, not the
            // viewModel argument.
            scope.updateScope(new RestartLambda(changed, 18, navigator, model));
        }
    }

    /**
     * Splits the map into a side panel and a scrolling list. It pairs every stage with its
     * position, chunks the pairs into rows of three and finds the first stage without stars. It
     * passes all of this to a lazy column, and it reports the row derived from the scroll state
     * through onRowChanged.
     */
    public static final void StageList(List stages, Map completions, Function1 onRowChanged, Function1 onStageClick, Composer composer, int changed) {
        composer.X(-1551808574);
        // onRowChanged gets no comparison of its own, so its slot bits come only from changed.
        // With LessonsScreen's 384 it reads as unchanged, which lets (dirty & 1171) == 1170 hold
        // when stages, completions and onStageClick also read unchanged.
        int dirty = changed | (composer.h(stages) ? 4 : 2) | (composer.h(completions) ? 32 : 16) | (composer.h(onStageClick) ? 2048 : 1024);
        RestartScope scope;
        Function2<Composer, Integer, Unit> restart;
        if (composer.O(dirty & 1, (dirty & 1171) != 1170)) {
            // An empty list shows lessons_no_stages in mutedText in a centred box, registers the
            // restart and returns early. No scroll state, rows or row effect are created in that
            // case.
            if (stages.isEmpty()) {
                composer.W(1098955300);
                Modifier fillMaxSize = Modifier.INSTANCE;
                LayoutPolicy boxPolicy = LayoutPolicies.boxPolicy(Alignments.Center, false);
                int keyHash = Long.hashCode(composer.T);
                LocalValues localMap = composer.l();
                Modifier materialized = ComposeUtils.materialize(composer, fillMaxSize);
                NodeFactory constructor = NodeSetters.Constructor;
                composer.Z();
                if (composer.S) {
                    composer.k(constructor);
                } else {
                    composer.i0();
                }
                ComposerUtils.set(composer, NodeSetters.SetMeasurePolicy, boxPolicy);
                ComposerUtils.set(composer, NodeSetters.SetLocals, localMap);
                ComposerUtils.setInt(composer, Integer.valueOf(keyHash), NodeSetters.SetCompositeKeyHash);
                ComposerUtils.init(composer, NodeSetters.Init);
                ComposerUtils.set(composer, NodeSetters.SetModifier, materialized);
                TextComposables.Text(UiResources.string(R.string.lessons_no_stages, composer), null, ((Palette) composer.j(PaletteLocals.LOCAL)).mutedText, 0L, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 0, 0, 262138);
                composer.p(true);
                composer.p(false);
                scope = composer.r();
                if (scope != null) {
                    restart = (c, f) -> {
                        StageList(stages, completions, onRowChanged, onStageClick, c, changed | 1);
                        return Unit.INSTANCE;
                    };
                    scope.updateScope(restart);
                    return;
                }
                return;
            }
            composer.W(1082110272);
            composer.p(false);
            boolean stagesChanged = composer.f(stages);
            Object remembered = composer.L();
            Object empty = Composer.EMPTY;
            // The indexed list is rebuilt only when composer.f(stages) reports a change. Pairing
            // each stage with its position keeps the original numbering after the rows are split,
            // so [A, B, C, D] becomes (0,A), (1,B), (2,C), (3,D).
            if (stagesChanged || remembered == empty) {
                Iterable iterable = (Iterable) stages;
                ArrayList indexed = new ArrayList(stages.size());
                remembered = indexed;
                int index = 0;
                for (Object item : iterable) {
                    int next = index + 1;
                    // index turns negative only after Integer.MAX_VALUE items. In that case
                    // CollectionsKt.throwIndexOverflow() is called and the loop ends with throw null.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    LessonInfo stage = (LessonInfo) item;
                    indexed.add(new IndexedValue(index, stage));
                    index = next;
                }
                composer.f0(remembered);
            }
            List indexedStages = (List) remembered;
            boolean indexedChanged = composer.f(indexedStages);
            Object rememberedRows = composer.L();
            if (indexedChanged || rememberedRows == empty) {
                // Rows hold three pairs each, so the four pairs above become [(0,A), (1,B), (2,C)]
                // and [(3,D)]. The last row can be short, and StageColumns pads it with empty
                // slots.
                rememberedRows = CollectionsKt.chunked((Iterable) indexedStages, 3);
                composer.f0(rememberedRows);
            }
            List rows = (List) rememberedRows;
            // The scroll state is created once here so that the derived visible row and the lazy
            // column share the same state.
            ListScrollState listState = ListScrollState.remember(composer);
            // firstUnfinished is the index of the first stage whose completion count is missing or
            // 0, or -1 when every stage has at least one. With counts {A: 2, B: 0}, the loop stops
            // at B and yields 1.
            Iterator iterator = stages.iterator();
            int firstUnfinished = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    firstUnfinished = -1;
                    break;
                }
                Integer count = (Integer) completions.get(((LessonInfo) iterator.next()).id);
                if ((count != null ? count.intValue() : 0) == 0) {
                    break;
                }
                firstUnfinished++;
            }
            boolean rowStateChanged = composer.f(rows) | composer.f(listState);
            Object rememberedRow = composer.L();
            if (rowStateChanged || rememberedRow == empty) {
                // The derived row depends on the scroll state, the rows and the stages. It is
                // rebuilt when rows or listState change, and rows itself changes only along with
                // stages.
                rememberedRow = ComposeState.derivedStateOf(new BackgroundTask(listState, rows, stages, 12));
                composer.f0(rememberedRow);
            }
            ComposeState visibleRow = (ComposeState) rememberedRow;
            // The derived value is read during composition, so a change in the visible row also
            // reaches this composable and becomes the effect key below.
            Integer visibleRowValue = ((Number) visibleRow.getValue()).intValue();
            boolean visibleRowChanged = composer.f(visibleRow);
            Object effect = composer.L();
            if (visibleRowChanged || effect == empty) {
                effect = new LessonsActions.RowEffect(onRowChanged, visibleRow);
                composer.f0(effect);
            }
            // The effect is keyed on the current visible row value, so it starts again each time
            // that value changes. RowEffect receives both onRowChanged and the derived state.
            ComposerUtils.launchedEffect(composer, (Function2) effect, visibleRowValue);
            Modifier fillMaxSize = Modifier.INSTANCE;
            long background = ((Palette) composer.j(PaletteLocals.LOCAL)).background;
            RoundedShape rectangle = KitsScreenState.rectangleShape;
            Modifier rowModifier = Backgrounds.colorBackground(fillMaxSize, background, rectangle);
            MeasurePolicyHolder rowPolicy = RowPolicies.rowPolicy(Arrangements.Start, Alignments.Top, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            LocalValues localMap = composer.l();
            Modifier materialized = ComposeUtils.materialize(composer, rowModifier);
            NodeFactory constructor = NodeSetters.Constructor;
            composer.Z();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.i0();
            }
            ComposerUtils.set(composer, NodeSetters.SetMeasurePolicy, rowPolicy);
            ComposerUtils.set(composer, NodeSetters.SetLocals, localMap);
            ComposerUtils.setInt(composer, Integer.valueOf(keyHash), NodeSetters.SetCompositeKeyHash);
            ComposerUtils.init(composer, NodeSetters.Init);
            ComposerUtils.set(composer, NodeSetters.SetModifier, materialized);
            // The side panel takes weight 0.27 and the list 0.73, with a 1-wide divider between
            // them. On a 400-wide row, 399 is left to split, giving about 107.7 and 291.3.
            float sideWeight = 0.27f;
            if (!(0.27f > 0.0)) {
                Logger.illegalArgument("invalid weight; must be greater than zero");
            }
            ProgressIcon(Modifiers.fillFraction(new ImageWeight(0.27f > Float.MAX_VALUE ? Float.MAX_VALUE : sideWeight, true), 1.0f), composer, 0);
            // The divider is 1 wide, fills the height, and is drawn in DONE_COLOR.
            LayoutPolicies.box(Backgrounds.colorBackground(Modifiers.width(Modifiers.fillFraction(Modifier.INSTANCE, 1.0f), 1.0f), LessonsUi.DONE_COLOR, rectangle), composer, 6);
            if (!(0.73f > 0.0)) {
                Logger.illegalArgument("invalid weight; must be greater than zero");
            }
            Modifier listModifier = Modifiers.fillFraction(new ImageWeight(0.73f > Float.MAX_VALUE ? Float.MAX_VALUE : 0.73f, true), 1.0f);
            LazyLayouts.EdgePadding listPadding = new LazyLayouts.EdgePadding(0.0f, 20.0f, 0.0f, 20.0f);
            // StageRows is rebuilt when rows, firstUnfinished, completions, stages or onStageClick
            // change. For onStageClick it reuses the slot computed at the top, where 2048 means
            // changed, instead of comparing again.
            boolean contentChanged = composer.h(rows) | composer.d(firstUnfinished) | composer.h(completions) | composer.h(stages) | (dirty & 7168) == 2048;
            Object listContent = composer.L();
            if (contentChanged || listContent == empty) {
                LessonsActions.StageRows created = new LessonsActions.StageRows(rows, firstUnfinished, completions, stages, onStageClick);
                composer.f0(created);
                listContent = created;
            }
            // The lazy column shares listState with the derived visible row, so scrolling the list
            // moves the row reported to the HUD.
            LazyLayouts.lazyColumn(listModifier, listState, listPadding, null, null, null, false, null, (Function1) listContent, composer, 384, 504);
            composer.p(true);
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.r();
        if (scope == null) {
            return;
        }
        restart = (c, f) -> {
            StageList(stages, completions, onRowChanged, onStageClick, c, changed | 1);
            return Unit.INSTANCE;
        };
        scope.updateScope(restart);
    }

    /**
     * Rank chip showing the rank icon, the name, a view-ranks arrow and a 120 by 4 progress bar,
     * all tinted from ColorBox.gold.
     */
    public static final void RanksRow(LevelRank rank, int progress, Function0 onClick, Composer composer, int changed) {
        composer.X(-833605567);
        // rank is compared with composer.f, progress with composer.d and onClick with composer.h.
        // The mask 147 is bit 0 plus the low bit of the three slots.
        int dirty = changed | (composer.f(rank) ? 4 : 2) | (composer.d(progress) ? 32 : 16) | (composer.h(onClick) ? 256 : 128);
        if (composer.O(dirty & 1, (dirty & 147) != 146)) {
            RoundedShape shape = CornerShapes.rounded(14.0f);
            Modifier modifier = Modifier.INSTANCE;
            // The chip is clipped to a rounded 14 shape, filled with gold at 0.12 alpha and given
            // a 1-wide gold border at 0.5 alpha. It receives onClick through withSemanticsModifier
            // and is padded 10 by 5 inside.
            Modifier chip = Modifiers.paddingHv(AppUiUtils.withSemanticsModifier(ShapeModifiers.border(Backgrounds.colorBackground(ShapeModifiers.clip(modifier, shape), ColorValue.withAlpha(0.12f, ColorBox.gold), KitsScreenState.rectangleShape), 1.0f, ColorValue.withAlpha(0.5f, ColorBox.gold),
                    CornerShapes.rounded(14.0f)), false, null, onClick, 15), 10.0f, 5.0f);
            MeasurePolicyHolder columnPolicy = RowPolicies.columnPolicy(Arrangements.Top, Alignments.Start, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            LocalValues localMap = composer.l();
            Modifier materialized = ComposeUtils.materialize(composer, chip);
            NodeFactory constructor = NodeSetters.Constructor;
            composer.Z();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.i0();
            }
            NodeSetter setPolicy = NodeSetters.SetMeasurePolicy;
            ComposerUtils.set(composer, setPolicy, columnPolicy);
            NodeSetter setLocals = NodeSetters.SetLocals;
            ComposerUtils.set(composer, setLocals, localMap);
            NodeSetter setKeyHash = NodeSetters.SetCompositeKeyHash;
            ComposerUtils.setInt(composer, Integer.valueOf(keyHash), setKeyHash);
            NodeInit applyDeferred = NodeSetters.Init;
            ComposerUtils.init(composer, applyDeferred);
            NodeSetter setModifier = NodeSetters.SetModifier;
            ComposerUtils.set(composer, setModifier, materialized);
            VerticalAlignment centerVertically = Alignments.CenterVertically;
            MeasurePolicyHolder rowPolicy = RowPolicies.rowPolicy(Arrangements.Start, centerVertically, composer, 48);
            int keyHash2 = Long.hashCode(composer.T);
            LocalValues localMap2 = composer.l();
            Modifier materialized2 = ComposeUtils.materialize(composer, modifier);
            composer.Z();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.i0();
            }
            ComposerUtils.set(composer, setPolicy, rowPolicy);
            ComposerUtils.set(composer, setLocals, localMap2);
            ComposerUtils.applyKeyHash(keyHash2, composer, setKeyHash, composer, applyDeferred);
            ComposerUtils.set(composer, setModifier, materialized2);
            VectorIcon rankIcon = new VectorIcon("Filled.MilitaryTech");
            long rankColor = ColorBox.gold;
            Icon.draw(rankIcon, null, Modifiers.size(modifier, 18.0f), rankColor, composer, 432, 0);
            Spacer.place(composer, Modifiers.width(modifier, 5.0f));
            String rankName = rank.label;
            TypographyHolder nameStyle = ((AppTypography) composer.j(LocalTypography.key)).labelStyle;
            // The rank name is rank.label as stored, drawn bold in labelStyle between the 18 rank
            // icon with a 5 gap and the 16 arrow.
            TextComposables.Text(rankName, null, 0L, 0L, FontWeight.BOLD, 0L, null, null, 0L, 0, false, 1, 0, nameStyle, composer, 1572864, 24576, 114622);
            VectorIcon arrowIcon = new VectorIcon("AutoMirrored.Filled.KeyboardArrowRight");
            String viewRanks = UiResources.string(R.string.lessons_view_ranks_cd, composer);
            long secondary = ((Palette) composer.j(PaletteLocals.LOCAL)).mutedText;
            Icon.draw(arrowIcon, viewRanks, Modifiers.size(modifier, 16.0f), secondary, composer, 384, 0);
            composer.p(true);
            // (dirty & 112) == 32 is progress's "changed" bit. The progress lambda is rebuilt only
            // then, or on first use.
            boolean progressChanged = (dirty & 112) == 32;
            Object remembered = composer.L();
            if (progressChanged || remembered == Composer.EMPTY) {
                // The lambda captures progress by value, which is why it must be rebuilt whenever
                // progress changes. A progress of 50 yields 0.5 for the bar.
                remembered = (Function0<Float>) () -> progress / 100.0f;
                composer.f0(remembered);
            }
            Function0 progressValue = (Function0) remembered;
            // The bar has 3 top padding, is 120 wide and 4 high, and has corners rounded by 2. It
            // is gold on a gold track at 0.2 alpha.
            Modifier barModifier = ShapeModifiers.clip(Modifiers.height(Modifiers.width(IconSet.paddingAll(modifier, 0.0f, 3.0f, 0.0f, 0.0f, 13), 120.0f), 4.0f), CornerShapes.rounded(2.0f));
            long barColor = ColorBox.gold;
            ProgressIndicators.linearProgress(progressValue, barModifier, barColor, ColorValue.withAlpha(0.2f, barColor), 0, 0.0f, null, composer, 0, 112);
            composer.p(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.r();
        if (scope != null) {
            scope.updateScope((Function2<Composer, Integer, Unit>) (c, f) -> {
                RanksRow(rank, progress, onClick, c, changed | 1);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Player screen for one file in filesDir/recordings. When fileName is blank, or the
     * file does not exist, a not-found message with a back button is shown instead.
     */
    public static final void RecordingItem(Navigator navigator, String fileName, Composer composer, int changed) {
        RoundedShape rectangle = KitsScreenState.rectangleShape;
        Object center = Alignments.Center;
        // navigator.getClass() throws NullPointerException on a null navigator before anything is
        // composed.
        navigator.getClass();
        composer.X(2143067294);
        // fileName is compared with composer.f. (dirty & 19) != 18 is false only when bit 0 is
        // clear and both navigator and fileName read as unchanged.
        int dirty = changed | (composer.h(navigator) ? 4 : 2) | (composer.f(fileName) ? 32 : 16);
        if (composer.O(dirty & 1, (dirty & 19) != 18)) {
            Context context = (Context) composer.j(AndroidCompositionLocals.LocalContext);
            Object remembered = composer.L();
            Object empty = Composer.EMPTY;
            // The File is built only on the first composition, as filesDir/recordings/fileName,
            // and mkdirs first creates that folder if needed. Later passes reuse the stored state,
            // and its value changes only through setValue, as in renameRecordingFile.
            if (remembered == empty) {
                context.getClass();
                File filesDir = context.getFilesDir();
                File recordingsDir = new File(filesDir, "recordings");
                recordingsDir.mkdirs();
                remembered = ComposeState.mutableStateOf(new File(recordingsDir, fileName));
                composer.f0(remembered);
            }
            ComposeState fileState = (ComposeState) remembered;
            // isBlank is checked first, so a blank name goes straight to the not-found view. For a
            // name like a.wav, the check then asks whether filesDir/recordings/a.wav exists.
            if (StringsKt.isBlank(fileName) || !((File) fileState.getValue()).exists()) {
                composer.W(-570804209);
                Modifier fillMaxSize = Modifier.INSTANCE;
                CompositionKey colors = PaletteLocals.LOCAL;
                Modifier background = Backgrounds.colorBackground(fillMaxSize, ((Palette) composer.j(colors)).background, rectangle);
                LayoutPolicy boxPolicy = LayoutPolicies.boxPolicy(center, false);
                int keyHash = Long.hashCode(composer.T);
                LocalValues localMap = composer.l();
                Modifier materialized = ComposeUtils.materialize(composer, background);
                NodeFactory constructor = NodeSetters.Constructor;
                composer.Z();
                if (composer.S) {
                    composer.k(constructor);
                } else {
                    composer.i0();
                }
                NodeSetter setPolicy = NodeSetters.SetMeasurePolicy;
                ComposerUtils.set(composer, setPolicy, boxPolicy);
                NodeSetter setLocals = NodeSetters.SetLocals;
                ComposerUtils.set(composer, setLocals, localMap);
                NodeSetter setKeyHash = NodeSetters.SetCompositeKeyHash;
                ComposerUtils.setInt(composer, Integer.valueOf(keyHash), setKeyHash);
                NodeInit applyDeferred = NodeSetters.Init;
                ComposerUtils.init(composer, applyDeferred);
                NodeSetter setModifier = NodeSetters.SetModifier;
                ComposerUtils.set(composer, setModifier, materialized);
                Object centerHorizontally = Alignments.CenterHorizontally;
                MeasurePolicyHolder columnPolicy = RowPolicies.columnPolicy(Arrangements.Top, centerHorizontally, composer, 48);
                int keyHash2 = Long.hashCode(composer.T);
                LocalValues localMap2 = composer.l();
                Modifier modifier = Modifier.INSTANCE;
                Modifier materialized2 = ComposeUtils.materialize(composer, modifier);
                composer.Z();
                if (composer.S) {
                    composer.k(constructor);
                } else {
                    composer.i0();
                }
                ComposerUtils.set(composer, setPolicy, columnPolicy);
                ComposerUtils.set(composer, setLocals, localMap2);
                ComposerUtils.applyKeyHash(keyHash2, composer, setKeyHash, composer, applyDeferred);
                ComposerUtils.set(composer, setModifier, materialized2);
                TextComposables.Text(UiResources.string(R.string.rec_not_found, composer), null, ((Palette) composer.j(colors)).titleText, 0L, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 262138);
                // The back button uses RecordingBackAction(navigator, 4), which is rebuilt for a
                // new navigator. It sits 12 below the message, with BACK_CONTENT as its label.
                boolean navigatorChanged = composer.h(navigator);
                Object onBack = composer.L();
                if (navigatorChanged || onBack == empty) {
                    onBack = new RecordingBackAction(navigator, 4);
                    composer.f0(onBack);
                }
                Buttons.button((Function0) onBack, IconSet.paddingAll(modifier, 0.0f, 12.0f, 0.0f, 0.0f, 13), false, null, null, null, null, null, RecordingBackAction.BACK_CONTENT, composer,
                        805306416, 508);
                composer.p(true);
                composer.p(true);
                composer.p(false);
                // The missing-file branch registers its restart through RecordingItemRestart with
                // 3 and returns. The player, effects and card below are never set up for a missing
                // file.
                RestartScope scope = composer.r();
                if (scope != null) {
                    scope.d = new RecordingItemRestart(navigator, fileName, changed, 3);
                    return;
                }
                return;
            }
            composer.W(-574209404);
            composer.p(false);
            // nameState is keyed on fileName, so a new fileName gives a fresh state initialised
            // through LessonsStateAction(fileState, 14).
            Object[] keys = {fileName};
            Object nameInit = composer.L();
            if (nameInit == empty) {
                nameInit = new LessonsStateAction(fileState, 14);
                composer.f0(nameInit);
            }
            // nameState goes through rememberSaveable keyed on fileName. Its starting value comes
            // from LessonsStateAction(fileState, 14).
            ComposeState nameState = (ComposeState) ComposerUtils.rememberSaveable(keys, (Function0) nameInit, composer);
            // One RecordingPlayer is created per composition of this screen and kept afterwards.
            // The load effect, the release effect, the card and renameRecordingFile all share it.
            Object rememberedPlayer = composer.L();
            if (rememberedPlayer == empty) {
                rememberedPlayer = new RecordingPlayer();
                composer.f0(rememberedPlayer);
            }
            RecordingPlayer player = (RecordingPlayer) rememberedPlayer;
            // The load effect is keyed on the file's path, so when a rename puts a new file into
            // fileState the effect runs again for the new path. RecordingLoadEffect itself is
            // rebuilt only when the player changes.
            String path = ((File) fileState.getValue()).getPath();
            boolean playerChanged = composer.h(player);
            Object onLoaded = composer.L();
            if (playerChanged || onLoaded == empty) {
                onLoaded = new RecordingLoadEffect(6, player, fileState);
                composer.f0(onLoaded);
            }
            ComposerUtils.sideEffect(path, (Function1) onLoaded, composer);
            boolean playerChanged2 = composer.h(player);
            Object disposeEffect = composer.L();
            if (playerChanged2 || disposeEffect == empty) {
                // RecordingReleaseEffect is launched keyed on the player. Since the player is
                // remembered once, this effect starts once per composition of the screen.
                disposeEffect = new RecordingReleaseEffect(player, null, 11);
                composer.f0(disposeEffect);
            }
            ComposerUtils.launchedEffect(composer, (Function2) disposeEffect, player);
            Modifier fillMaxSize = Modifier.INSTANCE;
            CompositionKey colors = PaletteLocals.LOCAL;
            Modifier background = Backgrounds.colorBackground(fillMaxSize, ((Palette) composer.j(colors)).background, rectangle);
            LayoutPolicy boxPolicy = LayoutPolicies.boxPolicy(center, false);
            int keyHash = Long.hashCode(composer.T);
            LocalValues localMap = composer.l();
            Modifier materialized = ComposeUtils.materialize(composer, background);
            NodeFactory constructor = NodeSetters.Constructor;
            composer.Z();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.i0();
            }
            ComposerUtils.set(composer, NodeSetters.SetMeasurePolicy, boxPolicy);
            ComposerUtils.set(composer, NodeSetters.SetLocals, localMap);
            ComposerUtils.setInt(composer, Integer.valueOf(keyHash), NodeSetters.SetCompositeKeyHash);
            ComposerUtils.init(composer, NodeSetters.Init);
            ComposerUtils.set(composer, NodeSetters.SetModifier, materialized);
            RoundedShape shape = CornerShapes.rounded(24.0f);
            Object elevation = Cards.elevation(62, 4.0f);
            Object cardColors = Cards.colors(((Palette) composer.j(colors)).surface, 0L, composer, 14);
            // widthIn comes first in the chain and caps the width at 620, then fillMaxWidth takes
            // 90 percent of that. An 800-wide screen gives a 558 card, and a 400-wide screen gives
            // 360.
            Cards.card(Modifiers.fillMaxWidth(Modifiers.widthIn(Modifier.INSTANCE, Float.NaN, 620.0f), 0.9f), shape, cardColors, elevation,
                    Composables.rememberContent(-812186970, new RecordingCard(nameState, player, context, navigator, fileState), composer), composer, 196614, 16);
            composer.p(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.r();
        if (scope != null) {
            scope.d = new RecordingItemRestart(navigator, fileName, changed, 4);
        }
    }

    /**
     * Renames the recording held in fileState to the text in nameState, and returns the file that
     * holds the recording afterwards. The text is trimmed, then each of \ / : * ? " < > | is
     * replaced with '_', so "my:take?" becomes "my_take_". When the result is blank, the name
     * falls back to the current file's name without extension. A name equal to that returns the
     * current file without touching the disk or the player.
     */
    public static final File renameRecordingFile(RecordingPlayer player, ComposeState nameState, ComposeState fileState) {
        int suffix = 1;
        // nameState must hold a String. Trimming strips leading and trailing whitespace before the
        // forbidden characters are replaced.
        String trimmed = StringsKt.trim((String) nameState.getValue()).toString();
        Pattern compile = Pattern.compile("[\\\\/:*?\"<>|]");
        compile.getClass();
        trimmed.getClass();
        String safeName = compile.matcher(trimmed).replaceAll("_");
        safeName.getClass();
        // A name made only of spaces trims to empty, which is blank. It therefore falls back to
        // the current base name and returns unchanged at the equality check below.
        if (StringsKt.isBlank(safeName)) {
            safeName = FilesKt.getNameWithoutExtension((File) fileState.getValue());
        }
        // Only base names are compared, so typing the current base name returns early even when
        // the current file's extension is not .wav.
        if (safeName.equals(FilesKt.getNameWithoutExtension((File) fileState.getValue()))) {
            return (File) fileState.getValue();
        }
        File parentFile = ((File) fileState.getValue()).getParentFile();
        // The target always gets the .wav extension and stays in the current file's folder.
        File file = new File(parentFile, safeName.concat(".wav"));
        // Collisions get a numeric suffix starting at 1. If take.wav belongs to another recording,
        // the candidates tried are take_1.wav, then take_2.wav, and so on. A candidate that
        // matches against the current file's path is not treated as a collision.
        while (file.exists() && !Intrinsics.areEqual(file.getPath(), ((File) fileState.getValue()).getPath())) {
            file = new File(parentFile, safeName + '_' + suffix + ".wav");
            suffix++;
        }
        // player.release() runs before renameTo. If the rename fails, the old path is handed
        // back to player.load, the current file is returned, and nameState keeps the typed text.
        player.release();
        if (((File) fileState.getValue()).renameTo(file)) {
            // On success both states move together: fileState takes the new file and nameState
            // takes its name. A suffixed name such as take_1 therefore replaces what was typed.
            fileState.setValue(file);
            nameState.setValue(FilesKt.getNameWithoutExtension(file));
            return file;
        }
        // renameTo returned false, so the old file keeps its name. Loading its path again restores
        // the player that was released above.
        String path = ((File) fileState.getValue()).getPath();
        path.getClass();
        player.load(path);
        return (File) fileState.getValue();
    }

    /**
     * Draws the connector lines for one map row on a canvas. SelectionHandlesDrawer receives the
     * occupied slot positions, the line colour, the row parity, and whether the row links up and
     * down. The drawing callback is rebuilt only when one of those five inputs changes.
     */
    public static final void LessonStageRow(ArrayList indices, boolean evenRow, boolean linkUp, boolean linkDown, long color, Modifier modifier, Composer composer, int changed) {
        composer.X(2107470580);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(indices) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.g(evenRow) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.g(linkUp) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.g(linkDown) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            // color is compared as a long through composer.e and takes the 16384/8192 slot. Its
            // three-bit mask 57344 is used again in the rebuild check below.
            dirty |= composer.e(color) ? 16384 : 8192;
        }
        int dirtyAll = (196608 & changed) == 0 ? dirty | (composer.f(modifier) ? 131072 : 65536) : dirty;
        if (composer.O(dirtyAll & 1, (74899 & dirtyAll) != 74898)) {
            // indices is compared with composer.h, and the other four inputs reuse their slot
            // bits. color's slot, masked with 57344, equals 16384 only when it changed, and
            // evenRow's, masked with 112, equals 32 only when it changed.
            boolean drawChanged = composer.h(indices) | (57344 & dirtyAll) == 16384 | (dirtyAll & 112) == 32 | (dirtyAll & 896) == 256
                    | (dirtyAll & 7168) == 2048;
            Object remembered = composer.L();
            if (drawChanged || remembered == Composer.EMPTY) {
                // The drawer captures all five inputs at once. If one were missing from the check
                // above, an old drawer would keep drawing the previous links, parity or colour.
                SelectionHandlesDrawer draw = new SelectionHandlesDrawer(indices, color, evenRow, linkUp, linkDown);
                composer.f0(draw);
                remembered = draw;
            }
            // (dirtyAll >> 15) & 14 moves the modifier's flags from bits 16-17 down to bits 1-2,
            // which is the slot of Canvases.canvas's first argument. For example, 131072 >> 15 = 4 and 65536
            // >> 15 = 2.
            Canvases.canvas(modifier, (Function1) remembered, composer, (dirtyAll >> 15) & 14);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.r();
        if (scope != null) {
            scope.updateScope((Function2<Composer, Integer, Unit>) (c, f) -> {
                LessonStageRow(indices, evenRow, linkUp, linkDown, color, modifier, c, changed | 1);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Lays out one row of up to three stages in a 168-high strip. A connector canvas fills the
     * strip, and a row of three equal cells on top holds a LessonStageItem for each filled slot.
     * Each node's state comes from its own completion count and the previous stage's count.
     */
    public static final void StageColumns(List row, int rowIndex, boolean linkUp, boolean linkDown, int currentIndex, Map completions, List stages, Function1 onStageClick, Composer composer,
            int changed) {
        composer.X(-994187052);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(row) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.d(rowIndex) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.g(linkUp) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.g(linkDown) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.d(currentIndex) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= composer.h(completions) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= composer.h(stages) ? 1048576 : 524288;
        }
        if ((12582912 & changed) == 0) {
            dirty |= composer.h(onStageClick) ? 8388608 : 4194304;
        }
        if (composer.O(dirty & 1, (4793491 & dirty) != 4793490)) {
            // rowIndex 0 counts as even, so rows 0, 2 and 4 read left to right, and rows 1, 3 and
            // 5 read right to left.
            boolean evenRow = rowIndex % 2 == 0;
            boolean slotsChanged = composer.f(row) | composer.g(evenRow);
            Object remembered = composer.L();
            Object empty = Composer.EMPTY;
            // slots is rebuilt when the row or its parity changes and always has three places. On
            // odd row 1 with two stages, item 0 goes to slot 2, item 1 goes to slot 1, and slot 0
            // stays null.
            if (slotsChanged || remembered == empty) {
                ArrayList filled = new ArrayList(3);
                remembered = filled;
                for (int i = 0; i < 3; i++) {
                    filled.add(null);
                }
                int index = 0;
                for (Object item : row) {
                    // next is taken before mirroring, so the loop advances by the unmirrored
                    // position even after index has been replaced with 2 - index.
                    int next = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    IndexedValue stage = (IndexedValue) item;
                    // Odd rows are laid out right to left
                    if (!evenRow) {
                        index = 2 - index;
                    }
                    filled.set(index, stage);
                    index = next;
                }
                composer.f0(remembered);
            }
            List slots = (List) remembered;
            // The connector lines use mutedText at 0.38 alpha, so they stay fainter than the node
            // borders.
            long lineColor = ColorValue.withAlpha(0.38f, ((Palette) composer.j(PaletteLocals.LOCAL)).mutedText);
            // Every row is a fixed 168 high and full width. Both the canvas and the cell row fill
            // this box, so lines and nodes share the same coordinates.
            Modifier boxModifier = Modifiers.height(Modifiers.fillMaxWidth(Modifier.INSTANCE, 1.0f), 168.0f);
            LayoutPolicy boxPolicy = LayoutPolicies.boxPolicy(Alignments.TopStart, false);
            int keyHash = Long.hashCode(composer.T);
            LocalValues localMap = composer.l();
            Modifier materialized = ComposeUtils.materialize(composer, boxModifier);
            NodeFactory constructor = NodeSetters.Constructor;
            composer.Z();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.i0();
            }
            ComposerUtils.set(composer, NodeSetters.SetMeasurePolicy, boxPolicy);
            ComposerUtils.set(composer, NodeSetters.SetLocals, localMap);
            ComposerUtils.setInt(composer, Integer.valueOf(keyHash), NodeSetters.SetCompositeKeyHash);
            ComposerUtils.init(composer, NodeSetters.Init);
            ComposerUtils.set(composer, NodeSetters.SetModifier, materialized);
            // occupied lists the slot positions that hold a stage. For the odd-row example above
            // it is [1, 2], and for the same two stages on an even row it is [0, 1].
            ArrayList occupied = new ArrayList();
            int index = 0;
            for (Object item : slots) {
                int next = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                IndexedValue stage = (IndexedValue) item;
                Integer position = index;
                if (stage == null) {
                    position = null;
                }
                if (position != null) {
                    occupied.add(position);
                }
                index = next;
            }
            Modifier fillMaxSize = Modifier.INSTANCE;
            // linkUp and linkDown keep their bits because they use the same slots in both methods
            // (896 and 7168). 196608 fills both modifier bits, so LessonStageRow uses them as
            // given, and its shift passes (196608 >> 15) & 14 = 6 to the canvas. The canvas is
            // added before the cells, so its lines lie beneath the nodes.
            LessonStageRow(occupied, evenRow, linkUp, linkDown, lineColor, fillMaxSize, composer, (dirty & 896) | 196608 | (dirty & 7168));
            VerticalAlignment centerVertically = Alignments.CenterVertically;
            MeasurePolicyHolder rowPolicy = RowPolicies.rowPolicy(Arrangements.Start, centerVertically, composer, 48);
            int keyHash2 = Long.hashCode(composer.T);
            LocalValues localMap2 = composer.l();
            Modifier materialized2 = ComposeUtils.materialize(composer, fillMaxSize);
            NodeFactory constructor2 = NodeSetters.Constructor;
            composer.Z();
            if (composer.S) {
                composer.k(constructor2);
            } else {
                composer.i0();
            }
            ComposerUtils.set(composer, NodeSetters.SetMeasurePolicy, rowPolicy);
            ComposerUtils.set(composer, NodeSetters.SetLocals, localMap2);
            ComposerUtils.setInt(composer, Integer.valueOf(keyHash2), NodeSetters.SetCompositeKeyHash);
            ComposerUtils.init(composer, NodeSetters.Init);
            ComposerUtils.set(composer, NodeSetters.SetModifier, materialized2);
            composer.W(-1348009926);
            for (IndexedValue stage : (Iterable<IndexedValue>) slots) {
                // Every slot, including a null one, gets a weight-1 cell, so the three cells
                // always split the width into thirds and a short row keeps its nodes in their
                // mirrored places.
                Modifier cellModifier = Modifiers.fillFraction(new ImageWeight(1.0f, true), 1.0f);
                LayoutPolicy cellPolicy = LayoutPolicies.boxPolicy(Alignments.Center, false);
                int keyHash3 = Long.hashCode(composer.T);
                LocalValues localMap3 = composer.l();
                Modifier materialized3 = ComposeUtils.materialize(composer, cellModifier);
                NodeFactory constructor3 = NodeSetters.Constructor;
                composer.Z();
                if (composer.S) {
                    composer.k(constructor3);
                } else {
                    composer.i0();
                }
                ComposerUtils.set(composer, NodeSetters.SetMeasurePolicy, cellPolicy);
                ComposerUtils.set(composer, NodeSetters.SetLocals, localMap3);
                ComposerUtils.setInt(composer, Integer.valueOf(keyHash3), NodeSetters.SetCompositeKeyHash);
                ComposerUtils.init(composer, NodeSetters.Init);
                ComposerUtils.set(composer, NodeSetters.SetModifier, materialized3);
                if (stage != null) {
                    int stageIndex = stage.getIndex();
                    composer.W(1016389799);
                    Integer count = (Integer) completions.get(((LessonInfo) stage.getValue()).id);
                    int stars;
                    if (count != null) {
                        stars = count;
                    } else {
                        stars = 0;
                    }
                    // A stage is DONE when it has any stars. Otherwise it is AVAILABLE when it is
                    // stage 0 or the previous stage has stars, and LOCKED if neither holds. With
                    // counts 2, 0, 0, stage 0 is DONE, stage 1 is AVAILABLE and stage 2 is LOCKED.
                    boolean done = stars > 0;
                    boolean unlocked;
                    if (stageIndex != 0) {
                        // The previous stage is looked up in the full stages list by index, so the
                        // first node of a row is unlocked by the last stage of the row before it.
                        Integer previous = (Integer) completions.get(((LessonInfo) stages.get(stageIndex - 1)).id);
                        unlocked = (previous != null ? previous.intValue() : 0) > 0;
                    } else {
                        unlocked = true;
                    }
                    StageState available = StageState.AVAILABLE;
                    StageState stageState;
                    if (done) {
                        stageState = StageState.DONE;
                    } else if (unlocked) {
                        stageState = available;
                    } else {
                        stageState = StageState.LOCKED;
                    }
                    // number is the 1-based position shown on the node, so index 4 shows 5.
                    int number = stageIndex + 1;
                    // current needs both a match with currentIndex and the AVAILABLE state. A
                    // currentIndex of -1, or a done or locked stage, never gets the highlight.
                    boolean current = stageIndex == currentIndex && stageState == available;
                    // The click wrapper is rebuilt for a new state ordinal, a new onStageClick, or
                    // a new stage pair. The onStageClick slot, masked with 29360128, reads 8388608
                    // when it changed. BackgroundTask receives state, callback and stage together.
                    boolean clickChanged = composer.d(stageState.ordinal()) | (29360128 & dirty) == 8388608 | composer.f(stage);
                    Object onClick = composer.L();
                    if (clickChanged || onClick == empty) {
                        onClick = new BackgroundTask(stageState, onStageClick, stage, 11);
                        composer.f0(onClick);
                    }
                    // LessonStageItem gets changed 0, so it compares each of its five inputs
                    // itself.
                    LessonStageItem(number, stars, stageState, current, (Function0) onClick, composer, 0);
                } else {
                    composer.W(995109353);
                }
                composer.p(false);
                composer.p(true);
            }
            composer.p(false);
            composer.p(true);
            composer.p(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.r();
        if (scope != null) {
            scope.updateScope((Function2<Composer, Integer, Unit>) (c, f) -> {
                StageColumns(row, rowIndex, linkUp, linkDown, currentIndex, completions, stages, onStageClick, c, changed | 1);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Chip that receives onClick through withSemanticsModifier. It shows the storefront icon, the
     * store title, a 1 by 16 divider, the coin icon and the coin count, with the icons in gold.
     */
    public static final void StoreHeader(int coins, Function0 onClick, Composer composer, int changed) {
        composer.X(-1579437231);
        int dirty;
        // coins is compared only when the caller left its slot at 0. LessonsHud already supplies
        // the slot from its own flags, so no second comparison happens there.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.d(coins) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.h(onClick) ? 32 : 16;
        }
        if (composer.O(dirty & 1, (dirty & 19) != 18)) {
            VerticalAlignment centerVertically = Alignments.CenterVertically;
            // Items are spaced 6 apart and centred vertically. The chip is clipped to a rounded 14
            // shape, filled with gold at 0.16 alpha, and bordered in gold at 0.6 alpha.
            SpacedArrangement spacing = new SpacedArrangement(6.0f, true, new LayoutBounds(1));
            RoundedShape shape = CornerShapes.rounded(14.0f);
            Modifier modifier = Modifier.INSTANCE;
            Modifier clipped = ShapeModifiers.clip(modifier, shape);
            long accent = ColorBox.gold;
            long background = ColorValue.withAlpha(0.16f, accent);
            RoundedShape rectangle = KitsScreenState.rectangleShape;
            Modifier chip = Modifiers.paddingHv(AppUiUtils.withSemanticsModifier(ShapeModifiers.border(Backgrounds.colorBackground(clipped, background, rectangle), 1.0f, ColorValue.withAlpha(0.6f, accent), CornerShapes.rounded(14.0f)), false, null, onClick, 15),
                    10.0f, 6.0f);
            MeasurePolicyHolder rowPolicy = RowPolicies.rowPolicy(spacing, centerVertically, composer, 54);
            int keyHash = Long.hashCode(composer.T);
            LocalValues localMap = composer.l();
            Modifier materialized = ComposeUtils.materialize(composer, chip);
            NodeFactory constructor = NodeSetters.Constructor;
            composer.Z();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.i0();
            }
            ComposerUtils.set(composer, NodeSetters.SetMeasurePolicy, rowPolicy);
            ComposerUtils.set(composer, NodeSetters.SetLocals, localMap);
            ComposerUtils.setInt(composer, Integer.valueOf(keyHash), NodeSetters.SetCompositeKeyHash);
            ComposerUtils.init(composer, NodeSetters.Init);
            ComposerUtils.set(composer, NodeSetters.SetModifier, materialized);
            VectorIcon icon = LessonsUi.storefrontIcon;
            // Like the TrackChanges icon in LessonsHud, the storefront vector is built from its
            // path on first use and stored in LessonsUi.storefrontIcon, so later calls skip the
            // path building.
            if (icon == null) {
                ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Storefront", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int defaultFillType = PathConstants.defaultFillType;
                SolidFill fill = new SolidFill(ColorBox.black);
                PathCommands path = new PathCommands(3);
                path.J(21.9f, 8.89f);
                path.I(-1.05f, -4.37f);
                path.r(-0.22f, -0.9f, -1.0f, -1.52f, -1.91f, -1.52f);
                path.E(5.05f);
                path.n(4.15f, 3.0f, 3.36f, 3.63f, 3.15f, 4.52f);
                path.H(2.1f, 8.89f);
                path.r(-0.24f, 1.02f, -0.02f, 2.06f, 0.62f, 2.88f);
                path.n(2.8f, 11.88f, 2.91f, 11.96f, 3.0f, 12.06f);
                path.T(19.0f);
                path.r(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                path.F(14.0f);
                path.r(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                path.U(-6.94f);
                path.r(0.09f, -0.09f, 0.2f, -0.18f, 0.28f, -0.28f);
                path.n(21.92f, 10.96f, 22.15f, 9.91f, 21.9f, 8.89f);
                path.g();
                path.J(18.91f, 4.99f);
                path.I(1.05f, 4.37f);
                path.r(0.1f, 0.42f, 0.01f, 0.84f, -0.25f, 1.17f);
                path.n(19.57f, 10.71f, 19.27f, 11.0f, 18.77f, 11.0f);
                path.r(-0.61f, 0.0f, -1.14f, -0.49f, -1.21f, -1.14f);
                path.H(16.98f, 5.0f);
                path.H(18.91f, 4.99f);
                path.g();
                path.J(13.0f, 5.0f);
                path.F(1.96f);
                path.I(0.54f, 4.52f);
                path.r(0.05f, 0.39f, -0.07f, 0.78f, -0.33f, 1.07f);
                path.n(14.95f, 10.85f, 14.63f, 11.0f, 14.22f, 11.0f);
                path.n(13.55f, 11.0f, 13.0f, 10.41f, 13.0f, 9.69f);
                path.T(5.0f);
                path.g();
                path.J(8.49f, 9.52f);
                path.H(9.04f, 5.0f);
                path.E(11.0f);
                path.U(4.69f);
                path.n(11.0f, 10.41f, 10.45f, 11.0f, 9.71f, 11.0f);
                path.r(-0.34f, 0.0f, -0.65f, -0.15f, -0.89f, -0.41f);
                path.n(8.57f, 10.3f, 8.45f, 9.91f, 8.49f, 9.52f);
                path.g();
                path.J(4.04f, 9.36f);
                path.H(5.05f, 5.0f);
                path.F(1.97f);
                path.H(6.44f, 9.86f);
                path.n(6.36f, 10.51f, 5.84f, 11.0f, 5.23f, 11.0f);
                path.r(-0.49f, 0.0f, -0.8f, -0.29f, -0.93f, -0.47f);
                path.n(4.03f, 10.21f, 3.94f, 9.78f, 4.04f, 9.36f);
                path.g();
                path.J(5.0f, 19.0f);
                path.U(-6.03f);
                path.n(5.08f, 12.98f, 5.15f, 13.0f, 5.23f, 13.0f);
                path.r(0.87f, 0.0f, 1.66f, -0.36f, 2.24f, -0.95f);
                path.r(0.6f, 0.6f, 1.4f, 0.95f, 2.31f, 0.95f);
                path.r(0.87f, 0.0f, 1.65f, -0.36f, 2.23f, -0.93f);
                path.r(0.59f, 0.57f, 1.39f, 0.93f, 2.29f, 0.93f);
                path.r(0.84f, 0.0f, 1.64f, -0.35f, 2.24f, -0.95f);
                path.r(0.58f, 0.59f, 1.37f, 0.95f, 2.24f, 0.95f);
                path.r(0.08f, 0.0f, 0.15f, -0.02f, 0.23f, -0.03f);
                path.T(19.0f);
                path.E(5.0f);
                path.g();
                ImageVectorBuilder.addPath(builder, path.nodes, fill);
                icon = builder.b();
                LessonsUi.storefrontIcon = icon;
            }
            Icon.draw(icon, null, Modifiers.size(modifier, 20.0f), accent, composer, 3504, 0);
            String title = UiResources.string(R.string.store_title, composer);
            CompositionKey typography = LocalTypography.key;
            TypographyHolder titleStyle = ((AppTypography) composer.j(typography)).labelStyle;
            FontWeight weight = FontWeight.BOLD;
            TextComposables.Text(title, null, 0L, 0L, weight, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131006);
            // The divider is 1 wide and 16 high, in mutedText at 0.3 alpha, separating the store
            // title from the coin count.
            LayoutPolicies.box(Backgrounds.colorBackground(Modifiers.height(Modifiers.width(modifier, 1.0f), 16.0f), ColorValue.withAlpha(0.3f, ((Palette) composer.j(PaletteLocals.LOCAL)).mutedText), rectangle), composer, 0);
            // The coin icon carries lessons_coins_cd as its description, while the storefront icon
            // above carries none.
            Icon.draw(new VectorIcon("Filled.MonetizationOn"), UiResources.string(R.string.lessons_coins_cd, composer), Modifiers.size(modifier, 16.0f), accent, composer, 3456, 0);
            // The count is shown through String.valueOf without grouping, so 12000 appears as
            // 12000.
            TextComposables.Text(String.valueOf(coins), null, 0L, 0L, weight, 0L, null, null, 0L, 0, false, 0, 0, ((AppTypography) composer.j(typography)).labelStyle, composer,
                    1572864, 0, 131006);
            composer.p(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.r();
        if (scope != null) {
            scope.updateScope((Function2<Composer, Integer, Unit>) (c, f) -> {
                StoreHeader(coins, onClick, c, changed | 1);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Side panel of StageList. It pads the given modifier by 20 on each side and holds a box
     * clipped to rounded 16 corners, filled with the surface colour.
     */
    public static final void ProgressIcon(Modifier modifier, Composer composer, int changed) {
        composer.X(-1415324036);
        // Only modifier is compared. With a single slot, the mask 3 is bit 0 plus that slot's low
        // bit.
        int dirty = (composer.f(modifier) ? 4 : 2) | changed;
        if (composer.O(dirty & 1, (dirty & 3) != 2)) {
            Modifier padded = Modifiers.paddingHv(modifier, 20.0f, 20.0f);
            LayoutPolicy boxPolicy = LayoutPolicies.boxPolicy(Alignments.Center, false);
            int keyHash = Long.hashCode(composer.T);
            LocalValues localMap = composer.l();
            Modifier materialized = ComposeUtils.materialize(composer, padded);
            NodeFactory constructor = NodeSetters.Constructor;
            composer.Z();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.i0();
            }
            ComposerUtils.set(composer, NodeSetters.SetMeasurePolicy, boxPolicy);
            ComposerUtils.set(composer, NodeSetters.SetLocals, localMap);
            ComposerUtils.setInt(composer, Integer.valueOf(keyHash), NodeSetters.SetCompositeKeyHash);
            ComposerUtils.init(composer, NodeSetters.Init);
            ComposerUtils.set(composer, NodeSetters.SetModifier, materialized);
            RoundedShape shape = CornerShapes.rounded(16.0f);
            LayoutPolicies.box(Backgrounds.colorBackground(ShapeModifiers.clip(Modifier.INSTANCE, shape), ((Palette) composer.j(PaletteLocals.LOCAL)).surface, KitsScreenState.rectangleShape), composer, 0);
            composer.p(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.r();
        if (scope != null) {
            scope.updateScope((Function2<Composer, Integer, Unit>) (c, f) -> {
                ProgressIcon(modifier, c, changed | 1);
                return Unit.INSTANCE;
            });
        }
    }

}
