// Stands for Jetpack Compose (TextAlign, a value: 3 is Center): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class TextFormatter {
    public final int value;

    public TextFormatter(int value) { this.value = value; }
}
