// Stands for Jetpack Compose (the error of a missing LocalViewModelStoreOwner): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class Logger {
    public static void illegalState(String message) { throw new IllegalStateException(message); }
    public static void illegalArgument(String message) { throw new IllegalArgumentException(message); }
    /** illegalState under the name that the kits screen calls. */
    public static void error(String message) { illegalState(message); }

    private Logger() {}
}
