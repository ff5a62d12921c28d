/*
 * Three shared rules choose a size bound for a measurable by index: 0 asks the scope's calculator
 * for the lower bound, 2 or any other index asks for the upper bound, and 1 throws
 * UnsupportedOperationException.
 */
package unnamed;

public final class SizeModifier extends SizeRule {
    public static final SizeModifier FIRST;
    public static final SizeModifier SECOND;
    public static final SizeModifier THIRD;
    public final int index;

    static {
        FIRST = new SizeModifier(0);
        SECOND = new SizeModifier(1);
        THIRD = new SizeModifier(2);
    }

    public SizeModifier(int value) {
        super();
        this.index = value;
    }

    @Override
    public final SizeValue combine(SizeScope scope, SizedItem measurable) {
        switch (index) {
            case 0:
                // The getClass calls act as null checks on both arguments before any result is
                // computed.
                scope.getClass();
                measurable.getClass();
                return scope.calculator.lowerBound(measurable);
            case 1:
                scope.getClass();
                measurable.getClass();
                // Every call with index 1 throws, once the null checks have passed.
                throw new UnsupportedOperationException("Should not be called");
            default:
                scope.getClass();
                measurable.getClass();
                return scope.calculator.upperBound(measurable);
        }
    }
}
