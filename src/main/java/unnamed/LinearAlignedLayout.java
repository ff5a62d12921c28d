/*
 * Measures a single child after relaxing one minimum bound according to orientation, clamps the
 * measured size back into the incoming constraints, and hands placement to a PlaceLambda built
 * from this node, the clamped size and the measured child.
 */
package unnamed;

public final class LinearAlignedLayout extends ModifierNode implements ew2 {
    public p61 orientation;
    public au1 alignment;

    @Override
    public yc3 b(zc3 measureScope, sc3 measurable, long j) {
        // Only Vertical keeps the incoming ko0.j bound as the child's minimum width, and any other
        // orientation relaxes it to 0; the next line does the same for height with Horizontal.
        int minWidth = this.orientation == p61.Vertical ? ko0.j(j) : 0;
        int minHeight = this.orientation == p61.Horizontal ? ko0.i(j) : 0;
        z44 measure = measurable.v(ConstraintsFactory.create(minWidth, ko0.h(j), minHeight, ko0.g(j)));
        // With bounds of 100 and 300 and a child that measures 40, the reported width is 100.
        int coerceIn = Dimens.coerceIn(measure.a, ko0.j(j), ko0.h(j));
        int coerceIn2 = Dimens.coerceIn(measure.b, ko0.i(j), ko0.g(j));
        return measureScope.F(coerceIn, coerceIn2, EmptyDefault.INSTANCE, new PlaceLambda(this, coerceIn, measure, coerceIn2, measureScope));
    }

}
