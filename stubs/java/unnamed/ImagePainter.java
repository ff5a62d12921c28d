// Stands for Jetpack Compose (Painter): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class ImagePainter {
    public final int resId;

    public ImagePainter(int resId) { this.resId = resId; }
}
