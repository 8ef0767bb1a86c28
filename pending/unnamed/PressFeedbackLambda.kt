/*
 * Serves as one function object for two callbacks, with the constructor fixing which one. Kind 0
 * casts its argument to a DrawScope and paints a press overlay from the DampedDragAnimation's
 * pressProgress. Kind 1 casts it to a SemanticsPropertyReceiver and passes it, with dark and the
 * SliderState, to SliderKt.b. Passing the wrong argument type for the kind throws
 * ClassCastException.
 */
package unnamed

import androidx.compose.material3.SliderKt
import androidx.compose.material3.SliderState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.fenbenor.app.ui.components.LocalLiquidBottomBarState
import com.fenbenor.app.ui.components.liquidglass.DampedDragAnimation

class PressFeedbackLambda : (Any?) -> Any? {
    private val kind: Int
    private val dark: Boolean
    private val source: Any

    private constructor(kind: Int, dark: Boolean, source: Any) {
        this.kind = kind
        this.dark = dark
        this.source = source
    }

    constructor(animation: DampedDragAnimation, dark: Boolean) : this(0, dark, animation)
    constructor(state: SliderState, dark: Boolean) : this(1, dark, state)

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val animation = source as DampedDragAnimation
            val scope = p1 as DrawScope
            val state = LocalLiquidBottomBarState
            val targetPressProgress = animation.pressProgress
            val pressedColor = if (dark) Color.Black.copy(alpha = 0.1f) else Color.White.copy(alpha = 0.1f)
            // The tint fades as pressProgress rises: at 0.25 it is drawn with alpha 0.75, and at 1
            // not at all. dark picks black over white.
            scope.drawRect(pressedColor, alpha = 1f - targetPressProgress)
            // At pressProgress 0.5, this black layer has alpha 0.015.
            scope.drawRect(Color.Black.copy(alpha = targetPressProgress * 0.03f))
        }
        else -> {
            val semantics = p1 as SemanticsPropertyReceiver
            SliderKt.b(dark, source as SliderState, semantics)
        }
    }
}
