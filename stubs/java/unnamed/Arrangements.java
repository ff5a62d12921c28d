// Stands for Jetpack Compose (Arrangement constants): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class Arrangements {
    public static final HorizontalArrangement Start = new HorizontalArrangement();
    /** Arrangement.Top, for columns. */
    public static final HorizontalArrangement Top = new HorizontalArrangement();

    private Arrangements() {}
}
