// Stands for Jetpack Compose (ComposeUiNode's init): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class NodeInit {}
