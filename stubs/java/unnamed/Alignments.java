// Stands for Jetpack Compose (alignment constants, androidx.compose.ui.Alignment): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class Alignments {
    public static final Object Center = "Center";
    public static final Object TopStart = "TopStart";
    public static final Object BottomCenter = "BottomCenter";
    public static final VerticalAlignment CenterVertically = new VerticalAlignment();
    public static final Object CenterHorizontally = "CenterHorizontally";
    public static final Object Start = "Start";

    private Alignments() {}
}
