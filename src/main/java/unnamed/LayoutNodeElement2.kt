/*
 * Builds a LayoutNodeImpl from a holder and three settings; update rebinds the node to a possibly
 * different holder, keeping the holder's node link and attach state in step.
 */
package unnamed

/** [NodeHolder] と 3 つの設定値を [LayoutNodeImpl] に渡す要素。 */
internal class LayoutNodeElement2(
    val holder: NodeHolder,
    val source: MultiTaskSuspendLambda,
    val mode: NodeMode,
    val config: NodeConfig,
) : ModifierNodeElement<LayoutNodeImpl>() {
    override fun create(): LayoutNodeImpl =
        LayoutNodeImpl(
            holder = holder,
            source = source,
            mode = mode,
            config = config,
        )

    override fun update(node: LayoutNodeImpl) {
        node.holder.node = null // detach the old holder from the node.
        node.holder = holder
        holder.node = node // link the new holder to the node.
        // The new holder's attachState is taken from node.isAttached, so a holder swapped onto a
        // node that is already attached reports Attached at once.
        holder.attachState = if (node.isAttached) AttachState.Attached else AttachState.Detached
        node.source = source
        node.mode = mode
        node.config = config
    }

    /**
     * All four properties are compared by reference, so a distinct but equal-valued holder or
     * config makes the element unequal.
     */
    override fun equals(other: Any?): Boolean =
        this === other ||
            (
                other is LayoutNodeElement2 && holder === other.holder &&
                source === other.source && mode === other.mode && config === other.config
            )

    override fun hashCode(): Int {
        var result = holder.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + mode.hashCode()
        result = 31 * result + config.hashCode()
        return result
    }
}
