// Stands for Jetpack Compose (Arrangement.spacedBy: SpacedAligned(space, rtlMirror, alignment)): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class SpacedArrangement extends HorizontalArrangement {
    public final float space;

    public SpacedArrangement(float space, boolean rtlMirror, Object alignment) { this.space = space; }
}
