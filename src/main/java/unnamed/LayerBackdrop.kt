/*
 * Draws a shared GraphicsLayer into another node's draw scope, shifted so the layer lines up with
 * where the drawing node sits relative to the coordinates stored through setCoordinates. draw does
 * nothing until both sets of coordinates are known. It then saves the canvas, optionally applies a
 * graphics-layer block through a reused parameters object, translates by the negative relative
 * offset and draws the layer. Finally it restores the canvas and size. obtainParams resets the
 * cached object on each call, so settings from one block do not carry into the next.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.DefaultCameraDistance
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.unit.Density

/**
 * 图层背景（实现 Backdrop 接口）
 */
class LayerBackdrop(
    val layer: GraphicsLayer
) : Backdrop {
    /**
     * Kept as Compose state, so a draw pass that read it is redone when setCoordinates changes it.
     */
    val coordinatesState = mutableStateOf<LayoutCoordinates?>(null)
    /**
     * Null until the first obtainParams call. After that, the same instance is reused for every
     * draw.
     */
    var cachedParams: GraphicsLayerScopeImpl? = null

    /**
     * Always true, so callers never skip drawing based on this check.
     */
    override fun canDraw(): Boolean = true

    override fun draw(
        drawingScope: DrawScope,
        density: Density,
        layoutCoordinates: LayoutCoordinates?,
        transformBlock: (GraphicsLayerScope.() -> Unit)?
    ) {
        // Returning here, before save, keeps save and restore calls balanced when either set of
        // coordinates is missing.
        val currentCoordinates = layoutCoordinates ?: return
        val parentCoordinates = coordinatesState.value ?: return

        // 保存 canvas 状态
        val canvas = drawingScope.drawContext
        // Captured before anything changes, so the finally block can put back exactly the size and
        // canvas the caller had.
        val originalSize = canvas.size
        val originalCanvas = canvas.canvas

        originalCanvas.save()
        try {
            val transform = canvas.transform

            // 应用 graphicsLayer 属性
            transformBlock?.let {
                // Applied before the offset translation, so the translation acts on top of this
                // transform.
                obtainParams().drawLayer(transform, density, it)
            }

            // 计算偏移量
            val offset = try {
                // If the current node sits at window (120, 300) and the stored one at (20, 100),
                // the offset is (100, 200). Translating by (-100, -200) then puts layer point
                // (100, 200) at the drawing node's origin. The window-position difference gives
                // the same result when localPositionOf throws.
                parentCoordinates.localPositionOf(currentCoordinates)
            } catch (e: Exception) {
                currentCoordinates.positionInWindow() - parentCoordinates.positionInWindow()
            }

            // 应用偏移并绘制
            transform.translate(-offset.x, -offset.y)
            drawingScope.drawLayer(layer)
        } finally {
            // Runs even when drawLayer throws, so the caller's canvas is never left translated.
            originalCanvas.restore()
            canvas.size = originalSize
        }
    }

    /**
     * Returns the cached object after resetting every property listed below, or creates one, sets
     * its non-zero defaults and caches it.
     */
    fun obtainParams(): GraphicsLayerScopeImpl {
        val params = cachedParams
        return if (params != null) {
            // 重置缓存对象
            params.size = Size.Unspecified
            params.density = 1f
            params.fontScale = 1f
            params.scaleX = 1f
            params.scaleY = 1f
            params.alpha = 1f
            params.translationX = 0f
            params.translationY = 0f
            params.shadowElevation = 0f
            params.ambientShadowColor = DefaultShadowColor
            params.spotShadowColor = DefaultShadowColor
            params.rotationX = 0f
            params.rotationY = 0f
            params.rotationZ = 0f
            params.cameraDistance = DefaultCameraDistance
            params.transformOrigin = TransformOrigin.Center
            params.shape = RectangleShape
            params.clip = false
            params.renderEffect = null
            params.blendMode = BlendMode.SrcOver
            params.colorFilter = null
            params.compositingStrategy = CompositingStrategy.Auto
            params.matrix = null
            params
        } else {
            GraphicsLayerScopeImpl().also {
                it.size = Size.Unspecified
                it.density = 1f
                it.fontScale = 1f
                it.scaleX = 1f
                it.scaleY = 1f
                it.ambientShadowColor = DefaultShadowColor
                it.spotShadowColor = DefaultShadowColor
                it.cameraDistance = DefaultCameraDistance
                it.transformOrigin = TransformOrigin.Center
                it.shape = RectangleShape
                it.blendMode = BlendMode.SrcOver
                it.compositingStrategy = CompositingStrategy.Auto
                cachedParams = it
            }
        }
    }
    /**
     * Passing null makes draw return early until coordinates are set again.
     */
    fun setCoordinates(coordinates: LayoutCoordinates?) {
        coordinatesState.value = coordinates
    }
}
