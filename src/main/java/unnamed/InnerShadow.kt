/*
 * Holds shadow settings as an immutable value for Compose drawing code. The caller chooses only
 * radius and alpha, the offset is derived from the radius, and the colour (black at 15% alpha) and
 * the blend mode are fixed.
 */
package unnamed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

@Immutable
class InnerShadow (
    val radius: Dp = 24.dp,
    val alpha: Float = 1f
) {

    /**
     * The shadow shifts straight down by its radius, so the default 24.dp gives DpOffset(0.dp,
     * 24.dp).
     */
    val offset: DpOffset = DpOffset(0.dp, radius)
    val color: Color =Color.Black.copy(alpha = 0.15f)
    val blendMode:  BlendMode = DrawScope.DefaultBlendMode


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InnerShadow) return false

        if (radius != other.radius) return false
        if (offset != other.offset) return false
        if (color != other.color) return false
        // compareTo counts NaN as equal to itself and 0f as different from -0f, which agrees with
        // Float.hashCode below, so equal instances hash alike.
        if (alpha.compareTo(other.alpha) != 0) return false
        if (blendMode != other.blendMode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = radius.hashCode()
        result = 31 * result + offset.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + alpha.hashCode()
        result = 31 * result + blendMode.hashCode()
        return result
    }

    override fun toString(): String {
        return "InnerShadow(radius=$radius, offset=$offset, color=$color, alpha=$alpha, blendMode=$blendMode)"
    }
}
