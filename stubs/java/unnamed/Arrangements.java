// Stands for Jetpack Compose (Arrangement constants): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class Arrangements {
    public static final HorizontalArrangement Start = new HorizontalArrangement();
    public static final HorizontalArrangement Center = new HorizontalArrangement();
    /** Arrangement.Top, a column's vertical arrangement. */
    public static final Object Top = "Top";

    private Arrangements() {}
}
