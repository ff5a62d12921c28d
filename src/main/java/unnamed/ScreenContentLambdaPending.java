/*
 * Composable lambda cases selected by kind. Each reads up to four slots, named first to fourth,
 * plus a composer and boxed changed flags. The constructors fill the slots in the layout each
 * branch casts them back from, so a kind and its constructor have to agree. Kinds 0, 5 and 7 check
 * the flags themselves and keep remembered objects in the composer's slot table, and kind 0 also
 * opens a layout node around its content. The other kinds hand the slots to a screen composable
 * with fixed flags.
 */
package unnamed;

import com.belnonia.megadrum.features.create.UserKit;

/**
 * The cases and constructors of ScreenContentLambda whose screens are not in the build (nothing
 * in the build creates them), kept out of the build (README).
 */
final class ScreenContentLambdaPending {
    // the cases of ScreenContentLambda.invoke
            case 0: {
                // A kind that doesn't match these slot contents fails here with a
                // ClassCastException before anything is emitted.
                Modifier2 modifier = (Modifier2) first;
                MutableFlag flag = (MutableFlag) second;
                ContentLambda content = (ContentLambda) third;
                ContentSlot slot = (ContentSlot) fourth;
                UiComposer composer = (UiComposer) composerObj;
                // changedObj arrives boxed, so a null throws on unboxing before any composition
                // work.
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
                    // The remembered callback is attached to the modifier first, so materialize
                    // sees a modifier that already includes it.
                    Modifier2 modifierWithCallback = ModifierExtensions.withCallback(modifier, (Function1Like) callback);
                    LayoutPolicy policy = BoxLayouts.measurePolicy(Alignments.defaultAlignment, true);
                    // Long.hashCode folds the long key into an int by XOR of its two halves:
                    // 0x100000002 gives 3.
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    // Locals and the materialized modifier are captured before the node opens and
                    // reach it only through the update calls below.
                    LocalValues locals = composer.currentLocals();
                    Modifier materialized = ComposeUtils.materialize(composer, modifierWithCallback);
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
                    // The slot renders after the node's children and gets the same FlagAction
                    // object on every composition while that object stays remembered.
                    slot.render((ActionBlock) action, composer, 6);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // The delegating branches 1, 2, 3, 4 and 6 ignore the incoming changed flags and pass
            // a fixed value from ScreenParts.changedFlags.
            case 1: {
                // Each slot is cast straight to the screen's parameter type, so the order set by
                // the constructor decides which value each parameter receives.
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
                Function0 action = (Function0) fourth;
                UiComposer composer = (UiComposer) composerObj;
                InputField.show(text, state, callback, action, composer, ScreenParts.changedFlags(1));
                return unit;
            }
            case 3: {
                // The action is read from second and the modifier from first, the reverse of the
                // order ScreenParts.content takes them in.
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
                // UserKitCard.show gets the kit and three separate actions in the order they were
                // stored in second, third and fourth.
                UserKitCard.show(kit, action, action2, action3, composer, ScreenParts.changedFlags(1));
                return unit;
            }
            case 5: {
                // Kind 5 is built by the shared constructor that places the activity in first and
                // the flag in second.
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
                    // The button's click is the remembered action and its label is
                    // ButtonLabels.kitLabel; the other parameters are passed as null or false.
                    UiKit.button((ActionBlock) action, null, false, null, null, null, ButtonLabels.kitLabel, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                Analytics2 analytics = (Analytics2) first;
                String title = (String) second;
                // The target is read from fourth and the content from third, yet Routing.screen
                // takes the target before the content.
                NavTarget target = (NavTarget) fourth;
                ContentLambda content = (ContentLambda) third;
                UiComposer composer = (UiComposer) composerObj;
                // This branch passes 3073 to ScreenParts.changedFlags where the other delegating
                // branches pass 1.
                Routing.screen(analytics, title, target, content, composer, ScreenParts.changedFlags(3073));
                return unit;
            }
            case 7: {
                MutableFlag flag = (MutableFlag) second;
                Activity activity = (Activity) first;
                // Here the third slot is cast to LoopInfo, where kind 5 reads the same slot as a
                // KitDescriptor.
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
                        // Kind 4 picks the ScreenAction branch that clears the flag and, given an
                        // activity, shows an ad through AdGate.
                        ScreenAction screenAction = new ScreenAction(activity, flag, loopInfo, analytics, 4);
                        composer.updateRememberedValue(screenAction);
                        // The fresh action is assigned back, so the button below receives it in
                        // this same pass and not only on the next one.
                        action = screenAction;
                    }
                    // Identical to kind 5's button except for ButtonLabels.loopLabel.
                    UiKit.button((ActionBlock) action, null, false, null, null, null, ButtonLabels.loopLabel, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

    // the constructors
    /**
     * Kind 3 puts the action in second and the modifier in first, matching the casts in case 3.
     */
    public ScreenContentLambda(ActionBlock action, Modifier2 modifier, ListState state, ContentPadding padding, int flags) {
        // Which field is written first doesn't matter; only the slot each argument lands in does.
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
        // Nothing here checks the kind; a wrong value shows up only when invoke casts the slots.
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
        // The title sits in second and is passed to Routing.screen as a String.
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

}
