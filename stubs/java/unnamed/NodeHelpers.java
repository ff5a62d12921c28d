// Stands for Jetpack Compose (Updater.set of the key hash then init, as one call): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class NodeHelpers {
    /**
     * The body is empty, so nothing is set on any node; Compose's Updater.set runs the setter on
     * the node whenever it is inserted or the value changes.
     */
    public static void setHashAndInit(int hash, Composer composer, NodeSetter setter, Composer same, NodeInit init) {}

    private NodeHelpers() {}
}
