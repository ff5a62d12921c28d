/*
 * Binds a FocusRequesterNode to a FocusRequesterRef; create only assigns the ref, while update
 * also moves the node between the refs' focusRequesterNodes collections.
 */
package unnamed

internal class FocusRequesterElement(
    val focusRequester: FocusRequesterRef,
) : ModifierNodeElement<FocusRequesterNode>() {
    override fun create(): FocusRequesterNode {
        val node = FocusRequesterNode()
        node.focusRequester = focusRequester
        return node
    }

    override fun update(node: FocusRequesterNode) {
        // The node leaves the previous ref's collection before joining the new one, so it is not
        // listed under a ref it no longer holds.
        node.focusRequester.focusRequesterNodes.remove(node)
        node.focusRequester = focusRequester.also { it.focusRequesterNodes.add(node) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FocusRequesterElement) return false
        if (focusRequester != other.focusRequester) return false
        return true
    }

    override fun hashCode() = focusRequester.hashCode()

    override fun toString() = "FocusRequesterElement(focusRequester=$focusRequester)"
}
