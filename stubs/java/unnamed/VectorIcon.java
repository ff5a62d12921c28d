// Stands for Jetpack Compose (ImageVector): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class VectorIcon {
    public final String name;

    public VectorIcon(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
