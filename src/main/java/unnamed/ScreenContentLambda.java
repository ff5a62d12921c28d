package unnamed;

import android.app.Activity;
import android.content.Context;

import com.belnonia.megadrum.R;
import com.belnonia.megadrum.features.create.UserKit;

import java.util.ArrayList;

/**
 * One class backs several composable bodies, and the kind picks the branch in invoke. Each
 * constructor stores its arguments in the exact slots that its branch casts from. If slot order
 * and the casts in invoke fall out of step, invoke fails with a ClassCastException.
 */
public final class ScreenContentLambda implements Function2Like {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Kind 9 has no case of its own and runs the default branch.
     */
    public ScreenContentLambda(CoroutineScopeRef scope, Context context, MutableFlag flag, MutableFlag otherFlag) {
        this.kind = 9;
        this.first = scope;
        this.third = context;
        this.second = flag;
        this.fourth = otherFlag;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        EmptySlot empty = ComposerDefaults.EMPTY;
        UnitValue unit = UnitValue.INSTANCE;
        Object fourth = this.fourth;
        Object second = this.second;
        Object third = this.third;
        Object first = this.first;
        switch (kind) {
            case 0: {
                Modifier2 modifier = (Modifier2) first;
                MutableFlag flag = (MutableFlag) second;
                ContentLambda content = (ContentLambda) third;
                ContentSlot slot = (ContentSlot) fourth;
                UiComposer composer = (UiComposer) composerObj;
                int flags = (Integer) changedObj;
                // The changed flags decide whether this group runs. Bit 0 is passed through, along
                // with whether the low two bits equal 2. When it is skipped, skipToGroupEnd moves
                // past the group's stored content instead of emitting it again.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    Object callback = composer.rememberedValue();
                    // The callback is created on the first composition and reused afterwards. It
                    // captures only the flag, so no input change forces a new one.
                    if (callback == empty) {
                        callback = new FlagCallback(flag, 3);
                        composer.updateRememberedValue(callback);
                    }
                    Modifier2 modifierWithCallback = ModifierExtensions.withCallback(modifier, (Function1Like) callback);
                    LayoutPolicy policy = BoxLayouts.measurePolicy(Alignments.defaultAlignment, true);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap locals = composer.currentLocals();
                    Modifier2 materialized = ModifierMaterializer.materialize(composer, modifierWithCallback);
                    NodeConstructor constructor = NodeOps.create;
                    // The node must be started and then created (while inserting) or reused before
                    // any update call applies to it. The updates then set policy, locals, key
                    // hash, attach and modifier, and end(true) closes the node.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    UiKit.update(composer, NodeOps.setPolicy, policy);
                    UiKit.update(composer, NodeOps.setLocals, locals);
                    UiKit.updateKeyHash(composer, keyHash, NodeOps.setKeyHash);
                    UiKit.runInit(composer, NodeOps.attach);
                    UiKit.update(composer, NodeOps.setModifier, materialized);
                    // Children are composed inside the open node, before it is closed.
                    content.invoke(composer, Integer.valueOf(0));
                    // Remembered values are positional. This second slot must keep its place after
                    // the content call, in the same order on every composition.
                    Object action = composer.rememberedValue();
                    if (action == empty) {
                        action = new FlagAction(flag, 1);
                        composer.updateRememberedValue(action);
                    }
                    slot.render((ActionBlock) action, composer, 6);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // The delegating branches 1, 2, 3, 4 and 6 ignore the incoming changed flags and pass
            // a fixed value from ScreenParts.changedFlags.
            case 1: {
                AppInfo appInfo = (AppInfo) first;
                ActionBlock action = (ActionBlock) second;
                Function1Like callback = (Function1Like) third;
                Function1Like callback2 = (Function1Like) fourth;
                UiComposer composer = (UiComposer) composerObj;
                AppInfoScreen.show(appInfo, action, callback, callback2, composer, ScreenParts.changedFlags(1));
                return unit;
            }
            case 2: {
                String text = (String) first;
                InputState state = (InputState) second;
                Function1Like callback = (Function1Like) third;
                ActionBlock action = (ActionBlock) fourth;
                UiComposer composer = (UiComposer) composerObj;
                InputField.show(text, state, callback, action, composer, ScreenParts.changedFlags(1));
                return unit;
            }
            case 3: {
                ActionBlock action = (ActionBlock) second;
                Modifier2 modifier = (Modifier2) first;
                ListState state = (ListState) third;
                ContentPadding padding = (ContentPadding) fourth;
                UiComposer composer = (UiComposer) composerObj;
                ScreenParts.content(action, modifier, state, padding, composer, ScreenParts.changedFlags(1));
                return unit;
            }
            case 4: {
                UserKit kit = (UserKit) first;
                ActionBlock action = (ActionBlock) second;
                ActionBlock action2 = (ActionBlock) third;
                ActionBlock action3 = (ActionBlock) fourth;
                UiComposer composer = (UiComposer) composerObj;
                UserKitCard.show(kit, action, action2, action3, composer, ScreenParts.changedFlags(1));
                return unit;
            }
            case 5: {
                MutableFlag flag = (MutableFlag) second;
                Activity activity = (Activity) first;
                KitDescriptor kitDescriptor = (KitDescriptor) third;
                Analytics2 analytics = (Analytics2) fourth;
                UiComposer composer = (UiComposer) composerObj;
                int flags = (Integer) changedObj;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // The non-short-circuit | makes every changed call run. Each call advances the
                    // composer's record of inputs, so all four must be compared on every pass.
                    boolean changed = composer.changed(flag) | composer.changedInstance(activity) | composer.changed(kitDescriptor) | composer.changedInstance(analytics);
                    Object action = composer.rememberedValue();
                    // The action is rebuilt whenever any captured input changed, so it never keeps
                    // a stale activity, flag, descriptor or analytics object.
                    if (changed || action == empty) {
                        action = new KitAction(activity, flag, kitDescriptor, analytics);
                        composer.updateRememberedValue(action);
                    }
                    UiKit.button((ActionBlock) action, null, false, null, null, null, ButtonLabels.kitLabel, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                Analytics2 analytics = (Analytics2) first;
                String title = (String) second;
                NavTarget target = (NavTarget) fourth;
                ContentLambda content = (ContentLambda) third;
                UiComposer composer = (UiComposer) composerObj;
                Routing.screen(analytics, title, target, content, composer, ScreenParts.changedFlags(3073));
                return unit;
            }
            case 7: {
                MutableFlag flag = (MutableFlag) second;
                Activity activity = (Activity) first;
                LoopInfo loopInfo = (LoopInfo) third;
                Analytics2 analytics = (Analytics2) fourth;
                UiComposer composer = (UiComposer) composerObj;
                int flags = (Integer) changedObj;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // Same rule as kind 5: all four comparisons run on every pass, and any change
                    // rebuilds the action.
                    boolean changed = composer.changed(flag) | composer.changedInstance(activity) | composer.changed(loopInfo) | composer.changedInstance(analytics);
                    Object action = composer.rememberedValue();
                    if (changed || action == empty) {
                        ScreenAction screenAction = new ScreenAction(activity, flag, loopInfo, analytics, 4);
                        composer.updateRememberedValue(screenAction);
                        action = screenAction;
                    }
                    UiKit.button((ActionBlock) action, null, false, null, null, null, ButtonLabels.loopLabel, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                String version = (String) first;
                Activity activity = (Activity) third;
                ReadonlyFlag privacyAvailable = (ReadonlyFlag) fourth;
                MutableFlag clearDataFlag = (MutableFlag) second;
                UiComposer composer = (UiComposer) composerObj;
                int flags = (Integer) changedObj;
                // Kind 8 builds the settings rows: version, an optional privacy row, then clear
                // data.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // Each icon is built once and stored in a static field. Later compositions
                    // reuse it without rebuilding the path.
                    VectorIcon infoIcon = InfoIconHolder.icon;
                    if (infoIcon == null) {
                        IconBuilder builder = new IconBuilder("Filled.Info", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultFill = PathDefaults.defaultFill;
                        SolidBrush brush = new SolidBrush(Colors.defaultColor);
                        IconPath path = new IconPath(3);
                        path.moveTo(12.0F, 2.0F);
                        path.curveTo(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                        path.reflectiveCurveToRelative(4.48F, 10.0F, 10.0F, 10.0F);
                        path.reflectiveCurveToRelative(10.0F, -4.48F, 10.0F, -10.0F);
                        path.reflectiveCurveTo(17.52F, 2.0F, 12.0F, 2.0F);
                        path.close();
                        path.moveTo(13.0F, 17.0F);
                        path.horizontalLineToRelative(-2.0F);
                        path.verticalLineToRelative(-6.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.verticalLineToRelative(6.0F);
                        path.close();
                        path.moveTo(13.0F, 9.0F);
                        path.horizontalLineToRelative(-2.0F);
                        path.lineTo(11.0F, 7.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.verticalLineToRelative(2.0F);
                        path.close();
                        IconBuilder.addPath(builder, (ArrayList) path.nodes, brush);
                        infoIcon = InfoIconHolder.icon = builder.build();
                    }
                    AppUtils.settingsRow(infoIcon, StringResources.text(R.string.settings_app_version, composer), version, 0L, false, false, false, null, composer, 24960,
                            232);
                    boolean showPrivacy = (Boolean) privacyAvailable.getValue();
                    Modifier2 baseModifier = ModifierCompanion.BASE;
                    // The privacy row shows only when the flag is true and an activity is present.
                    // Each branch opens a replace group with its own key, and the shared
                    // end(false) below closes both. Toggling the row therefore swaps a whole group
                    // rather than shifting the slots that follow.
                    if (showPrivacy && activity != null) {
                        composer.startReplaceGroup(1577655557);
                        Dividers.horizontal(Paddings.padding(baseModifier, 56.0F, 0.0F, 0.0F, 0.0F, 14), 0.0F, 0L, composer, 6, 6);
                        VectorIcon privacyIcon = CollectionUtils.privacyTipIcon;
                        if (privacyIcon == null) {
                            IconBuilder builder = new IconBuilder("Filled.PrivacyTip", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int defaultFill = PathDefaults.defaultFill;
                            SolidBrush brush = new SolidBrush(Colors.defaultColor);
                            IconPath path = new IconPath(3);
                            path.moveTo(12.0F, 1.0F);
                            path.lineTo(3.0F, 5.0F);
                            path.verticalLineToRelative(6.0F);
                            path.curveToRelative(0.0F, 5.55F, 3.84F, 10.74F, 9.0F, 12.0F);
                            path.curveToRelative(5.16F, -1.26F, 9.0F, -6.45F, 9.0F, -12.0F);
                            path.verticalLineTo(5.0F);
                            path.lineTo(12.0F, 1.0F);
                            path.lineTo(12.0F, 1.0F);
                            path.close();
                            path.moveTo(11.0F, 7.0F);
                            path.horizontalLineToRelative(2.0F);
                            path.verticalLineToRelative(2.0F);
                            path.horizontalLineToRelative(-2.0F);
                            path.verticalLineTo(7.0F);
                            path.close();
                            path.moveTo(11.0F, 11.0F);
                            path.horizontalLineToRelative(2.0F);
                            path.verticalLineToRelative(6.0F);
                            path.horizontalLineToRelative(-2.0F);
                            path.verticalLineTo(11.0F);
                            path.close();
                            IconBuilder.addPath(builder, (ArrayList) path.nodes, brush);
                            privacyIcon = builder.build();
                            CollectionUtils.privacyTipIcon = privacyIcon;
                        }
                        String privacyTitle = StringResources.text(R.string.settings_privacy_options, composer);
                        String privacySubtitle = StringResources.text(R.string.settings_privacy_options_sub, composer);
                        boolean activityChanged = composer.changedInstance(activity);
                        Object privacyAction = composer.rememberedValue();
                        // A new activity instance rebuilds the privacy action, so it never holds a
                        // previous activity.
                        if (activityChanged || privacyAction == empty) {
                            privacyAction = new ActivityAction(12, activity);
                            composer.updateRememberedValue(privacyAction);
                        }
                        AppUtils.settingsRow(privacyIcon, privacyTitle, privacySubtitle, 0L, false, false, false, (ActionBlock) privacyAction, composer, 0, 120);
                    } else {
                        composer.startReplaceGroup(1562504958);
                    }
                    composer.end(false);
                    Dividers.horizontal(Paddings.padding(baseModifier, 56.0F, 0.0F, 0.0F, 0.0F, 14), 0.0F, 0L, composer, 6, 6);
                    VectorIcon deleteIcon = AppUiUtils.cachedIconTwo;
                    if (deleteIcon == null) {
                        IconBuilder builder = new IconBuilder("Filled.DeleteForever", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultFill = PathDefaults.defaultFill;
                        SolidBrush brush = new SolidBrush(Colors.defaultColor);
                        IconPath path = new IconPath(3);
                        path.moveTo(6.0F, 19.0F);
                        path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        path.horizontalLineToRelative(8.0F);
                        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.lineTo(18.0F, 7.0F);
                        path.lineTo(6.0F, 7.0F);
                        path.verticalLineToRelative(12.0F);
                        path.close();
                        path.moveTo(8.46F, 11.88F);
                        path.lineToRelative(1.41F, -1.41F);
                        path.lineTo(12.0F, 12.59F);
                        path.lineToRelative(2.12F, -2.12F);
                        path.lineToRelative(1.41F, 1.41F);
                        path.lineTo(13.41F, 14.0F);
                        path.lineToRelative(2.12F, 2.12F);
                        path.lineToRelative(-1.41F, 1.41F);
                        path.lineTo(12.0F, 15.41F);
                        path.lineToRelative(-2.12F, 2.12F);
                        path.lineToRelative(-1.41F, -1.41F);
                        path.lineTo(10.59F, 14.0F);
                        path.lineToRelative(-2.13F, -2.12F);
                        path.close();
                        path.moveTo(15.5F, 4.0F);
                        path.lineToRelative(-1.0F, -1.0F);
                        path.horizontalLineToRelative(-5.0F);
                        path.lineToRelative(-1.0F, 1.0F);
                        path.lineTo(5.0F, 4.0F);
                        path.verticalLineToRelative(2.0F);
                        path.horizontalLineToRelative(14.0F);
                        path.lineTo(19.0F, 4.0F);
                        path.close();
                        IconBuilder.addPath(builder, (ArrayList) path.nodes, brush);
                        deleteIcon = builder.build();
                        AppUiUtils.cachedIconTwo = deleteIcon;
                    }
                    String clearTitle = StringResources.text(R.string.settings_clear_data, composer);
                    String clearSubtitle = StringResources.text(R.string.settings_clear_data_sub, composer);
                    // Only the clear-data row is tinted, with the current error color; the other
                    // rows pass 0L.
                    long tint = ((AppColors) composer.consume(ColorLocals.current)).errorColor;
                    Object clearAction = composer.rememberedValue();
                    // This action captures only the clear-data flag, so it is created once with no
                    // change check.
                    if (clearAction == empty) {
                        clearAction = new FlagToggle(clearDataFlag, 16);
                        composer.updateRememberedValue(clearAction);
                    }
                    AppUtils.settingsRow(deleteIcon, clearTitle, clearSubtitle, tint, false, false, false, (ActionBlock) clearAction, composer, 12582912, 112);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Reached for kind 9 and any other unlisted kind.
            default: {
                CoroutineScopeRef scope = (CoroutineScopeRef) first;
                Context context = (Context) third;
                MutableFlag flag = (MutableFlag) second;
                MutableFlag otherFlag = (MutableFlag) fourth;
                UiComposer composer = (UiComposer) composerObj;
                int flags = (Integer) changedObj;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // Only a new scope or context instance rebuilds the action; the two flags are
                    // captured but not compared.
                    boolean changed = composer.changedInstance(scope) | composer.changedInstance(context);
                    Object action = composer.rememberedValue();
                    if (changed || action == empty) {
                        ScreenAction screenAction = new ScreenAction(scope, flag, context, otherFlag, 8);
                        composer.updateRememberedValue(screenAction);
                        action = screenAction;
                    }
                    // The third argument flips with the flag, and the remembered label lambda
                    // under key 621721803 reads the same flag.
                    UiKit.button((ActionBlock) action, null, !(Boolean) flag.getValue(), null, null, null,
                            Lambdas.remember(621721803, new FlagContent(flag, 1), composer), composer, 805306368, 506);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Kind 3 puts the action in second and the modifier in first, matching the casts in case 3.
     */
    public ScreenContentLambda(ActionBlock action, Modifier2 modifier, ListState state, ContentPadding padding, int flags) {
        this.kind = 3;
        this.second = action;
        this.first = modifier;
        this.third = state;
        this.fourth = padding;
    }

    /**
     * Kind 0 stores its arguments in plain order, matching the casts in case 0.
     */
    public ScreenContentLambda(Modifier2 modifier, MutableFlag flag, ContentLambda content, ContentSlot slot) {
        this.kind = 0;
        this.first = modifier;
        this.second = flag;
        this.third = content;
        this.fourth = slot;
    }

    /**
     * The kind must be 5 or 7. The descriptor is cast to KitDescriptor in case 5 and to LoopInfo
     * in case 7, and any other kind reads these slots as a different branch's types.
     */
    public ScreenContentLambda(MutableFlag flag, Activity activity, Object descriptor, Analytics2 analytics, int kind) {
        this.kind = kind;
        this.second = flag;
        this.first = activity;
        this.third = descriptor;
        this.fourth = analytics;
    }

    /**
     * Kind 6 puts the target in fourth and the content in third, matching case 6.
     */
    public ScreenContentLambda(Analytics2 analytics, String title, NavTarget target, ContentLambda content, int flags) {
        this.kind = 6;
        this.first = analytics;
        this.second = title;
        this.fourth = target;
        this.third = content;
    }

    /**
     * Slots are stored in plain order, so the kind must name a branch whose casts accept these
     * argument types.
     */
    public ScreenContentLambda(Object first, Object second, ComposeCallback third, ComposeCallback fourth, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Kind 8 puts clearDataFlag in second and privacyAvailable in fourth, where case 8 reads it as
     * a ReadonlyFlag.
     */
    public ScreenContentLambda(String version, Activity activity, MutableFlag privacyAvailable, MutableFlag clearDataFlag) {
        this.kind = 8;
        this.first = version;
        this.third = activity;
        this.fourth = privacyAvailable;
        this.second = clearDataFlag;
    }
}
