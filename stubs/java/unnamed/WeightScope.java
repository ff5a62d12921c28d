// Stands for Jetpack Compose (RowScope's weight): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class WeightScope {
    public static final WeightScope INSTANCE = new WeightScope();

    public Modifier weight(float weight, boolean fill) { return new ImageWeight(weight, fill); }

    private WeightScope() {}
}
