package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement

/**
 * Modifier element that draws [painter] through a [PainterNode], always sized to the painter's intrinsics.
 */
internal data class PainterElement(
    val painter: Painter,
    val alignment: Alignment,
    val contentScale: ContentScale,
    val alpha: Float,
    val colorFilter: ColorFilter?,
) : ModifierNodeElement<PainterNode>() {
    // Always true for this element; it still takes part in hashCode and toString.
    val sizeToIntrinsics: Boolean
        get() = true

    /**
     * The node is always set to size to intrinsics here; this element has no way to turn it off.
     */
    override fun create() = PainterNode().also {
        it.painter = painter
        it.sizeToIntrinsics = true
        it.alignment = alignment
        it.contentScale = contentScale
        it.alpha = alpha
        it.colorFilter = colorFilter
    }

    override fun update(node: PainterNode) {
        // Remeasure unless the node already sized to the intrinsics of a painter with the same intrinsic size.
        val shouldInvalidateMeasure = !node.sizeToIntrinsics ||
            node.painter.intrinsicSize != painter.intrinsicSize

        node.painter = painter
        node.sizeToIntrinsics = true
        node.alignment = alignment
        node.contentScale = contentScale
        node.alpha = alpha
        node.colorFilter = colorFilter

        if (shouldInvalidateMeasure) { node.invalidateMeasurement() }
        // Draw is always invalidated because alpha, color filter, alignment or content scale may
        // have changed even when measurement is kept.
        node.invalidateDraw()
    }

    /**
     * Adds the constant sizeToIntrinsics term to the constructor properties, so elements equal
     * under the data-class equals still hash alike.
     */
    override fun hashCode(): Int {
        var result = painter.hashCode()
        result = 31 * result + sizeToIntrinsics.hashCode()
        result = 31 * result + alignment.hashCode()
        result = 31 * result + contentScale.hashCode()
        result = 31 * result + alpha.hashCode()
        result = 31 * result + (colorFilter?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists sizeToIntrinsics as well, which the data-class toString would leave out.
     */
    override fun toString(): String =
        "PainterElement(painter=$painter, sizeToIntrinsics=$sizeToIntrinsics, alignment=$alignment, contentScale=$contentScale" +
            ", alpha=$alpha, colorFilter=$colorFilter)"
}
