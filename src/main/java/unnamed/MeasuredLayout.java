/*
 * Measures its child under the incoming constraints and reports exactly the child's size, handing
 * placement to a PlaceBlock tagged 24. autoInvalidates returns false, so this node opts out of
 * automatic invalidation.
 */
package unnamed;

public final class MeasuredLayout extends ModifierNode implements MeasuringNode {
    public float previousHeight;
    public float previousWidth;
    public boolean needsMeasure;

    @Override
    public final LayoutResult measure(LayoutScope scope, MeasurableNode measurable, long constraints) {
        PlacedItem placed = measurable.measureWith(constraints);
        int width = placed.width;
        int height = placed.height;
        PlaceBlock placeBlock = new PlaceBlock(24, this, placed);
        return scope.layout(width, height, EmptyDefault.EMPTY, placeBlock);
    }

    @Override
    public final boolean autoInvalidates() {
        return false;
    }
}
