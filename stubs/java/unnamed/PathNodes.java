// Stands for Compose UI's vector PathNode types (MoveTo, LineTo, RelativeLineTo, Close): a plain
// stand-in of the project; a path is kept as a list and never drawn.
package unnamed;

public final class PathNodes {
    public static final Object CLOSE = "Close";

    public static final class Move { public final float x, y; public Move(float x, float y) { this.x = x; this.y = y; } }

    public static final class Line { public final float x, y; public Line(float x, float y) { this.x = x; this.y = y; } }

    public static final class RelativeLine { public final float dx, dy; public RelativeLine(float dx, float dy) { this.dx = dx; this.dy = dy; } }

    private PathNodes() {}
}
