/*
 * Describes a fixed overlay style that draws white at 38% alpha with Plus blending and supplies no
 * shader.
 */
package unnamed

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class PlainColorStyle : DrawStyle {
    override val color: Color
    override val blendMode: BlendMode

    init {
        this.color = Color.White.copy(alpha = 0.38f)
        this.blendMode = BlendMode.Plus
    }

    override fun createShader(
        size: ContentDrawScope,
        outlineCache: ShapeOutlineCache,
        colors: ColorState,
    ): HighlightShader? {
        // Returns null for every size, outline cache and color state.
        return null
    }

    /**
     * Two instances are equal when color and blendMode match; since init sets both to the same
     * fixed values, any two PlainColorStyle objects compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlainColorStyle) return false

        val c = color
        val mode = blendMode

        val otherStyle = other
        if (c != otherStyle.color) return false
        if (mode != otherStyle.blendMode) return false
        return true
    }

    /**
     * Combines the same two fields that equals compares, so equal styles hash equally.
     */
    override fun hashCode(): Int {
        var resultHashCode = 31 * color.hashCode()
        return resultHashCode + blendMode.hashCode()
    }

    override fun toString(): String = "Plain(color=$color, blendMode=$blendMode)"
}
