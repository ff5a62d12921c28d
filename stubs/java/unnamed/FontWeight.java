// Stands for Jetpack Compose (FontWeight.Bold and FontWeight.Normal): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class FontWeight {
    public static final FontWeight BOLD = new FontWeight(700);
    public static final FontWeight REGULAR = new FontWeight(400);

    public final int weight;

    private FontWeight(int weight) { this.weight = weight; }
}
