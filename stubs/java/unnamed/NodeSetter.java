// Stands for Jetpack Compose (a ComposeUiNode setter): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class NodeSetter {
    final String name;

    NodeSetter(String name) { this.name = name; }
}
