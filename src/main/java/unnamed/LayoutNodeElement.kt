/*
 * Modifier element that binds a DeltaNode to a NodeConnection and an optional DeltaSource. On
 * update it moves the node to the current source and, if the node is attached, rewires that source
 * to point back at it.
 */
package unnamed

internal class LayoutNodeElement(
    val nodeState: NodeConnection,
    val layoutState: DeltaSource?,
) : ModifierNodeElement<DeltaNode>() {
    override fun create(): DeltaNode = DeltaNode(nodeState, layoutState)

    override fun update(node: DeltaNode) {
        node.connection = nodeState
        // Clears the old source's link only if that source still points at this node, so a source
        // claimed by another node keeps its owner.
        node.delta.let { lis ->
            if (lis.node === node) {
                lis.node = null
            }

            // A null layoutState gives the node a new DeltaSource of its own on every update.
            if (layoutState == null) {
                node.delta = DeltaSource()
            } else if (layoutState !== lis) {
                node.delta = layoutState
            }
            if (node.isAttached) {
                node.delta.let { nvar ->
                    nvar.node = node
                    nvar.parent = null
                    // Clears both cached parents so they are found again, and builds a new scope
                    // from the node.
                    node.cachedParent = null
                    nvar.scopeCalculator = IndexedLambda(17, node)
                    nvar.scope = node.createScope()
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is LayoutNodeElement) {
            return false
        }
        if (other.nodeState != nodeState) {
            return false
        }
        if (other.layoutState != layoutState) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val i = nodeState.hashCode() * 31
        return i + (layoutState?.hashCode() ?: 0)
    }
}
