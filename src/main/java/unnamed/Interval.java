/*
 * Immutable pair of int indices with value equality, checked when it is constructed.
 */
package unnamed;

public final class Interval {
    public final int start;
    public final int end;

    public Interval(int start, int end) {
        this.start = start;
        this.end = end;
        // Both fields are assigned before the checks, which report a negative start, or an end
        // below start, through RuntimeChecks.
        if (!(start >= 0)) {
            RuntimeChecks.reportFailure("negative start index");
        }
        if (end >= start) {
            return;
        }
        RuntimeChecks.reportFailure("end index greater than start");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Interval)) {
            return false;
        }
        Interval interval = (Interval) other;
        if (this.start != interval.start) {
            return false;
        }
        return this.end == interval.end;
    }

    /**
     * Combines the fields as 31 * start + end; for example, start 2 and end 5 give 67.
     */
    @Override
    public final int hashCode() {
        return Integer.hashCode(this.end) + (Integer.hashCode(this.start) * 31);
    }

    @Override
    public final String toString() {
        return StringFormatUtil.appendIntCharAndGet(new StringBuilder("Interval(start=").append(this.start).append(", end="), this.end, ')');
    }
}
