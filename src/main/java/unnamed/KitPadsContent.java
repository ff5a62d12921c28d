package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.belnonia.megadrum.R;
import com.belnonia.megadrum.features.create.UserKit;
import com.belnonia.megadrum.features.create.UserPad;

import java.util.Iterator;
import java.util.List;

public final class KitPadsContent implements FunctionBase {
    public final UserKit kit;
    public final String selectedPadId;
    public final ActionBlock textColor;
    public final Function1Like onPadDrag;
    public final FunctionBase onPadEdit;
    public final FunctionBase onPadRemove;

    public KitPadsContent(UserKit userKit, String str, ActionBlock actionBlock, Function1Like function1Like, FunctionBase function0, FunctionBase function02) {
        this.kit = userKit;
        this.selectedPadId = str;
        this.textColor = actionBlock;
        this.onPadDrag = function1Like;
        this.onPadEdit = function0;
        this.onPadRemove = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ConstraintScope constraintScope = (ConstraintScope) obj;
        UiComposer composer = (UiComposer) obj2;
        int intValue = (Integer) obj3;
        BoxAlignment alignment = Alignments.defaultAlignment;
        constraintScope.getClass();
        long constraints = constraintScope.constraints;
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(constraintScope) ? 4 : 2;
        }
        if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
            float maxWidth = ConstraintValues.maxWidthOf(constraints);
            float maxHeight = ConstraintValues.maxHeightOf(constraints);
            float width = constraintScope.maxWidth();
            float height = constraintScope.maxHeight();
            UserKit userKit = this.kit;
            SampleRef sampleRef = userKit.background;
            List list = userKit.pads;
            Object backgroundModel = Routing.resolve(sampleRef);
            if (backgroundModel == null) {
                composer.startGroup(1936699809);
            } else {
                composer.startGroup(1936699810);
                RemoteImage.show(backgroundModel, null, SizeModifiers.fillMax, ScaleModes.fill, composer, 1573296, 1976);
            }
            composer.endGroup(false);
            composer.startGroup(755217971);
            Iterable padList = (Iterable) list;
            Iterator it = padList.iterator();
            Modifier2 baseModifier;
            String selectedId;
            ActionBlock onClick;
            while (true) {
                boolean hasNext = it.hasNext();
                baseModifier = ModifierCompanion.instance;
                selectedId = this.selectedPadId;
                onClick = this.textColor;
                if (!hasNext) {
                    break;
                }
                UserPad userPad = (UserPad) it.next();
                float sizePercent = userPad.sizePercent;
                String padId = userPad.id;
                float padSize = (sizePercent / 100.0f) * width;
                float centerX = (userPad.xPercent / 100.0f) * width;
                float halfSize = padSize / 2.0f;
                float top = ((userPad.yPercent / 100.0f) * height) - halfSize;
                boolean isSelected = Checks.areEqual(padId, selectedId);
                Modifier2 positioned = SizeModifiers.size(Offsets.offset(centerX - halfSize, top), padSize);
                boolean padChanged = composer.changedInstance(userPad);
                Object placedCallback = composer.rememberedValue();
                EmptyValue empty = ComposerValues.empty;
                if (padChanged || placedCallback == empty) {
                    placedCallback = new PadPositionCallback(userPad, 1);
                    composer.updateRememberedValue(placedCallback);
                }
                Modifier2 placed = LayoutCallbacks.onPlaced(positioned, (Function1Like) placedCallback);
                Modifier2 outline;
                if (isSelected) {
                    outline = Borders.border(baseModifier, 2.0f, Palette.baseColor, PadShapes.outline);
                } else {
                    outline = baseModifier;
                }
                Modifier2 outlined = placed.then(outline);
                Boolean selectedKey = isSelected;
                boolean handlerChanged = composer.changedBoolean(isSelected) | composer.changed(onClick);
                Function1Like onDrag = this.onPadDrag;
                boolean dragChanged = handlerChanged | composer.changed(onDrag) | composer.changedInstance(userPad);
                Object dragHandler = composer.rememberedValue();
                if (dragChanged || dragHandler == empty) {
                    dragHandler = new PadPointerHandler(isSelected, onClick, onDrag, userPad);
                    composer.updateRememberedValue(dragHandler);
                }
                PointerInputEventHandler handler = (PointerInputEventHandler) dragHandler;
                PointerState pointerState = PointerInputs.state;
                Modifier2 withPointer = outlined.then(new PointerInputElement(padId, selectedKey, handler, 4));
                if (isSelected) {
                    composer.startGroup(-497634484);
                    FunctionBase onEdit = this.onPadEdit;
                    boolean editChanged = composer.changed(onEdit) | composer.changedInstance(userPad) | composer.changedFloat(maxWidth) | composer.changedFloat(maxHeight);
                    FunctionBase onRemove = this.onPadRemove;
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
                Modifier2 padModifier = withPointer.then(baseModifier);
                LayoutPolicy policy = BoxLayouts.policyFor(alignment, false);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                LocalValues locals = composer.currentLocals();
                Modifier2 materialized = ModifierMaterializer.materialize(composer, padModifier);
                UiNodeFactory.Companion.getClass();
                NodeConstructor constructor = UiNodeOps.constructor;
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeSetter setPolicy = UiNodeOps.setPolicy;
                NodeUpdates.set(composer, setPolicy, policy);
                NodeSetter setLocals = UiNodeOps.setLocals;
                NodeUpdates.set(composer, setLocals, locals);
                Integer hashValue = keyHash;
                NodeSetter setKeyHash = UiNodeOps.setKeyHash;
                NodeUpdates.setHash(composer, hashValue, setKeyHash);
                NodeAction applyUpdate = UiNodeOps.applyUpdate;
                NodeUpdates.run(composer, applyUpdate);
                NodeSetter setModifier = UiNodeOps.setModifier;
                NodeUpdates.set(composer, setModifier, materialized);
                Object imageModel = Routing.resolve(userPad.image);
                if (imageModel != null) {
                    composer.startGroup(-621145838);
                    RemoteImage.show(imageModel, null, SizeModifiers.fillMax, null, composer, 432, 2040);
                    composer.endGroup(false);
                } else {
                    composer.startGroup(-621007609);
                    FillModifier fill = SizeModifiers.fillMax;
                    long color = Palette.baseColor;
                    long fillColor = ColorOps.withAlpha(0.18f, color);
                    OutlineShape shape = PadShapes.outline;
                    Modifier2 placeholder = Borders.border(Backgrounds.background(fill, fillColor, shape), 2.0f, ColorOps.withAlpha(0.6f, color), shape);
                    LayoutPolicy placeholderPolicy = BoxLayouts.policyFor(alignment, false);
                    int placeholderHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValues placeholderLocals = composer.currentLocals();
                    Modifier2 placeholderMaterialized = ModifierMaterializer.materialize(composer, placeholder);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(composer, setPolicy, placeholderPolicy);
                    NodeUpdates.set(composer, setLocals, placeholderLocals);
                    MiscUtils.setHashAndApply(placeholderHash, composer, setKeyHash, composer, applyUpdate);
                    NodeUpdates.set(composer, setModifier, placeholderMaterialized);
                    TextLabel.show("", null, color, 0L, FontWeights.labelWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262074);
                    composer.endGroup(true);
                    composer.endGroup(false);
                }
                composer.endGroup(true);
            }
            composer.endGroup(false);
            Iterator it2 = padList.iterator();
            Object found = null;
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                Object candidate = it2.next();
                if (Checks.areEqual(((UserPad) candidate).id, selectedId)) {
                    found = candidate;
                    break;
                }
            }
            UserPad selectedPad = (UserPad) found;
            if (selectedPad == null) {
                composer.startGroup(1938936986);
            } else {
                composer.startGroup(1938936987);
                float padSize = (selectedPad.sizePercent / 100.0f) * width;
                float centerX = (selectedPad.xPercent / 100.0f) * width;
                float halfSize = padSize / 2.0f;
                // Settings button near the top-right corner of the selected pad.
                Modifier2 buttonPosition = SizeModifiers.size(Offsets.offset(centerX - halfSize + padSize - 32.0f - 8.0f, (selectedPad.yPercent / 100.0f) * height - halfSize + halfSize - 16.0f), 32.0f);
                OutlineShape shape = PadShapes.outline;
                Modifier2 buttonBackground = Backgrounds.background(Clipping.clip(buttonPosition, shape), Palette.baseColor, ShapeValues.rectangle);
                long tint = ColorOps.accentColor;
                Modifier2 button = Clickables.clickable(Borders.border(buttonBackground, 2.0f, tint, shape), false, null, onClick, 15);
                LayoutPolicy policy = BoxLayouts.policyFor(alignment, false);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                LocalValues locals = composer.currentLocals();
                Modifier2 materialized = ModifierMaterializer.materialize(composer, button);
                UiNodeFactory.Companion.getClass();
                NodeConstructor constructor = UiNodeOps.constructor;
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(composer, UiNodeOps.setPolicy, policy);
                NodeUpdates.set(composer, UiNodeOps.setLocals, locals);
                NodeUpdates.setHash(composer, Integer.valueOf(keyHash), UiNodeOps.setKeyHash);
                NodeUpdates.run(composer, UiNodeOps.applyUpdate);
                NodeUpdates.set(composer, UiNodeOps.setModifier, materialized);
                IconView.show(UiResources.settingsIcon(), UiResources.string(R.string.editor_pad_settings_cd, composer), SizeModifiers.size(baseModifier, 20.0f), tint, composer, 3456, 0);
                composer.endGroup(true);
            }
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
