// Stands for Jetpack Compose (Arrangement.spacedBy(space, alignment)): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class SizeConfig extends HorizontalArrangement {
    public final float space;

    public SizeConfig(float space, boolean relative, LayoutBounds alignment) { this.space = space; }
}
