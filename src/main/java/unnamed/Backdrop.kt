package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Density

/**
 * A backdrop: something that can draw what lies behind a node, seen from that node's
 * coordinates. LayerBackdrop is the one that records a layer of the screen.
 */
interface Backdrop {
    fun canDraw(): Boolean

    fun draw(
        drawingScope: DrawScope,
        density: Density,
        layoutCoordinates: LayoutCoordinates?,
        transformBlock: (GraphicsLayerScope.() -> Unit)?
    )
}

/** A backdrop whose layer is recorded by [layerBackdrop]. */
@Composable
fun rememberLayerBackdrop(): LayerBackdrop {
    val layer = rememberGraphicsLayer()
    return remember(layer) { LayerBackdrop(layer) }
}

/** Records this node's content into the backdrop's layer, then draws the layer as usual. */
fun Modifier.layerBackdrop(backdrop: LayerBackdrop): Modifier = this
    .onGloballyPositioned { backdrop.setCoordinates(it) }
    .drawWithContent {
        backdrop.layer.record { this@drawWithContent.drawContent() }
        drawLayer(backdrop.layer)
    }

/** Draws the backdrop behind this node inside [shape], then a [surfaceColor] wash over it. */
fun Modifier.drawBackdrop(backdrop: Backdrop, shape: Shape, surfaceColor: Color): Modifier {
    var coordinates: LayoutCoordinates? = null
    return this
        .onGloballyPositioned { coordinates = it }
        .clip(shape)
        .drawBehind {
            if (backdrop.canDraw()) backdrop.draw(this, this, coordinates, null)
            drawRect(surfaceColor)
        }
}
