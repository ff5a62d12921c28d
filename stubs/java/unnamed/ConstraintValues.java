// Stands for Jetpack Compose (Constraints.maxWidth and maxHeight of packed constraints): a plain
// stand-in of the project; the stand-in packs the width in the high and the height in the low half.
package unnamed;

public final class ConstraintValues {
    public static long pack(int width, int height) { return ((long) width << 32) | (height & 0xFFFFFFFFL); }

    public static float maxWidthOf(long constraints) { return (float) (constraints >>> 32); }

    public static float maxHeightOf(long constraints) { return (float) (int) constraints; }

    private ConstraintValues() {}
}
