// Stands for Jetpack Compose (string concatenation of the Kotlin compiler): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class Strings {
    public static String join(String a, String b, String c) { return a + b + c; }

    private Strings() {}
}
