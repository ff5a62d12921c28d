/*
 * Modifier element that attaches a ProviderNode to an optional ProviderState, with equality based
 * on that state.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

private class ProviderElement(val state: ProviderState?) : ModifierNodeElement<ProviderNode>() {
    override fun create() = ProviderNode().also {
        it.state = state
    }

    override fun update(node: ProviderNode) {
        // The node leaves the old state's handler and joins the new one's before its state field
        // is replaced.
        node.state?.handler?.remove(node)
        state?.handler?.add(node)

        node.state = state
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ProviderElement && state == other.state
    }

    override fun hashCode(): Int = state.hashCode()
}
