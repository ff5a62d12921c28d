// Stands for Jetpack Compose's TextAlign (a value class over an int; 3 is Center): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class TextAlignment {
    public final int value;

    public TextAlignment(int value) { this.value = value; }
}
