// Stands for Jetpack Compose (PathBuilder: the commands are kept, nothing is drawn): a plain stand-in of the project, no measuring or drawing.
package unnamed;

import java.util.ArrayList;

public final class PathCommands {
    /**
     * Each command is stored as a float array that starts with its own code, while Compose's
     * PathBuilder keeps a list of PathNode objects.
     */
    public final ArrayList<float[]> nodes = new ArrayList<>();

    public PathCommands(int defaults) {}

    private void add(float... values) { nodes.add(values); }

    public void moveTo(float x, float y) { add(0, x, y); }
    public void lineTo(float x, float y) { add(1, x, y); }
    public void relativeLineTo(float dx, float dy) { add(2, dx, dy); }
    public void horizontalLineTo(float x) { add(3, x); }
    public void relativeHorizontalLineTo(float dx) { add(4, dx); }
    public void verticalLineTo(float y) { add(5, y); }
    public void relativeVerticalLineTo(float dy) { add(6, dy); }
    public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) { add(7, x1, y1, x2, y2, x3, y3); }
    public void relativeCurveTo(float x1, float y1, float x2, float y2, float x3, float y3) { add(8, x1, y1, x2, y2, x3, y3); }
    public void relativeReflectiveCurveTo(float x1, float y1, float x2, float y2) { add(9, x1, y1, x2, y2); }
    public void close() { add(10); }
    public void reflectiveCurveTo(float x2, float y2, float x3, float y3) { add(11, x2, y2, x3, y3); }

    // The same commands under the short names that the lessons screen (LessonsUi) calls them by.
    public void J(float x, float y) { moveTo(x, y); }
    public void H(float x, float y) { lineTo(x, y); }
    public void I(float dx, float dy) { relativeLineTo(dx, dy); }
    public void E(float x) { horizontalLineTo(x); }
    public void F(float dx) { relativeHorizontalLineTo(dx); }
    public void T(float y) { verticalLineTo(y); }
    public void U(float dy) { relativeVerticalLineTo(dy); }
    public void n(float x1, float y1, float x2, float y2, float x3, float y3) { curveTo(x1, y1, x2, y2, x3, y3); }
    public void r(float x1, float y1, float x2, float y2, float x3, float y3) { relativeCurveTo(x1, y1, x2, y2, x3, y3); }
    public void P(float x1, float y1, float x2, float y2) { relativeReflectiveCurveTo(x1, y1, x2, y2); }
    public void g() { close(); }

    // PathBuilder's own names for the relative commands, as the other screens call them.
    public void lineToRelative(float dx, float dy) { relativeLineTo(dx, dy); }
    public void horizontalLineToRelative(float dx) { relativeHorizontalLineTo(dx); }
    public void verticalLineToRelative(float dy) { relativeVerticalLineTo(dy); }
    public void reflectiveCurveToRelative(float x1, float y1, float x2, float y2) { relativeReflectiveCurveTo(x1, y1, x2, y2); }
    public void curveToRelative(float x1, float y1, float x2, float y2, float x3, float y3) { relativeCurveTo(x1, y1, x2, y2, x3, y3); }
}
