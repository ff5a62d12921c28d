/*
 * Corner size given as a percentage of the value Sizes.minDimension returns for the target size,
 * converted to pixels on demand and compared by value.
 */
package unnamed;

public final class PercentCornerSize implements CornerSize {
    public final float percent;

    public PercentCornerSize(float f) {
        // percent is stored before the check, and ArgumentChecks.require is called for values
        // below 0 or above 100.
        this.percent = f;
        if (f < 0.0f || f > 100.0f) {
            ArgumentChecks.require("The percent should be in the range of [0, 100]");
        }
    }

    @Override
    public final float toPx(long targetSize, Density density) {
        // Example: 25 percent with a minimum dimension of 80 gives 0.25 × 80 = 20.
        float size = Sizes.minDimension(targetSize);
        return this.percent / 100.0f * size;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PercentCornerSize)) {
            return false;
        }
        // Float.compare makes NaN equal to itself and keeps 0.0 apart from -0.0, matching
        // Float.hashCode.
        return Float.compare(this.percent, ((PercentCornerSize) other).percent) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.percent);
    }

    @Override
    public final String toString() {
        return "CornerSize(size = " + this.percent + "%)";
    }
}
