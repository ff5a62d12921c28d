/*
 * Immutable holder of four Items with value equality. equals compares the fields pairwise through
 * nd2.m and stops at the first mismatch, and hashCode mixes all four fields.
 */
package unnamed;

public final class QuadValue {
    public final Item first;
    public final Item second;
    public final Item third;
    public final Item fourth;

    public QuadValue(final Item first, final Item second, final Item third, final Item fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (other != null && other instanceof QuadValue) {
            QuadValue that = (QuadValue) other;
            if (!nd2.m(this.first, that.first)) {
                return false;
            } else if (!nd2.m(this.second, that.second)) {
                return false;
            } else if (!nd2.m(this.third, that.third)) {
                return false;
            } else {
                return nd2.m(this.fourth, that.fourth);
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        Item item = this.first;
        // Computes ((h1*31 + h2)*31 + h3)*31 + h4, with null fields counting as 0. Hashes 1, 2, 3
        // and 4 give 31, then 1023, then 31806 and finally 31810; large values wrap around in int
        // arithmetic.
        int result = (item != null ? item.hashCode() : 0) * 31;
        item = this.second;
        result = (result + (item != null ? item.hashCode() : 0)) * 31;
        item = this.third;
        result = (result + (item != null ? item.hashCode() : 0)) * 31;
        item = this.fourth;
        result = result + (item != null ? item.hashCode() : 0);
        return result;
    }
}
