/*
 * Holds a two-float offset packed into one long, x in the high 32 bits and y in the low 32, with
 * equality, hashing and text all based on that single value.
 */
package unnamed;

public final class DpOffset
{
    public final long packedValue;

    public DpOffset(long packedValue)
    {
        this.packedValue = packedValue;
    }

    // 9205357640488583168L is the packed marker for an unspecified offset
    public static String toDisplayString(final long packedValue) {
        // Example: x 1.0 has bits 0x3F800000 and y 2.0 has 0x40000000, so packed
        // 0x3F80000040000000 splits back into 1.0 and 2.0, each passed to DpValue.format.
        return (packedValue == 9205357640488583168L) ? "DpOffset.Unspecified" : ("(" + DpValue.format(Float.intBitsToFloat((int)(packedValue >> 32))) + ", " + DpValue.format(Float.intBitsToFloat((int)(packedValue & 0xFFFFFFFFL))) + ")");
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof DpOffset && this.packedValue == ((DpOffset)o).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(packedValue);
    }

    @Override
    public final String toString() {
        return toDisplayString(this.packedValue);
    }
}
