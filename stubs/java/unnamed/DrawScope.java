// Stands for Jetpack Compose (DrawScope: the canvas's size and density, drawPath): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public interface DrawScope {
    /** The size, packed as width in the high and height in the low 32 bits. */
    long getSize();

    float toPx(float dp);

    /** drawPath(path, color, style = stroke): nothing is drawn. */
    static void drawPath(DrawScope scope, PathHolder path, long color, StrokeStyle style, int defaults) {}
}
