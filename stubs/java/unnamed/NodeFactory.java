// Stands for Jetpack Compose (ComposeUiNode's Constructor): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class NodeFactory {}
