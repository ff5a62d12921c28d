// Stands for Jetpack Compose (Spacer): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class Spacer {
    /**
     * No node is added, while Compose's Spacer lays out an empty node the size of its modifier.
     */
    public static void place(Composer composer, Modifier modifier) {}

    private Spacer() {}
}
