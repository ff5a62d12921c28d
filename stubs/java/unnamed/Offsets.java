// Stands for Jetpack Compose (Modifier.offset(x, y)): a plain stand-in of the project. Nothing is
// measured: the offset is the node's place in its parent box, which the node keeps and the dump shows.
package unnamed;

public final class Offsets {
    public static final class Offset extends Modifier {
        public final float x, y;
        Offset(float x, float y) { this.x = x; this.y = y; }
    }

    public static Modifier offset(float x, float y) { return new Offset(x, y); }

    private Offsets() {}
}
