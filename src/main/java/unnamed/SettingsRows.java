/*
 * Thin helpers that emit settings nodes through the composer: text rows, choice rows, and columns
 * that take their children as a lambda.
 */
package unnamed;

import kotlin.Unit;

/** Small pieces the settings bodies share: a text, a clickable text row, a section's column. */
final class SettingsRows {
    static void text(Composer composer, String text) {
        // Only the text varies; the remaining arguments are the same fixed values on every call.
        TextComposables.Text(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
    }

    /** A row that shows text and runs onClick; selected rows say so. */
    static void choice(Composer composer, String text, boolean selected, kotlin.jvm.functions.Function0<?> onClick) {
        ComposeNode node = composer.node("Row", Modifier.clickable(Modifier.INSTANCE, true, onClick), null);
        node.text = text;
        // Selection is recorded on the node as checked, and the clickable modifier is always
        // enabled.
        node.checked = selected;
    }

    static void column(Composer composer, kotlin.jvm.functions.Function0<?> content) {
        composer.node("Column", Modifier.INSTANCE, content);
    }

    static Unit unit() { return Unit.INSTANCE; }

    private SettingsRows() {}
}
