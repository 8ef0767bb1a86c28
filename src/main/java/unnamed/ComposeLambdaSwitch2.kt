/*
 * A single function class whose index selects among lambda bodies used by Compose. Index 0 builds
 * an exit transition, a 300 ms horizontal slide plus fade-out; the other indices map an Int offset
 * or ignore a Boolean.
 */
package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally

class ComposeLambdaSwitch2(private val index: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when(index) {
            0 -> with(p1 as AnimatedContentTransitionScope<*>) {
                // Instance 2 passes the full width through unchanged, so a width of 900 slides out
                // 900 pixels.
                slideOutHorizontally(animationSpec = tween(300, easing = FastOutSlowInEasing), targetOffsetX = ComposeLambdaSwitch2(2) as (Int) -> Int).plus(fadeOut(animationSpec = tween(300), targetAlpha = 0F))
            }
            1 -> {
                p1 as Boolean
                Unit
            }
            2 -> (p1 as Int)
            // Integer division truncates toward zero, so 100 gives -33.
            3 -> -(p1 as Int) / 3
            4 -> -(p1 as Int) / 3
            5 -> ((p1 as Int) / 2)
            else -> ((p1 as Int) / 2)
        }
    }
}
