/*
 * Builds the tab bar as a Compose Row. The row's modifier starts with cleared semantics and alpha
 * 0, is joined with baseModifier by ho0.z, and gets a graphics layer driven by offsetState. It is
 * then passed through w60.a together with the backdrop, the drag callbacks and the surface-colour
 * block, and followed by the highlight, a fixed height, full width and horizontal padding. The
 * function objects are remembered, so they keep their identity across recompositions and are
 * rebuilt only when their key input changes.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import com.fenbenor.app.ui.components.TabsHeight
import com.fenbenor.app.ui.components.TabsHorizontalPadding
import com.fenbenor.app.ui.components.liquidglass.DampedDragAnimation
import com.fenbenor.app.ui.components.liquidglass.InteractiveHighlight

// Transparent row, hidden from accessibility, whose content is tinted with [tint]
class LiquidBottomTabsLambda(
  private val baseModifier: mq0,
  private val offsetState: State<Float>,
  private val backdrop: tj,
  private val dragAnimation: DampedDragAnimation,
  private val surfaceColor: Long,
  private val highlight: InteractiveHighlight,
  private val tint: Long,
  private val content: @Composable RowScope.(Function1<*, *>) -> Unit,
  private val itemSelector: Function1<*, *>,
) {
  /**
   * The remembered function objects are cast to receiver-lambda types below, and those casts
   * cannot be checked at runtime, so the warning is suppressed.
   */
  @Suppress("UNCHECKED_CAST")
  @Composable
  operator fun invoke() {
    // There is no key, so a single instance is created and kept for as long as this composable
    // stays at the same position.
    val semanticsBlock = remember { ConstantFunction1(21) }
    // Keyed on offsetState, so passing a different State object builds a new layer block.
    val layerBlock = remember(offsetState) { StateFunction1(offsetState, 6) }
    val constantAction = remember { ConstantFunction0(9) }
    // This block and dragAction below share the dragAnimation key, so both are rebuilt together
    // when a different animation instance is passed.
    val dragBlock = remember(dragAnimation) { DragAnimationFunction1(dragAnimation, 6) }
    val dragAction = remember(dragAnimation) { DragAnimationFunction0(dragAnimation, 6) }
    // surfaceColor is a packed colour Long, and any change to it produces a new block.
    val surfaceBlock = remember(surfaceColor) { ColorFunction1(surfaceColor, 3) }
    // Semantics clearing and alpha(0f) sit at the head of the chain, and the offset-driven layer
    // is applied after the join with baseModifier.
    val layered = ho0.z(
      Modifier
        .clearAndSetSemantics(semanticsBlock as SemanticsPropertyReceiver.() -> Unit)
        .alpha(0f),
      baseModifier,
    ).graphicsLayer(layerBlock as GraphicsLayerScope.() -> Unit)
    // The tint layer comes last in the chain, so it applies to the row's children rather than to
    // the modifiers before it. tint is reinterpreted bit-for-bit as a ULong packed colour.
    Row(
      modifier = w60.a(layered, backdrop, constantAction, dragBlock, dragAction, null, null, null, surfaceBlock, 3056)
        .then(highlight.modifier)
        .height(TabsHeight)
        .fillMaxWidth()
        .padding(horizontal = TabsHorizontalPadding)
        .graphicsLayer(colorFilter = ColorFilter.tint(Color(tint.toULong()))),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // The children are laid out from the start edge and centred vertically, and itemSelector is
      // passed to content unchanged.
      content.invoke(this, itemSelector)
    }
  }
}
