// Stands for Jetpack Compose (ClosedFloatingPointRange<Float>): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class FloatRange {
    public final float start;
    public final float end;

    public FloatRange(float start, float end) {
        this.start = start;
        this.end = end;
    }

    @Override public String toString() { return start + ".." + end; }
}
