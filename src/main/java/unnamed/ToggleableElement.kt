/*
 * Modifier element that carries a toggle's checked state, enabled flag, interaction source, colors
 * and change callback into a ToggleableNode. update refreshes semantics only when checked changes,
 * always replaces the callback, and reconfigures click handling with the node's own onClick.
 * Equality and hashing cover all five properties, and the callback is compared by identity.
 */
package unnamed

internal class ToggleableElement(
    val checked: Boolean,
    val interactionSource: InteractionChannel?,
    val enabled: Boolean,
    val colors: NodeRole,
    val onValueChange: (Boolean) -> Unit,
) : ModifierNodeElement<ToggleableNode>() {
        override fun create() =
            ToggleableNode(checked, interactionSource, enabled, colors, onValueChange)

        override fun update(node: ToggleableNode) {
            if (node.isChecked != checked) {
                node.isChecked = checked
                node.refreshSemantics()
            }
            node.onValueChange = onValueChange
            val indicationNodeFactory = node.onClick
            node.updateClickable(
                interactionSource,
                null,
                false,
                enabled,
                null,
                colors,
                indicationNodeFactory,
            )
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || ToggleableElement::class.java != other.javaClass) return false
            other as ToggleableElement
            return checked == other.checked &&
                interactionSource == other.interactionSource &&
                enabled == other.enabled &&
                colors == other.colors &&
                onValueChange === other.onValueChange
        }

        override fun hashCode(): Int {
            val i = checked.hashCode() * 31
            // The interaction source term is scaled by 961, which is 31 squared, before the
            // Boolean and colors mixes. The callback's hash is then added, in line with the
            // identity check in equals.
            val g = BooleanHashMix.mix(
                BooleanHashMix.mix((i + (interactionSource?.hashCode() ?: 0)) * 961, 31, false),
                31,
                enabled,
            )
            val g1 = IntHashMix.mix(colors.value, g, 31)
            return onValueChange.hashCode() + g1
        }
    }
