package unnamed

/**
 * Modifier element that hands its [target] to a [TargetModifierNode]. Elements are equal when
 * they hold the same target instance.
 */
private class TargetNodeElement(
    val target: Function1Like,
) : ModifierNodeElement<TargetModifierNode>() {
    override fun create(): TargetModifierNode =
        TargetModifierNode().apply { this.target = this@TargetNodeElement.target }

    override fun update(node: TargetModifierNode) {
        node.target = target
    }

    /**
     * Compares by identity, so an equal but distinct target still counts as a change and reaches
     * the node.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is TargetNodeElement && target === other.target)

    override fun hashCode(): Int = target.hashCode()
}
