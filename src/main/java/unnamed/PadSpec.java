/*
 * Immutable value holder whose six final fields are set once by the constructor, unchanged and
 * unchecked. Control.pads reads x, y and size as percents of the surface.
 */
package unnamed;

/** A pad of the play surface: its name, side, centre (percent of the surface), size and mirroring. */
public final class PadSpec {
    public final String name;
    public final PadSide side;
    public final float x;
    public final float y;
    public final float size;
    public final boolean mirrored;

    public PadSpec(String name, PadSide side, float x, float y, float size, boolean mirrored) {
        this.name = name;
        this.side = side;
        this.x = x;
        this.y = y;
        this.size = size;
        this.mirrored = mirrored;
    }
}
