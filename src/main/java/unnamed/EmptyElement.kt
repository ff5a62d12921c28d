/*
 * Singleton modifier element that creates an EmptyNode, has nothing to update, and equals only
 * itself.
 */
package unnamed

internal object EmptyElement : ModifierNodeElement<EmptyNode>() {
    override fun create() = EmptyNode()
    override fun update(node: EmptyNode) = Unit
    override fun equals(other: Any?) = other === this
    override fun hashCode() = -1929324230
}
