// Stands for Jetpack Compose (MarqueeDefaults): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class MarqueeDefaults {
    public static final MarqueeSpacing spacing = new MarqueeSpacing();
    public static final float velocity = 30f;

    private MarqueeDefaults() {}
}
