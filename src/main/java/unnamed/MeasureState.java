/*
 * Mutable measuring state for one layout target: constraints, scale and result, with constraints
 * preset from ConstraintsFactory.
 */
package unnamed;

public final class MeasureState {
    public final LayoutTarget target;
    public long constraints;
    public float scale;
    public LayoutResult result;

    public MeasureState(LayoutTarget target) {
        this.target = target;
        this.constraints = ConstraintsFactory.create(0, 0, 15);
    }
}
