// Stands for Jetpack Compose (LayoutWeightElement): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class ImageWeight extends Modifier {
    public final float weight;

    public ImageWeight(float weight, boolean fill) { this.weight = weight; }

    /**
     * Empty, so chaining it after another modifier drops this weight, unlike Compose.
     */
    @Override public java.util.List<Modifier> elements() { return java.util.Collections.emptyList(); }
}
