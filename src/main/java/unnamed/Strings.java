/*
 * Joins strings with plain + concatenation, so a null argument appears as the text "null" instead
 * of throwing.
 */
package unnamed;

/** String joining as the app calls it. */
public final class Strings {
    private Strings() {
    }

    /** first + second. */
    public static String concat(String first, String second) {
        return first + second;
    }

    /** Joins the three parts: ("Sync", ": ", "timeout") gives "Sync: timeout". */
    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }
}
