/*
 * Supplies the body of a three-argument composable lambda, selected by kind. Kind 0 draws a lesson
 * card: a padded row holding either the lesson label or a lock icon, followed by a column with the
 * lesson title and subtitle. Any other kind forwards to Decorations.decorate with the stored data
 * as colours. flag chooses label versus lock in kind 0 and is passed straight through otherwise.
 */
package unnamed;

import com.belnonia.megadrum.R;

public final class LessonCardContent implements Function3 {
    public final int kind;
    public final boolean flag;
    public final Object data;

    public LessonCardContent(int kind, Object data, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.data = data;
    }

    /**
     * In both branches obj2 is the Composer and obj3 the boxed changed flags; obj is read only by
     * the decoration branch.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj4 = this.data;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // Passes bit 0 of the flags and whether bits 0 and 4 together differ from bit 4
                // alone. E.g. flags 16 give 0 and false, and flags 17 give 1 and true. When this
                // returns false, the whole card is skipped.
                if (composer.shouldCompose(intValue & 1, (intValue & 17) != 16)) {
                    Modifier padded = Paddings.all(ModifierCompanion.INSTANCE, 12);
                    VerticalAlignment alignment = Alignments.rowCenter;
                    LessonItem lesson = (LessonItem) obj4;
                    boolean z = this.flag;
                    // Row policy built from start arrangement and vertically centred children.
                    RowMeasurePolicy rowPolicy = ModifierCache.rowPolicy(Arrangements.rowStart, alignment, composer, 48);
                    int hashCode = Long.hashCode(composer.keyHash);
                    CompositionLocals compositionScope = composer.currentLocals();
                    Modifier modifiers = ModifierMaterializer.materialize(composer, padded);
                    UiNode.Companion.getClass();
                    NodeFactory factory = UiNodeSetters.factory;
                    // Emits the row node, creating it while inserting and reusing it otherwise.
                    // Then its policy, locals, hash, updater and modifiers are applied in that
                    // order. The column below repeats the same sequence with its own policy and
                    // modifier.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setModifier = UiNodeSetters.policySetter;
                    NodeUpdates.set(composer, setModifier, rowPolicy);
                    NodeSetter setScope = UiNodeSetters.localsSetter;
                    NodeUpdates.set(composer, setScope, compositionScope);
                    NodeSetter setHash = UiNodeSetters.hashSetter;
                    NodeUpdates.setHash(composer, Integer.valueOf(hashCode), setHash);
                    NodeUpdater apply = UiNodeSetters.updater;
                    NodeUpdates.apply(composer, apply);
                    NodeSetter setModifiers = UiNodeSetters.modifierSetter;
                    NodeUpdates.set(composer, setModifiers, modifiers);
                    // Unlocked lessons show their label and locked ones a lock icon. Each branch
                    // opens a group with its own key, so the composer can tell the two contents
                    // apart when flag changes.
                    if (z) {
                        composer.startGroup(741956880);
                        String label = lesson.label;
                        Texts.text(label, Paddings.partial(ModifierCompanion.INSTANCE, 0.0f, 0.0f, 12, 0.0f, 11), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(TypographyLocals.current)).labelStyle, composer, 48, 0, 131068);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(742131162);
                        ImageVector lockIcon = ResultKt.lockIcon();
                        String lockedDescription = ResultKt.stringResource(R.string.lessons_locked_cd, composer);
                        long tint = ((ColorScheme) composer.consume(ColorLocals.current)).mutedContent;
                        // The icon gets the localized locked description, the same partial padding
                        // as the label, a size of 30 and the scheme's muted colour.
                        Icons.icon(lockIcon, lockedDescription, Sizes.size(Paddings.partial(ModifierCompanion.INSTANCE, 0.0f, 0.0f, 12, 0.0f, 11), 30), tint, composer, 384, 0);
                        composer.endGroup(false);
                    }
                    ColumnMeasurePolicy columnPolicy = ColumnMeasures.columnPolicy(Arrangements.columnTop, Alignments.columnStart, composer, 0);
                    int hashCode2 = Long.hashCode(composer.keyHash);
                    CompositionLocals compositionScope2 = composer.currentLocals();
                    Modifier modifiers2 = ModifierMaterializer.materialize(composer, ModifierCompanion.INSTANCE);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(composer, setModifier, columnPolicy);
                    NodeUpdates.set(composer, setScope, compositionScope2);
                    StringFormatUtil.updateHash(hashCode2, composer, setHash, composer, apply);
                    NodeUpdates.set(composer, setModifiers, modifiers2);
                    // Title and subtitle come from string resources: the title is bold in
                    // titleStyle, and the subtitle is muted in bodyStyle.
                    Texts.text(ResultKt.stringResource(lesson.titleRes, composer), null, 0L, 0L, FontWeights.bold, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(TypographyLocals.current)).titleStyle, composer, 1572864, 0, 131006);
                    String description = ResultKt.stringResource(lesson.subtitleRes, composer);
                    TextStyle bodyStyle = ((Typography) composer.consume(TypographyLocals.current)).bodyStyle;
                    Texts.text(description, null, ((ColorScheme) composer.consume(ColorLocals.current)).mutedContent, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
                    // The two endGroup(true) calls pair with the two startNode calls, column
                    // first, then row.
                    composer.endGroup(true);
                    composer.endGroup(true);
                } else {
                    composer.skipGroup();
                }
                return unit;
            default:
                DecorationScope TextOrNull = (DecorationScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                // Only bits 1 to 3 of the caller's flags are kept and combined with a fixed value;
                // the other optional arguments are passed as null or zero.
                Decorations.INSTANCE.decorate(TextOrNull, null, this.flag, (DecorationColors) obj4, null, null, 0.0f, 0.0f, composer2, (intValue2 & 14) | 100663296);
                return unit;
        }
    }
}
