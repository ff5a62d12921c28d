// Stands for Jetpack Compose (ComposeUiNode.Companion: Constructor and the setters): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class NodeSetters {
    public static final NodeFactory Constructor = new NodeFactory();
    public static final NodeInit Init = new NodeInit();
    public static final NodeSetter SetMeasurePolicy = new NodeSetter("MeasurePolicy");
    public static final NodeSetter SetLocals = new NodeSetter("Locals");
    public static final NodeSetter SetCompositeKeyHash = new NodeSetter("CompositeKeyHash");
    public static final NodeSetter SetModifier = new NodeSetter("Modifier");

    private NodeSetters() {}
}
