/*
 * Holds graphics-layer properties that a caller-supplied scope block fills in, then applies the
 * inverse of that layer's scale and Z rotation to a DrawTransform. drawLayer first copies size,
 * density and font scale in, then runs the block, then applies the inverse; afterwards it reads
 * only rotationZ, scaleX and scaleY. Properties are not reset between calls, so a block that
 * leaves one unset sees the value from the previous call.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.RenderEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.unit.Density

class GraphicsLayerScopeImpl : GraphicsLayerScope {
    override var cameraDistance: Float = 0f
    override var clip: Boolean = false
    override var density: Float = 0f
    override var fontScale: Float = 0f
    override var rotationX: Float = 0f
    override var rotationY: Float = 0f
    override var rotationZ: Float = 0f
    override var scaleX: Float = 0f
    override var scaleY: Float = 0f
    override var shadowElevation: Float = 0f
    override var transformOrigin: TransformOrigin = TransformOrigin(0f, 0f)
    override var translationX: Float = 0f
    override var translationY: Float = 0f
    /**
     * Cached 16-float array reused across rotated draws; entries other than 0, 1, 4 and 5 keep the
     * identity values they had when first allocated.
     */
    var matrix: FloatArray? = null
    override var alpha: Float = 0f
    override var ambientShadowColor: Color = Color(0)
    override var blendMode: BlendMode = BlendMode.Clear
    override var colorFilter: ColorFilter? = null
    override var compositingStrategy: CompositingStrategy = CompositingStrategy.Auto
    override var renderEffect: RenderEffect? = null
    override var shape: Shape = RectangleShape
    override var size: Size = Size.Zero
    override var spotShadowColor: Color = Color(0)

    fun drawLayer(
        transform: DrawTransform,
        density: Density,
        scope: GraphicsLayerScope.() -> Unit,
    ) {
        this.size = transform.size
        this.density = density.density
        this.fontScale = density.fontScale
        scope(this)

        val rotation = rotationZ
        val sX = scaleX
        val sY = scaleY

        if (rotation == 0f) {
            // A zero scale has no inverse, so nothing is applied; otherwise, for example, scaleX 2
            // and scaleY 0.5 give scale(0.5, 2).
            if (sX == 0f || sY == 0f) return
            transform.scale(1f / sX, 1f / sY, Offset.Zero)
        } else {
            var m = matrix
            if (m == null) {
                m = Matrix().values
                matrix = m
            }
            if (m.size < 16) return

            // degrees to radians
            val angle = rotation * 0.017453292519943295
            val sin = Math.sin(angle).toFloat()
            val cos = Math.cos(angle).toFloat()

            val c00 = cos * sX
            val c01 = sin * sY
            val c10 = -sin * sX
            val c11 = cos * sY

            // The inverse of the 2x2 [[c00, c01], [c10, c11]] is [[c11, -c01], [-c10, c00]] / det.
            // For example, rotationZ 90 with unit scale gives det 1, m[1] = -1, m[4] = 1, and m[0]
            // and m[5] near 0.
            val det = c00 * c11 - c01 * c10
            if (det == 0f) return

            val invDet = 1f / det

            m[0] = c11 * invDet
            m[1] = -c01 * invDet
            m[4] = -c10 * invDet
            m[5] = c00 * invDet
            transform.transform(Matrix(m))
        }
    }
}
