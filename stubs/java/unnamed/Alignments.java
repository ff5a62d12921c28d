// Stands for Jetpack Compose (alignment constants, androidx.compose.ui.Alignment): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class Alignments {
    /**
     * Alignments are plain strings or empty objects here, while Compose's Alignment objects
     * compute where content is placed.
     */
    public static final Object Center = "Center";
    public static final Object TopStart = "TopStart";
    public static final Object BottomCenter = "BottomCenter";
    public static final VerticalAlignment CenterVertically = new VerticalAlignment();
    public static final VerticalAlignment CENTER_VERTICALLY = CenterVertically;
    public static final VerticalAlignment Top = new VerticalAlignment();
    public static final VerticalAlignment Bottom = new VerticalAlignment();
    /** The same alignments under the names that the music and premium screens read. */
    public static final VerticalAlignment rowAlignment = CenterVertically, BOTTOM = Bottom;
    /** Alignment.Start, a column's horizontal alignment. */
    public static final Object Start = "Start";

    public static final Object CenterHorizontally = "CenterHorizontally";
    /** The same alignment under the name that the kits, music and premium screens read. */
    public static final Object CENTER_HORIZONTALLY = CenterHorizontally;
    private Alignments() {}
}
