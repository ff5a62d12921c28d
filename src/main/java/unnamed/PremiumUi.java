/*
 * Draws a premium paywall as composable functions that all emit into one Composer. PremiumScreen
 * gathers the context, billing manager, premium flag, paywall variant and price flow. It then lays
 * out a header row and, when the premium flag is false, a PlanCard and a subscription notice.
 * PlanCard picks a default plan from the variant and keeps the selected plan and a dialog flag in
 * remembered state; PlanOptions, PlanOption and PlanPrice render its parts. On its normal path
 * each composable opens a restart group under a fixed key, runs its body or skips to the group
 * end, and ends the group; every start call must be closed by a matching end in reverse order.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.belnonia.megadrum.R;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Stateless holder of composable functions and shared colors; the colors are fixed once in the
 * static block and read by several composables below.
 */
public abstract class PremiumUi {

    /**
     * Constant zero, set in the static block and not read inside this class.
     */
    public static final int ZERO;
    /**
     * Packed color values produced by ColorBox.color from long literals; they are used as Text,
     * Icon and background colors throughout.
     */
    public static final long COLOR_GREEN;
    public static final long COLOR_BLUE;
    public static final long COLOR_TEAL;
    public static final long COLOR_GRAY;

    static {
        ZERO = 0;
        COLOR_GREEN = ColorBox.color(4278240945L);
        COLOR_BLUE = ColorBox.color(4278212427L);
        ColorBox.color(4294948147L);
        COLOR_TEAL = ColorBox.color(4279966491L);
        COLOR_GRAY = ColorBox.color(4284440415L);
    }

    /**
     * Draws one feature row: an icon and the text str, spaced 8 apart and vertically centered,
     * with 3 of vertical padding. The last argument i carries caller-supplied change bits, and the
     * restart block passes the same i back.
     */
    public static final void FeatureLine(String str, Composer composer, int i) {
        composer.startRestartGroup(572801959);
        // Bit 4 marks str as changed and bit 2 as unchanged; the pair (i2 & 3) == 2 tells
        // shouldExecute that the only parameter is known to be unchanged, so the body may be
        // skipped.
        int i2 = i | (composer.changed(str) ? 4 : 2);
        if (composer.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
            Modifier modifierImplFactory = Modifier.INSTANCE;
            Modifier padded = IconSet.paddingOf(modifierImplFactory, 0.0F, 3.0F, 1);
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            // Row measure policy with an 8-unit spaced arrangement and center-vertical alignment;
            // it is built before the node so the node setters below can apply it.
            MeasurePolicyHolder rowPolicy = RowPolicies.rowPolicy(new SpacedArrangement(8.0F, true, new SharedLambda(1)), centerVertically, composer, 54);
            int hashCode = Long.hashCode(composer.currentCompositeKeyHash);
            LocalValues density = composer.currentLocals();
            Modifier materialized = ComposeUtils.materialize(composer, padded);
            ComposeNode.Constructor.getClass();
            NodeFactory constructor = NodeSetters.Constructor;
            // Node emission protocol: open a reusable node, create it on first insertion or reuse
            // the existing one, then apply the measure policy, locals, key hash, init and modifier
            // in this order; composer.end(true) later closes the node.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(composer, NodeSetters.SetMeasurePolicy, rowPolicy);
            ComposerUtils.set(composer, NodeSetters.SetLocals, density);
            ComposerUtils.setInt(composer, hashCode, NodeSetters.SetCompositeKeyHash);
            ComposerUtils.init(composer, NodeSetters.Init);
            ComposerUtils.set(composer, NodeSetters.SetModifier, materialized);
            Icon.draw(IconsKt.featureIcon(), null, Modifiers.size(modifierImplFactory, 20.0F), PremiumUi.COLOR_BLUE, composer, 3504, 0);
            long fontSize = ComposerUtils.sp(15);
            // i2 & 0xe forwards str's change bits to Text, so Text can skip its own work when the
            // string did not change.
            TextComposables.Text(str, null, PremiumUi.COLOR_TEAL, fontSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, i2 & 0xe | 0x6180, 0, 262122);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in the group can trigger recomposition;
        // otherwise the stored block re-invokes this function with the same str and i.
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new TextRestartLambda(i, str, 0);
        }
    }

    /**
     * Top-level screen. It reads several state sources, remembers the lambdas and effect it needs,
     * and builds nested layout nodes: a full-size root box, a header row, and a padded content
     * box. The content is either the fixed card from PriceLoadingIndicator (when the premium flag
     * is true) or a PlanCard followed by a bottom-aligned notice.
     */
    public static final void PremiumScreen(Navigator analytics2, Composer composer, int i) {
        Object empty = Composer.EMPTY;
        // getClass() on analytics2 throws NullPointerException when the argument is null, so a
        // null navigator fails before any group is started.
        analytics2.getClass();
        composer.startRestartGroup(-1467472139);
        int i2 = i | (composer.changedInstance(analytics2) ? 4 : 2);
        if (composer.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals.LocalContext);
            // The activity is null whenever the composition's context is not an Activity; that
            // null is then passed on to RestoreAction.
            boolean isActivity = context instanceof Activity;
            StateFlow priceFlow = null;
            Activity activity = isActivity ? (Activity) context : null;
            // The billing manager may be null, and every later use allows for that: the price flow
            // falls back below and the null is captured by the purchase and restore lambdas.
            BillingManager billingManager = (BillingManager) composer.consume(LocalBillingManager.INSTANCE);
            // Collected states: the first holds the premium flag, the second holds the paywall
            // variant string.
            ComposeState collectAsState = PlayIcons.collectState(PremiumState.isPremium, composer);
            ComposeState mutable = PlayIcons.collectState(RemoteConfigState.paywallVariant, composer);
            if (billingManager != null) {
                priceFlow = billingManager.priceStateFlow;
            }
            // When no billing manager or price flow is present, the flow is replaced below by a
            // remembered flow.
            if (priceFlow == null) {
                // Without a billing manager the prices stay in the loading state.
                composer.startReplaceableGroup(1010010023);
                Object rememberedValue = composer.rememberedValue();
                if (rememberedValue == empty) {
                    rememberedValue = StateFlowKt.MutableStateFlow(PriceLoading.INSTANCE);
                    composer.updateRememberedValue(rememberedValue);
                }
                // Remembering the fallback flow keeps the same instance across recompositions, so
                // collectState keeps observing one flow instead of a new one each pass.
                priceFlow = (MutableStateFlow) rememberedValue;
            } else {
                composer.startReplaceableGroup(-1491440522);
            }
            // Closes whichever replaceable group was opened above; the distinct group keys keep
            // the remembered fallback slot from being confused with the branch that stores
            // nothing.
            composer.end(false);
            // Price state for PlanCard; with the fallback it stays PriceLoading as long as nothing
            // writes to that flow.
            ComposeState collectAsState2 = PlayIcons.collectState(priceFlow, composer);
            // The three strings are resolved here so they can act as change keys for the
            // remembered RestoreAction further down.
            String stringResource = UiResources.string(R.string.premium_restore_ok, composer);
            String stringResource2 = UiResources.string(R.string.premium_restore_none, composer);
            String stringResource3 = UiResources.string(R.string.settings_service_unavailable, composer);
            // Computed only on the first composition of this slot, so the time check below runs
            // once per screen instance and later recompositions reuse the stored Boolean.
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == empty) {
                Function0 clockFunction = Clock.clock;
                // Consume the last recorded time; it only counts when it is at most 3 seconds old.
                long lastTime = Clock.lastTime;
                Clock.lastTime = 0L;
                boolean restored;
                // Example: lastTime 10000 and clock 12500 give a difference of 2500, which is at
                // most 3000, so restored is true; a clock of 13001 gives false. A lastTime of 0 is
                // always false.
                if (lastTime != 0L && ((Number) Clock.clock.invoke()).longValue() - lastTime <= 3000L) {
                    restored = true;
                } else {
                    restored = false;
                }
                // The result is both published to Clock.restored and kept as the remembered value
                // that is passed to PremiumEntryEffect.
                Clock.restored = restored;
                rememberedValue2 = restored;
                composer.updateRememberedValue(rememberedValue2);
            }
            boolean booleanValue = (Boolean) rememberedValue2;
            String str = (String) mutable.getValue();
            // The effect object is rebuilt when the context, the variant state object or the
            // navigator instance changes; the bitwise OR makes every changed call run, so each
            // slot is still compared.
            boolean changed = composer.changedInstance(context) | composer.changed(mutable) | composer.changedInstance(analytics2);
            Object rememberedValue3 = composer.rememberedValue();
            ComposeState variantState;
            if (!changed && rememberedValue3 != empty) {
                variantState = mutable;
            } else {
                PremiumEntryEffect effect = new PremiumEntryEffect(context, booleanValue, analytics2, mutable, null);
                variantState = mutable;
                composer.updateRememberedValue(effect);
                rememberedValue3 = effect;
            }
            // Launches the remembered effect with the current variant string as an argument, so a
            // new variant value or a rebuilt effect object reaches the effect machinery on the
            // next composition.
            ComposerUtils.launchedEffect(composer, rememberedValue3, str);
            Modifier modifierImplFactory = Modifier.INSTANCE;
            Modifier fillMaxSize = Modifiers.Base;
            Object rememberedValue4 = composer.rememberedValue();
            // The semantics lambda is created once and reused, so the root modifier does not
            // change identity between recompositions.
            if (rememberedValue4 == empty) {
                rememberedValue4 = new SemanticsLambda(23);
                composer.updateRememberedValue(rememberedValue4);
            }
            Modifier rootModifier = SemanticsModifiers.semantics(fillMaxSize, (Function1) rememberedValue4);
            LayoutPolicy boxPolicy = LayoutPolicies.boxPolicy(Alignments.Center, false);
            int hashCode = Long.hashCode(composer.currentCompositeKeyHash);
            LocalValues density = composer.currentLocals();
            Modifier materialized = ComposeUtils.materialize(composer, rootModifier);
            ComposeNode.Constructor.getClass();
            NodeFactory constructor = NodeSetters.Constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SetMeasurePolicy;
            ComposerUtils.set(composer, setMeasurePolicy, boxPolicy);
            NodeSetter setDensity = NodeSetters.SetLocals;
            ComposerUtils.set(composer, setDensity, density);
            Integer integer = hashCode;
            NodeSetter setCompositeKeyHash = NodeSetters.SetCompositeKeyHash;
            ComposerUtils.setInt(composer, integer, setCompositeKeyHash);
            NodeInit applyOnDeactivated = NodeSetters.Init;
            ComposerUtils.init(composer, applyOnDeactivated);
            NodeSetter setModifier = NodeSetters.SetModifier;
            ComposerUtils.set(composer, setModifier, materialized);
            BoxContentScope itemState = BoxContentScope.INSTANCE;
            // Header row across the full width with 12 units of padding on each axis, holding an
            // icon button followed by the bold header text.
            Modifier headerModifier = IconSet.paddingSymmetric(Modifiers.fillFraction(modifierImplFactory, 1.0F), 12.0F, 12.0F);
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            MeasurePolicyHolder rowPolicy = RowPolicies.rowPolicy(Arrangements.Start, centerVertically, composer, 48);
            int hashCode2 = Long.hashCode(composer.currentCompositeKeyHash);
            LocalValues density2 = composer.currentLocals();
            Modifier materialized2 = ComposeUtils.materialize(composer, headerModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(composer, setMeasurePolicy, rowPolicy);
            ComposerUtils.set(composer, setDensity, density2);
            // Applies the composite key hash and the init action through one helper call, in place
            // of the separate setInt and init calls used for the root node.
            ComposeHelpers.applyKeyHashAndNodeAction(hashCode2, composer, setCompositeKeyHash, composer, applyOnDeactivated);
            ComposerUtils.set(composer, setModifier, materialized2);
            boolean analyticsChanged = composer.changedInstance(analytics2);
            Object rememberedValue5 = composer.rememberedValue();
            // The click lambda is rebuilt only when the navigator instance changes or no value has
            // been stored yet.
            if (analyticsChanged || rememberedValue5 == empty) {
                rememberedValue5 = new AnalyticsClickLambda(analytics2, 1);
                composer.updateRememberedValue(rememberedValue5);
            }
            ModifierExtensions.iconButton((Function0) rememberedValue5, null, false, null, null, PremiumComposables.iconButtonContent, composer, 1572864, 62);
            String header = UiResources.string(R.string.premium_header, composer);
            long primaryText = ThemeColors.PrimaryText;
            long headerSize = ComposerUtils.sp(20);
            FontWeight bold = FontWeight.BOLD;
            TextComposables.Text(header, IconSet.paddingAll(modifierImplFactory, 4.0F, 0.0F, 0.0F, 0.0F, 14), primaryText, headerSize, bold, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    1597872, 0, 262056);
            composer.end(true);
            // Content box padded 56 at the top and 40 at the bottom, leaving room for the header
            // and the bottom notice inside the root box.
            Modifier paddingValues = IconSet.paddingAll(fillMaxSize, 0.0F, 56.0F, 0.0F, 40.0F, 5);
            LayoutPolicy contentPolicy = LayoutPolicies.boxPolicy(Alignments.Center, false);
            int hashCode3 = Long.hashCode(composer.currentCompositeKeyHash);
            LocalValues density3 = composer.currentLocals();
            Modifier materialized3 = ComposeUtils.materialize(composer, paddingValues);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(composer, setMeasurePolicy, contentPolicy);
            ComposerUtils.set(composer, setDensity, density3);
            ComposeHelpers.applyKeyHashAndNodeAction(hashCode3, composer, setCompositeKeyHash, composer, applyOnDeactivated);
            ComposerUtils.set(composer, setModifier, materialized3);
            // Premium flag true: the content box shows the fixed card; false: it shows the plan
            // card with live prices and actions.
            if ((Boolean) collectAsState.getValue()) {
                composer.startReplaceableGroup(942745035);
                PriceLoadingIndicator(0, composer);
                composer.end(false);
            } else {
                composer.startReplaceableGroup(942832920);
                String str2 = (String) variantState.getValue();
                PriceState priceState = (PriceState) collectAsState2.getValue();
                // The plan-selection callback is keyed on the billing manager, so a different
                // manager instance (including a switch to or from null) produces a new lambda.
                boolean billingChanged = composer.changedInstance(billingManager);
                Object rememberedValue6 = composer.rememberedValue();
                if (billingChanged || rememberedValue6 == empty) {
                    rememberedValue6 = new PlanPurchaseLambda(6, billingManager);
                    composer.updateRememberedValue(rememberedValue6);
                }
                Function1 onPlanSelected = (Function1) rememberedValue6;
                // The restore action captures the manager, the activity and three result messages;
                // a change in any of them, such as a new locale string, rebuilds it.
                boolean changed2 = composer.changedInstance(billingManager) | composer.changedInstance(activity) | composer.changed(stringResource) | composer.changed(stringResource2) | composer.changed(stringResource3);
                Object rememberedValue7 = composer.rememberedValue();
                if (changed2 || rememberedValue7 == empty) {
                    RestoreAction action = new RestoreAction(billingManager, activity, stringResource, stringResource2, stringResource3);
                    composer.updateRememberedValue(action);
                    rememberedValue7 = action;
                }
                PlanCard(str2, priceState, onPlanSelected, (Function0) rememberedValue7, composer, 0);
                composer.end(false);
            }
            composer.end(true);
            // The notice appears only when the premium flag is false. It is aligned to the bottom
            // center of the root box through the box scope, so it is drawn on top of the padded
            // content box and not inside it.
            if (!(Boolean) collectAsState.getValue()) {
                composer.startReplaceableGroup(1482430242);
                String notice = UiResources.string(R.string.premium_subscription_notice, composer);
                long noticeSize = ComposerUtils.sp(12);
                TextComposables.Text(notice, IconSet.paddingSymmetric(Modifiers.fillFraction(itemState.align(Alignments.BottomCenter), 1.0F), 24.0F, 10.0F), primaryText, noticeSize, null, 0L, null, new TextFormatter(3), 0L, 0,
                        false, 0, 0, null, composer, 24960, 0, 261096);
            } else {
                composer.startReplaceableGroup(1474194503);
            }
            composer.end(false);
            // Closes the root box node that was opened at the start of the body.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block re-invokes the screen with the same navigator and flags.
            endRestartGroup.block = new IndexedFunction2(analytics2, i, 1);
        }
    }

    /**
     * Shows a dialog whose dismiss request calls onDismiss; the caller passes its own change bits
     * in changed instead of having them computed here.
     */
    public static final void PremiumContainer(Function0 onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(-473420096);
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // The dialog body is wrapped by Composables.rememberContent under a fixed key, so the
            // content lambda keeps one identity across recompositions.
            ModifierExtensions.dialog(onDismiss, null, Composables.rememberContent(-1059990697, new PremiumContainerContent(0, onDismiss), composer), composer, 390, 2);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // This PremiumContainerContent uses a different constructor from the dialog body: it
            // carries changed and a tag value of 1 and serves as the restart block.
            endRestartGroup.block = new PremiumContainerContent(changed, 1, onDismiss);
        }
    }

    /**
     * Renders the plan card for variant str and the given priceState; function22 receives plan
     * selection and function0 runs the restore action. It also owns the flag that opens
     * PremiumContainer.
     */
    public static final void PlanCard(String str, PriceState priceState, Function1 function22, Function0 function0, Composer composer, int i) {
        composer.startRestartGroup(-1350557828);
        // Four parameters take two change bits each (4/2, 32/16, 256/128, 2048/1024); 0x493 masks
        // those bits plus bit 1. Example: all four unchanged gives 2|16|128|1024 = 1170, the only
        // value that allows skipping.
        int i2 = i | (composer.changed(str) ? 4 : 2) | (composer.changed(priceState) ? 32 : 16) | (composer.changedInstance(function22) ? 256 : 128) | (composer.changedInstance(function0) ? 2048 : 1024);
        int changedFlag = 1;
        if (composer.shouldExecute(i2 & 1, (i2 & 0x493) != 1170)) {
            PlanOffer planOffer;
            // Variant "variant_b" defaults to the yearly offer with the savings call-to-action
            // label; any other value, null included, defaults to the monthly offer with the
            // continue label.
            if (Objects.equals(str, "variant_b")) {
                planOffer = new PlanOffer("megadrum-pro-plan-yearly", true, R.string.premium_cta_save);
            } else {
                planOffer = new PlanOffer("megadrum-pro-plan-monthly", false, R.string.common_continue);
            }
            // (i2 & 0xe) == 4 means str was reported changed; then the selected plan is reset to
            // the new variant's default product id, discarding any earlier user choice.
            int variantChanged = (i2 & 0xe) != 4 ? 0 : changedFlag;
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.EMPTY;
            if (variantChanged != 0 || rememberedValue == empty) {
                rememberedValue = ComposeState.mutableStateOf(planOffer.productId);
                composer.updateRememberedValue(rememberedValue);
            }
            ComposeState selectedPlan = (ComposeState) rememberedValue;
            Object rememberedValue2 = composer.rememberedValue();
            // Dialog flag, created false once and kept for the life of this call site; it is not
            // reset when the variant changes.
            if (rememberedValue2 == empty) {
                rememberedValue2 = ComposeState.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue2);
            }
            ComposeState mutableFlag2 = (ComposeState) rememberedValue2;
            // Card capped at 1000 width and 92 percent of the available width, with a 16-unit
            // rounded shape; its content receives the flag, prices, offer, selected plan and both
            // callbacks.
            CardMaterialize.Card(Modifiers.fillFraction(Modifiers.widthIn(Modifier.INSTANCE, Float.NaN, 1000.0F), 0.92F), new RoundedShape(16.0F), ThemeColors.PrimaryText, 0L, 0.0F, 6.0F,
                    Composables.rememberContent(-1327510569, new PlanCardContent(mutableFlag2, priceState, planOffer, selectedPlan, function22, function0), composer), composer, 12779910, 88);
            // While the flag is true a PremiumContainer dialog is composed after the card; its
            // dismiss lambda is remembered once and bound to the same flag state.
            if ((Boolean) mutableFlag2.getValue()) {
                composer.startReplaceableGroup(789088410);
                Object rememberedValue3 = composer.rememberedValue();
                if (rememberedValue3 == empty) {
                    rememberedValue3 = new FlagLambda(mutableFlag2, 3);
                    composer.updateRememberedValue(rememberedValue3);
                }
                PremiumContainer((Function0) rememberedValue3, composer, 6);
            } else {
                composer.startReplaceableGroup(775357766);
            }
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new PlanCardRestart(str, priceState, function22, function0, i, 2);
        }
    }

    /**
     * Draws one selectable plan chip: str is the label, z marks it selected, onClick is the click
     * handler, modifier comes from the caller and z2 adds a leading check icon. Bit 0x10 of i2
     * marks z2 as defaulted.
     */
    public static final void PlanOption(String str, boolean z, Function0 onClick, Modifier modifier, boolean z2, Composer composer, int i, int i2) {
        composer.startRestartGroup(1569328173);
        int i3;
        // For each parameter, the caller's bits in i win when already set; the change is measured
        // here only when those bits are zero, so bits passed down by PlanOptions skip re-checking.
        if ((i & 6) == 0) {
            i3 = (composer.changed(str) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 0x30) == 0) {
            i3 |= composer.changedBoolean(z) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            i3 |= composer.changedInstance(onClick) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            i3 |= composer.changed(modifier) ? 2048 : 1024;
        }
        // A defaulted z2 is marked static (0x6000) and is forced to false once the body runs.
        int checkDefault = i2 & 0x10;
        if (checkDefault != 0) {
            i3 |= 0x6000;
        } else if ((i & 0x6000) == 0) {
            i3 |= composer.changedBoolean(z2) ? 16384 : 8192;
        }
        // 0x2493 covers five parameter bit pairs plus bit 1; 9362 is the pattern where all five
        // are unchanged and bit 1 is clear, the only case that permits skipping.
        if (composer.shouldExecute(i3 & 1, (i3 & 0x2493) != 9362)) {
            if (checkDefault != 0) {
                z2 = false;
            }
            // A selected chip gets a blue rounded background and an unselected one a transparent
            // background; onClick goes into AppUiUtils.withSemanticsModifier, followed by 10 units
            // of vertical padding.
            Modifier optionModifier = IconSet.paddingOf(AppUiUtils.withSemanticsModifier(Backgrounds.colorBackground(modifier, z ? PremiumUi.COLOR_BLUE : ThemeColors.Transparent, new RoundedShape(6.0F)), false, null, onClick, 15), 0.0F, 10.0F, 1);
            MeasurePolicyHolder rowPolicy = RowPolicies.rowPolicy(Arrangements.Center, Alignments.CenterVertically, composer, 54);
            int hashCode = Long.hashCode(composer.currentCompositeKeyHash);
            LocalValues density = composer.currentLocals();
            Modifier materialized = ComposeUtils.materialize(composer, optionModifier);
            ComposeNode.Constructor.getClass();
            NodeFactory constructor = NodeSetters.Constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(composer, NodeSetters.SetMeasurePolicy, rowPolicy);
            ComposerUtils.set(composer, NodeSetters.SetLocals, density);
            ComposerUtils.setInt(composer, hashCode, NodeSetters.SetCompositeKeyHash);
            ComposerUtils.init(composer, NodeSetters.Init);
            ComposerUtils.set(composer, NodeSetters.SetModifier, materialized);
            long teal = PremiumUi.COLOR_TEAL;
            // The check icon uses the primary text color when selected and teal otherwise,
            // matching the label's color choice below.
            if (z2) {
                composer.startReplaceableGroup(-1252285614);
                VectorIcon checkIcon = IconsKt.checkIcon();
                long iconColor = z ? ThemeColors.PrimaryText : teal;
                Icon.draw(checkIcon, null, IconSet.paddingAll(Modifiers.size(Modifier.INSTANCE, 16.0F), 0.0F, 0.0F, 4.0F, 0.0F, 11), iconColor, composer, 432, 0);
            } else {
                composer.startReplaceableGroup(-1271765487);
            }
            composer.end(false);
            // Selection also changes the label weight: bold when z is true, regular otherwise.
            TextComposables.Text(str, null, z ? ThemeColors.PrimaryText : teal, ComposerUtils.sp(15), z ? FontWeight.BOLD : FontWeight.REGULAR, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    i3 & 0xe | 0x6000, 0, 262058);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new PlanOptionRestart(str, z, onClick, modifier, z2, i, i2);
        }
    }

    /**
     * Draws the yearly and monthly options side by side on a green rounded background; str is the
     * selected product id, z shows the check on the yearly option, and function22 receives the
     * choice.
     */
    public static final void PlanOptions(String str, boolean z, Function1 function22, Composer composer, int i) {
        composer.startRestartGroup(-88498613);
        int i3 = i | (composer.changed(str) ? 4 : 2) | (composer.changedBoolean(z) ? 32 : 16) | (composer.changedInstance(function22) ? 256 : 128);
        int unchanged = 0;
        // Three parameter bit pairs are masked by 0x93; 146 is the all-unchanged pattern.
        if (composer.shouldExecute(i3 & 1, (i3 & 0x93) != 146)) {
            RoundedShape rounded = new RoundedShape(8.0F);
            Modifier padding = IconSet.paddingSymmetric(Backgrounds.colorBackground(Modifier.INSTANCE, PremiumUi.COLOR_GREEN, rounded), 4.0F, 4.0F);
            MeasurePolicyHolder rowPolicy = RowPolicies.rowPolicy(new SpacedArrangement(4.0F, true, new SharedLambda(1)), Alignments.Top, composer, 6);
            int hashCode = Long.hashCode(composer.currentCompositeKeyHash);
            LocalValues density = composer.currentLocals();
            Modifier materialized = ComposeUtils.materialize(composer, padding);
            ComposeNode.Constructor.getClass();
            NodeFactory constructor = NodeSetters.Constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(composer, NodeSetters.SetMeasurePolicy, rowPolicy);
            ComposerUtils.set(composer, NodeSetters.SetLocals, density);
            ComposerUtils.setInt(composer, hashCode, NodeSetters.SetCompositeKeyHash);
            ComposerUtils.init(composer, NodeSetters.Init);
            ComposerUtils.set(composer, NodeSetters.SetModifier, materialized);
            String stringResource = UiResources.string(R.string.premium_plan_yearly, composer);
            // Each option counts as selected only when str exactly equals its product id, so an
            // unknown id leaves both unselected.
            boolean yearlySelected = Objects.equals(str, "megadrum-pro-plan-yearly");
            float f = 1.0F;
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            Modifier weight = WeightScope.INSTANCE.weight(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
            // callbackBits == 256 means function22 was reported changed, which forces both
            // PlanSelectLambda instances to be rebuilt.
            int callbackBits = i3 & 0x380;
            int callbackChanged = callbackBits == 256 ? 1 : 0;
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.EMPTY;
            if (callbackChanged != 0 || rememberedValue == empty) {
                rememberedValue = new PlanSelectLambda(function22, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            // i3 << 9 & 0xe000 moves z's change bits (0x70) into PlanOption's fifth-parameter slot
            // (0xe000), so the yearly option reuses the change check already done here.
            PlanOption(stringResource, yearlySelected, (Function0) rememberedValue, weight, z, composer, i3 << 9 & 0xe000, 0);
            String stringResource2 = UiResources.string(R.string.premium_plan_monthly, composer);
            boolean monthlySelected = Objects.equals(str, "megadrum-pro-plan-monthly");
            int callbackChanged2 = callbackBits == 256 ? 1 : unchanged;
            Object rememberedValue2 = composer.rememberedValue();
            if (callbackChanged2 != 0 || rememberedValue2 == empty) {
                rememberedValue2 = new PlanSelectLambda(function22, 1);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 function02 = (Function0) rememberedValue2;
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            // The monthly option passes 16 in i2, marking z2 as defaulted, so it never shows the
            // check icon.
            PlanOption(stringResource2, monthlySelected, function02, WeightScope.INSTANCE.weight(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : f, true), false, composer, 0, 16);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new PlanOptionsRestart(str, z, function22, i, 0);
        }
    }

    /**
     * Draws a fixed card, 70 percent wide and capped at 640, with the shared content
     * PremiumComposables.loadingCardContent. It takes no arguments besides change flags, so i
     * alone decides whether the body runs.
     */
    public static final void PriceLoadingIndicator(int i, Composer composer) {
        composer.startRestartGroup(-651485639);
        if (composer.shouldExecute(i & 1, i != 0)) {
            CardMaterialize.Card(Modifiers.fillFraction(Modifiers.widthIn(Modifier.INSTANCE, Float.NaN, 640.0F), 0.7F), new RoundedShape(20.0F), ThemeColors.PrimaryText, 0L, 0.0F, 6.0F, PremiumComposables.loadingCardContent, composer, 12779910, 88);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new SharedLambda(i, 2);
        }
    }

    /**
     * Renders the price area for plan id str from priceState. PriceLoading gives a spinner,
     * PriceUnavailable gives a gray centered message, and PriceLoaded gives the price, an optional
     * discount badge and the period suffix.
     */
    public static final void PlanPrice(PriceState priceState, String str, Composer composer, int i) {
        composer.startRestartGroup(301538976);
        int i2 = i | (composer.changed(priceState) ? 4 : 2) | (composer.changed(str) ? 32 : 16);
        if (composer.shouldExecute(i2 & 1, (i2 & 0x13) != 18)) {
            // The loading and unavailable states are matched by equality with their singleton
            // instances; the loaded state is matched by type.
            boolean loading = Objects.equals(priceState, PriceLoading.INSTANCE);
            Modifier modifierImplFactory = Modifier.INSTANCE;
            if (loading) {
                composer.startReplaceableGroup(-1923784852);
                ProgressIndicators.circularProgress(Modifiers.size(modifierImplFactory, 30.0F), PremiumUi.COLOR_BLUE, 3.0F, 0L, 0, 0.0F, composer, 438, 56);
                composer.end(false);
            } else if (Objects.equals(priceState, PriceUnavailable.INSTANCE)) {
                composer.startReplaceableGroup(2016158063);
                String stringResource = UiResources.string(R.string.premium_pricing_unavailable, composer);
                TextFormatter textFormatter = new TextFormatter(3);
                TextComposables.Text(stringResource, null, PremiumUi.COLOR_GRAY, 0L, null, 0L, null, textFormatter, 0L, 0, false, 0, 0, null, composer, 384, 0, 261114);
                composer.end(false);
            } else {
                // Any other PriceState closes an empty group and calls Errors.noWhenBranch, so new
                // state types must get their own branch here.
                if (!(priceState instanceof PriceLoaded)) {
                    composer.startReplaceableGroup(2016151946);
                    composer.end(false);
                    Errors.noWhenBranch();
                    return;
                }
                composer.startReplaceableGroup(-1923353394);
                // Only the monthly id selects the monthly price; every other id, null included,
                // falls back to the yearly price. The period label below follows the same rule.
                String price = Objects.equals(str, "megadrum-pro-plan-monthly") ? ((PriceLoaded) priceState).monthlyPrice : ((PriceLoaded) priceState).yearlyPrice;
                int groupKey;
                int periodRes;
                if (Objects.equals(str, "megadrum-pro-plan-monthly")) {
                    groupKey = 2016170285;
                    periodRes = R.string.premium_period_month;
                } else {
                    groupKey = 2016171916;
                    periodRes = R.string.premium_period_year;
                }
                // The period string is resolved inside its own group; the two keys keep the month
                // and year branches apart.
                String period = ComposeHelpers.groupStringResource(composer, groupKey, periodRes, composer, false);
                VerticalAlignment bottom = Alignments.BOTTOM;
                MeasurePolicyHolder rowPolicy = RowPolicies.rowPolicy(Arrangements.Start, bottom, composer, 48);
                int hashCode = Long.hashCode(composer.currentCompositeKeyHash);
                LocalValues density = composer.currentLocals();
                Modifier materialized = ComposeUtils.materialize(composer, modifierImplFactory);
                ComposeNode.Constructor.getClass();
                NodeFactory constructor = NodeSetters.Constructor;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeSetter setMeasurePolicy = NodeSetters.SetMeasurePolicy;
                ComposerUtils.set(composer, setMeasurePolicy, rowPolicy);
                NodeSetter setDensity = NodeSetters.SetLocals;
                ComposerUtils.set(composer, setDensity, density);
                Integer integer = hashCode;
                NodeSetter setCompositeKeyHash = NodeSetters.SetCompositeKeyHash;
                ComposerUtils.setInt(composer, integer, setCompositeKeyHash);
                NodeInit applyOnDeactivated = NodeSetters.Init;
                ComposerUtils.init(composer, applyOnDeactivated);
                NodeSetter setModifier = NodeSetters.SetModifier;
                ComposerUtils.set(composer, setModifier, materialized);
                long sp = ComposerUtils.sp(34);
                FontWeight fontWeight = FontWeight.BOLD;
                TextComposables.Text(price, null, PremiumUi.COLOR_TEAL, sp, fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058);
                Modifier paddingValues = IconSet.paddingAll(modifierImplFactory, 6.0F, 0.0F, 0.0F, 4.0F, 6);
                MeasurePolicyHolder columnPolicy = RowPolicies.columnPolicy(Arrangements.Top, Alignments.Start, composer, 0);
                int hashCode2 = Long.hashCode(composer.currentCompositeKeyHash);
                LocalValues density2 = composer.currentLocals();
                Modifier materialized2 = ComposeUtils.materialize(composer, paddingValues);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposerUtils.set(composer, setMeasurePolicy, columnPolicy);
                ComposerUtils.set(composer, setDensity, density2);
                ComposeHelpers.applyKeyHashAndNodeAction(hashCode2, composer, setCompositeKeyHash, composer, applyOnDeactivated);
                ComposerUtils.set(composer, setModifier, materialized2);
                // The discount badge is considered only for the yearly id. A null discount counts
                // as 0, so it shows only for a positive percentage; for example 20 is formatted
                // into the discount string.
                if (Objects.equals(str, "megadrum-pro-plan-yearly")) {
                    Integer discount = ((PriceLoaded) priceState).discountPercent;
                    if ((discount != null ? discount.intValue() : 0) > 0) {
                        composer.startReplaceableGroup(-43776128);
                        String stringResourceWithArgs = UiResources.formattedString(R.string.premium_discount, new Object[]{discount != null ? discount.intValue() : 0}, composer);
                        long primaryText = ThemeColors.PrimaryText;
                        long sp2 = ComposerUtils.sp(11);
                        TextComposables.Text(stringResourceWithArgs, IconSet.paddingSymmetric(Backgrounds.colorBackground(modifierImplFactory, PremiumUi.COLOR_BLUE, new RoundedShape(4.0F)), 5.0F, 2.0F), primaryText, sp2, fontWeight, 0L, null, null, 0L, 0,
                                false, 0, 0, null, composer, 1597824, 0, 262056);
                    } else {
                        composer.startReplaceableGroup(-61148280);
                    }
                } else {
                    composer.startReplaceableGroup(-61148280);
                }
                // Closes the discount group opened by whichever of the three branches ran.
                composer.end(false);
                // Suffix such as "/" plus the month or year string, drawn small and gray after the
                // badge column.
                String concat = Strings.concat("/", period);
                long sp3 = ComposerUtils.sp(13);
                TextComposables.Text(concat, null, PremiumUi.COLOR_GRAY, sp3, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
                // These three ends close, in order, the column node, the row node and the
                // loaded-state replaceable group.
                composer.end(true);
                composer.end(true);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block re-invokes PlanPrice with the same price state, plan id and flags.
            endRestartGroup.block = new PriceRestartLambda(i, 2, priceState, str);
        }
    }
}
