/*
 * Maps one untyped argument to a result picked by arity. Arities 3 and 4 test an ApplicationInfo
 * for being a system package or not. Arity 21 takes a semantics receiver and sets nothing. The
 * remaining arities build horizontal slide-and-fade enter or exit transitions for AnimatedContent.
 * Each branch casts its argument first, so an argument of the wrong type throws
 * ClassCastException.
 */
package unnamed

import android.content.pm.ApplicationInfo
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.fenbenor.app.ui.isSystemPackage

class ComposeActionDispatcher(
    val arity: Int,
) : Function1<Any?, Any?> {
    /**
     * Covers the cast of ComposeLambdaSwitch2 to a function type.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? {
        return when (arity) {
            // Returns a Boolean, so 3 keeps system packages as a predicate and 4 keeps the rest.
            3 -> isSystemPackage(p1 as ApplicationInfo)
            4 -> !isSystemPackage(p1 as ApplicationInfo)
            21 -> {
                p1 as SemanticsPropertyReceiver
                Unit
            }
            27 -> {
                p1 as AnimatedContentTransitionScope<*>
                // The slide and the fade both last 300 ms, so they end together; the start offset
                // comes from ComposeLambdaSwitch2 built with 2.
                slideInHorizontally(
                    tween(300, easing = FastOutSlowInEasing),
                    ComposeLambdaSwitch2(2) as (Int) -> Int
                ).plus(
                    fadeIn(tween(300))
                )
            }
            28 -> {
                p1 as AnimatedContentTransitionScope<*>
                // Exit counterpart: the slide's end offset comes from ComposeLambdaSwitch2 built
                // with 4.
                slideOutHorizontally(
                    tween(300, easing = FastOutSlowInEasing),
                    ComposeLambdaSwitch2(4) as (Int) -> Int
                ).plus(
                    fadeOut(tween(300))
                )
            }
            else -> {
                // Any arity other than 3, 4, 21, 27 or 28 lands here and gets an enter transition
                // with offset variant 3.
                p1 as AnimatedContentTransitionScope<*>
                slideInHorizontally(
                    tween(300, easing = FastOutSlowInEasing),
                    ComposeLambdaSwitch2(3) as (Int) -> Int
                ).plus(
                    fadeIn(tween(300))
                )
            }
        }
    }
}
