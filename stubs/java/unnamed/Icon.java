// Stands for Jetpack Compose (Icon(imageVector, contentDescription): a node with the description): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class Icon {
    public static void draw(VectorIcon icon, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        // Keeps only the description; Compose's Icon also draws the tinted icon.
        ComposeNode node = composer.node("Icon", modifier, null);
        node.contentDescription = contentDescription;
    }

    private Icon() {}
    /** Icon(painter, ...): a node with the painter's resource. */
    public static void painter(ImagePainter painter, String contentDescription, Modifier modifier, long tint, Composer composer, int changed) {
        ComposeNode node = composer.node("Icon", modifier, null);
        node.contentDescription = contentDescription;
    }
}
