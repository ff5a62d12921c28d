// Stands for Jetpack Compose (BoxScope): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class BoxContentScope {
    public static final BoxContentScope INSTANCE = new BoxContentScope();

    /**
     * Gives the empty modifier; Compose adds an alignment element.
     */
    public Modifier align(Object alignment) { return Modifier.INSTANCE; }

    private BoxContentScope() {}
}
