// Stands for Jetpack Compose (Modifier.basicMarquee): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class MarqueeElement extends Modifier {
    public MarqueeElement(int iterations, MarqueeSpacing spacing, float velocity) {}

    /**
     * Empty, so chaining it after another modifier drops it.
     */
    @Override public java.util.List<Modifier> elements() { return java.util.Collections.emptyList(); }
}
