/*
 * Composable body that lays out a drum kit editor inside constraint bounds. It draws the kit
 * background image, then emits one box per pad, sized and placed from the pad's percent fields.
 * Each box gets pointer handlers for selection and drag. The selected pad also gets a resize
 * handler and a settings button. Callbacks from the constructor flow into remembered handler
 * objects that are rebuilt only when their inputs change. Every startGroup or startNode is matched
 * by an endGroup, so branch keys and nesting must stay paired when this is edited.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.belnonia.megadrum.R;
import com.belnonia.megadrum.features.create.AssetRef;
import com.belnonia.megadrum.features.create.UserKit;
import com.belnonia.megadrum.features.create.UserPad;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the kit, the selected pad id and four callbacks, and renders them when invoked; all fields
 * are final, so changing any input means building a new instance.
 */
public final class KitPadsContent implements Function3 {
    public final UserKit kit;
    /**
     * Compared with every pad id; when it matches none, no pad gets a border, a resize handler or
     * a settings button.
     */
    public final String selectedPadId;
    /**
     * Receives a pad id: it is handed to each pad's pointer handler and is called with the
     * selected pad's id when the settings button is clicked.
     */
    public final Function1 textColor;
    /**
     * Passed only to each pad's PadPointerHandler.
     */
    public final Function2 onPadDrag;
    /**
     * Used only for the selected pad, inside its PadResizeHandler together with onPadRemove.
     */
    public final Function1 onPadEdit;
    public final Function0 onPadRemove;

    /**
     * Arguments map by position: the third becomes textColor, the fourth onPadDrag, the fifth
     * onPadEdit and the sixth onPadRemove.
     */
    public KitPadsContent(UserKit userKit, String str, Function1 actionBlock, Function2 function1Like, Function1 function0, Function0 function02) {
        this.kit = userKit;
        this.selectedPadId = str;
        this.textColor = actionBlock;
        this.onPadDrag = function1Like;
        this.onPadEdit = function0;
        this.onPadRemove = function02;
    }

    /**
     * obj is the ConstraintScope, obj2 the Composer and obj3 the caller's change flags for the
     * scope.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ConstraintScope constraintScope = (ConstraintScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // Top-start alignment shared by every box layout policy built below.
        Object alignment = Alignments.TopStart;
        // Throws NullPointerException right away if the scope is null.
        constraintScope.getClass();
        long constraints = constraintScope.constraints;
        // When bits 1-2 say nothing about the scope, the composer is asked: 4 marks it changed, 2
        // unchanged.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(constraintScope) ? 4 : 2;
        }
        // The second argument is false only when flags & 19 equal 18, that is bit 0 clear, bit 4
        // set and the scope flagged unchanged (2); when the body does not run, the group is
        // skipped in the else branch.
        if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
            // Two size pairs: the raw constraint maxima go only to the resize handler, while the
            // scope's maxWidth and maxHeight drive all pad and button positions.
            float maxWidth = ConstraintValues.maxWidthOf(constraints);
            float maxHeight = ConstraintValues.maxHeightOf(constraints);
            float width = constraintScope.maxWidth();
            float height = constraintScope.maxHeight();
            UserKit userKit = this.kit;
            AssetRef sampleRef = userKit.background;
            List list = userKit.pads;
            Object backgroundModel = Routing.resolve(sampleRef);
            // Distinct group keys for the with- and without-background branches keep their
            // contents apart; the single endGroup after the if closes whichever group was opened.
            if (backgroundModel == null) {
                composer.startGroup(1936699809);
            } else {
                composer.startGroup(1936699810);
                AsyncImages.asyncImage(backgroundModel, null, Modifiers.Base, ContentScales.CROP, composer, 1573296, 1976);
            }
            composer.endGroup(false);
            // Group enclosing all pads, closed right after the loop ends.
            composer.startGroup(755217971);
            Iterable padList = (Iterable) list;
            Iterator it = padList.iterator();
            Modifier baseModifier;
            String selectedId;
            Function1 onClick;
            // baseModifier, selectedId and onClick are reassigned at the top of every pass, before
            // the exit test. After the loop, baseModifier is therefore Modifier.INSTANCE again and
            // selectedId is ready for the selected-pad search. The reset also discards the resize
            // modifier added for the previous selected pad.
            while (true) {
                boolean hasNext = it.hasNext();
                baseModifier = Modifier.INSTANCE;
                selectedId = this.selectedPadId;
                onClick = this.textColor;
                if (!hasNext) {
                    break;
                }
                UserPad userPad = (UserPad) it.next();
                float sizePercent = userPad.widthPercent;
                String padId = userPad.id;
                // Percent fields are relative to the scope size, and x/y give the pad centre. With
                // width 400, height 600, widthPercent 25 and x/yPercent 50, padSize is 100,
                // centerX 200, halfSize 50, top 250 and left 150. Pads are square, with both sides
                // taken from width.
                float padSize = (sizePercent / 100.0f) * width;
                float centerX = (userPad.xPercent / 100.0f) * width;
                float halfSize = padSize / 2.0f;
                float top = ((userPad.yPercent / 100.0f) * height) - halfSize;
                // Null-aware equality; a null selectedPadId selects only a pad whose id is also
                // null.
                boolean isSelected = Intrinsics.areEqual(padId, selectedId);
                Modifier positioned = Modifiers.size(Offsets.offset(centerX - halfSize, top), padSize);
                // The placement callback stored on the previous pass is reused unless this pad
                // instance changed or nothing is stored yet (EMPTY).
                boolean padChanged = composer.changedInstance(userPad);
                Object placedCallback = composer.rememberedValue();
                Object empty = Composer.EMPTY;
                if (padChanged || placedCallback == empty) {
                    placedCallback = new PadPositionCallback(userPad, 1);
                    composer.updateRememberedValue(placedCallback);
                }
                Modifier placed = LayoutCallbacks.onPlaced(positioned, (Function1) placedCallback);
                Modifier outline;
                // Only the selected pad gets a 2-unit rounded border in PrimaryText; other pads
                // add nothing to the chain.
                if (isSelected) {
                    outline = ShapeModifiers.border(baseModifier, 2.0f, ThemeColors.PrimaryText, CornerShapes.roundedShape);
                } else {
                    outline = baseModifier;
                }
                Modifier outlined = placed.then(outline);
                Boolean selectedKey = isSelected;
                // Non-short-circuit | runs every changed check on each pass; the drag handler is
                // rebuilt if the selection state, either callback or the pad changed.
                boolean handlerChanged = composer.changedBoolean(isSelected) | composer.changed(onClick);
                Function2 onDrag = this.onPadDrag;
                boolean dragChanged = handlerChanged | composer.changed(onDrag) | composer.changedInstance(userPad);
                Object dragHandler = composer.rememberedValue();
                if (dragChanged || dragHandler == empty) {
                    dragHandler = new PadPointerHandler(isSelected, onClick, onDrag, userPad);
                    composer.updateRememberedValue(dragHandler);
                }
                PointerInputEventHandler handler = (PointerInputEventHandler) dragHandler;
                PointerState pointerState = PointerInputs.state;
                // Pointer input keyed on the pad id and the selection flag, running the remembered
                // drag handler.
                Modifier withPointer = outlined.then(new PointerInputElement(padId, selectedKey, handler, 4));
                // Only the selected pad gets a second pointer input for resizing; the other branch
                // opens and closes an empty group under its own key, so both branches keep a group
                // at this position.
                if (isSelected) {
                    composer.startGroup(-497634484);
                    Function1 onEdit = this.onPadEdit;
                    // The resize handler is rebuilt when the edit or remove callback, the pad or
                    // either constraint maximum changes.
                    boolean editChanged = composer.changed(onEdit) | composer.changedInstance(userPad) | composer.changedFloat(maxWidth) | composer.changedFloat(maxHeight);
                    Function0 onRemove = this.onPadRemove;
                    boolean resizeChanged = editChanged | composer.changed(onRemove);
                    Object resizeHandler = composer.rememberedValue();
                    if (resizeChanged || resizeHandler == empty) {
                        PadResizeHandler created = new PadResizeHandler(onEdit, userPad, maxWidth, maxHeight, onRemove);
                        composer.updateRememberedValue(created);
                        resizeHandler = created;
                    }
                    baseModifier = PointerInputs.pointerInput(baseModifier, padId, (PointerInputEventHandler) resizeHandler);
                    composer.endGroup(false);
                } else {
                    composer.startGroup(-497624705);
                    composer.endGroup(false);
                }
                // Final chain order: offset and size, placement callback, border, drag input, then
                // the resize input if present.
                Modifier padModifier = withPointer.then(baseModifier);
                // Emits a box node: startNode, then create it on first insertion or reuse the
                // existing one, then set measure policy, locals, key hash, init and modifier in
                // that order; the endGroup(true) at the end of the iteration closes the node.
                LayoutPolicy policy = LayoutPolicies.boxPolicy(alignment, false);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                LocalValues locals = composer.currentLocals();
                Modifier materialized = ComposeUtils.materialize(composer, padModifier);
                ComposeNode.Constructor.getClass();
                NodeFactory constructor = NodeSetters.Constructor;
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeSetter setPolicy = NodeSetters.SetMeasurePolicy;
                ComposerUtils.set(composer, setPolicy, policy);
                NodeSetter setLocals = NodeSetters.SetLocals;
                ComposerUtils.set(composer, setLocals, locals);
                Integer hashValue = keyHash;
                NodeSetter setKeyHash = NodeSetters.SetCompositeKeyHash;
                ComposerUtils.setInt(composer, hashValue, setKeyHash);
                NodeInit applyUpdate = NodeSetters.Init;
                ComposerUtils.init(composer, applyUpdate);
                NodeSetter setModifier = NodeSetters.SetModifier;
                ComposerUtils.set(composer, setModifier, materialized);
                // Shows the pad image when its reference resolves. Otherwise it draws a nested
                // placeholder box with a PrimaryText fill at 18% alpha and a 60% alpha border,
                // holding a bold text.
                Object imageModel = Routing.resolve(userPad.image);
                if (imageModel != null) {
                    composer.startGroup(-621145838);
                    AsyncImages.asyncImage(imageModel, null, Modifiers.Base, null, composer, 432, 2040);
                    composer.endGroup(false);
                } else {
                    composer.startGroup(-621007609);
                    Modifier fill = Modifiers.Base;
                    long color = ThemeColors.PrimaryText;
                    long fillColor = ColorValue.withAlpha(0.18f, color);
                    RoundedShape shape = CornerShapes.roundedShape;
                    Modifier placeholder = ShapeModifiers.border(Backgrounds.background(fill, fillColor, shape), 2.0f, ColorValue.withAlpha(0.6f, color), shape);
                    LayoutPolicy placeholderPolicy = LayoutPolicies.boxPolicy(alignment, false);
                    int placeholderHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValues placeholderLocals = composer.currentLocals();
                    Modifier placeholderMaterialized = ComposeUtils.materialize(composer, placeholder);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.set(composer, setPolicy, placeholderPolicy);
                    ComposerUtils.set(composer, setLocals, placeholderLocals);
                    NodeHelpers.setHashAndInit(placeholderHash, composer, setKeyHash, composer, applyUpdate);
                    ComposerUtils.set(composer, setModifier, placeholderMaterialized);
                    TextComposables.Text("", null, color, 0L, FontWeight.BOLD, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262074);
                    // Closes the placeholder node first, then its group.
                    composer.endGroup(true);
                    composer.endGroup(false);
                }
                composer.endGroup(true);
            }
            composer.endGroup(false);
            // Linear search for the first pad whose id equals selectedId; found stays null for an
            // empty list or no match.
            Iterator it2 = padList.iterator();
            Object found = null;
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                Object candidate = it2.next();
                if (Intrinsics.areEqual(((UserPad) candidate).id, selectedId)) {
                    found = candidate;
                    break;
                }
            }
            UserPad selectedPad = (UserPad) found;
            if (selectedPad == null) {
                composer.startGroup(1938936986);
            } else {
                composer.startGroup(1938936987);
                // Worked example with the earlier numbers (left 150, padSize 100, centre y 300).
                // The 32-unit button's left edge is 150 + 100 - 32 - 8 = 210, leaving an 8-unit
                // gap inside the pad's right edge. Its top is 300 - 50 + 50 - 16 = 284, which
                // centres it vertically on the pad centre.
                float padSize = (selectedPad.widthPercent / 100.0f) * width;
                float centerX = (selectedPad.xPercent / 100.0f) * width;
                float halfSize = padSize / 2.0f;
                // Settings button near the top-right corner of the selected pad.
                Modifier buttonPosition = Modifiers.size(Offsets.offset(centerX - halfSize + padSize - 32.0f - 8.0f, (selectedPad.yPercent / 100.0f) * height - halfSize + halfSize - 16.0f), 32.0f);
                RoundedShape shape = CornerShapes.roundedShape;
                // The button background is PrimaryText, clipped to the rounded shape.
                Modifier buttonBackground = Backgrounds.background(ShapeModifiers.clip(buttonPosition, shape), ThemeColors.PrimaryText, CornerShapes.rounded(0.0f));
                long tint = KitsUiKt.accentColor;
                // Clicking calls textColor with the selected pad's id; the lambda captures
                // selectedPad from this composition.
                Modifier button = Modifier.clickable(ShapeModifiers.border(buttonBackground, 2.0f, tint, shape), true, () -> textColor.invoke(selectedPad.id));
                LayoutPolicy policy = LayoutPolicies.boxPolicy(alignment, false);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                LocalValues locals = composer.currentLocals();
                Modifier materialized = ComposeUtils.materialize(composer, button);
                ComposeNode.Constructor.getClass();
                NodeFactory constructor = NodeSetters.Constructor;
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposerUtils.set(composer, NodeSetters.SetMeasurePolicy, policy);
                ComposerUtils.set(composer, NodeSetters.SetLocals, locals);
                ComposerUtils.setInt(composer, Integer.valueOf(keyHash), NodeSetters.SetCompositeKeyHash);
                ComposerUtils.init(composer, NodeSetters.Init);
                ComposerUtils.set(composer, NodeSetters.SetModifier, materialized);
                // baseModifier is Modifier.INSTANCE here because the loop reset it before exiting,
                // so the icon is sized 20 without inheriting pad modifiers; its content
                // description comes from the editor_pad_settings_cd string resource.
                Icon.draw(UiResources.settingsIcon(), UiResources.string(R.string.editor_pad_settings_cd, composer), Modifiers.size(baseModifier, 20.0f), tint, composer, 3456, 0);
                composer.endGroup(true);
            }
            // Closes whichever selected-pad group was opened above.
            composer.endGroup(false);
        } else {
            // The flags showed nothing to redraw, so the composer keeps this group's previous
            // output.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
