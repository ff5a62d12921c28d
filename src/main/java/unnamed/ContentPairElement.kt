/*
 * Passes two optional Int callbacks to a ContentPairNode: create builds a node holding both, and
 * update writes them onto an existing node.
 */
package unnamed

internal class ContentPairElement(
    val start: ((Int) -> Unit)?,
    val end: ((Int) -> Unit)?,
) : ModifierNodeElement<ContentPairNode>() {
    override fun create(): ContentPairNode = ContentPairNode().also { it.start = start; it.end = end }

    override fun update(node: ContentPairNode) {
        node.start = start
        node.end = end
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentPairElement) return false
        // Callbacks are compared by reference, so a new lambda with the same body makes the
        // element unequal.
        if (start !== other.start) return false
        if (end !== other.end) return false
        return true
    }

    override fun hashCode(): Int {
        var result = start?.hashCode() ?: 0
        result = 31 * result + (end?.hashCode() ?: 0)
        return result
    }
}
