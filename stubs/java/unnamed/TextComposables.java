// Stands for Jetpack Compose (Text: a node with the text): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class TextComposables {
    public static void Text(String text, Modifier modifier, long color, long fontSize, Object fontStyle, long letterSpacing,
            Object fontWeight, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            TypographyHolder style, Composer composer, int changed, int changed1, int defaults) {
        // Only the text and the modifier reach the node; colour, font size and style are dropped.
        ComposeNode node = composer.node("Text", modifier, null);
        node.text = text;
    }

    private TextComposables() {}
}
