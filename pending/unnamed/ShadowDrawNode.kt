/*
 * Draws a shadow over a node's content. After the content is drawn, a blurred offscreen graphics
 * layer, tinted and offset from an InnerShadow, is recorded and drawn clipped to the shape's
 * outline. The layer only exists between onAttach and onDetach, so the shadow is drawn only while
 * the node is attached. The parameters are read from paramsProvider on every draw, and a null
 * result skips the shadow.
 */
package unnamed

import android.os.Build
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.layer.CompositingStrategy
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.requireGraphicsContext

internal class ShadowDrawNode(
    var shape: ShadowShape,
    var paramsProvider: () -> InnerShadow?
) : DrawModifierNode, Modifier.Node() {
    var layer: GraphicsLayer? = null
    var clipPath: Path? = null
    val paint = Paint()
    var lastBlurRadius = Float.NaN

    override fun onAttach() {
        layer = requireGraphicsContext().createGraphicsLayer().apply {
            // Offscreen compositing makes the alpha and blend mode set in draw apply to the
            // layer's finished result as a whole.
            compositingStrategy = CompositingStrategy.Offscreen
        }
    }

    override fun onDetach() {
        layer?.let { requireGraphicsContext().releaseGraphicsLayer(it) }
        layer = null
        // Resetting to NaN makes the first draw after reattaching set the blur on the new layer,
        // because NaN compares unequal to every radius.
        lastBlurRadius = Float.NaN
    }

    override fun ContentDrawScope.draw() {
        drawContent()
        // BlurEffect needs API 31, so older devices get the content without a shadow.
        if (Build.VERSION.SDK_INT < 31) return

        val params = paramsProvider() ?: return

        val layer = layer ?: return
        val density = this
        val size = size
        val layoutDirection = layoutDirection
        val blurRadiusPx = params.radius.toPx()
        val offsetXPx = params.offset.x.toPx()
        val offsetYPx = params.offset.y.toPx()
        val outline = shape.outlineFactory.createOutline(size, layoutDirection, density)
        // Only rounded outlines get a Path, created once and reused on later draws; other outlines
        // pass null.
        val path = when (outline) {
            is Outline.Rounded -> clipPath ?: Path().also { clipPath = it }
            else -> null
        }

        paint.color = params.color
        layer.alpha = params.alpha
        layer.blendMode = params.blendMode

        // The effect is rebuilt only when the radius in pixels changes, and a radius of 0 or below
        // clears it.
        if (lastBlurRadius != blurRadiusPx) {
            layer.renderEffect = if (blurRadiusPx > 0.0f) {
                BlurEffect(blurRadiusPx, blurRadiusPx, TileMode.Decal)
            } else {
                null
            }
            lastBlurRadius = blurRadiusPx
        }

        layer.record(block = ShadowRecordBlock(outline, path, this@ShadowDrawNode, offsetXPx, offsetYPx))

        // The clip is applied between save and restore so that it does not affect anything drawn
        // after the layer.
        drawIntoCanvas { canvas ->
            canvas.save()
            OutlineClipper.clipToOutline(canvas, outline, path)
            drawLayer(layer)
            canvas.restore()
        }
    }

    override val shouldAutoInvalidate: Boolean = false
}
