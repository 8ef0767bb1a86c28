package unnamed

import android.content.pm.ApplicationInfo

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.gestures.IndirectPointerInputEventSmoother
import androidx.compose.foundation.lazy.LazyListMeasureKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridMeasureKt
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyGridStateKt
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureKt
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.material3.ListItemKt
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.input.indirect.IndirectPointerInputChange
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.LookaheadScopeKt
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.AlignmentLinesOwner
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.LookaheadPassDelegate
import androidx.compose.ui.platform.InspectableValueKt
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.fenbenor.app.ui.isSystemPackage

/**
 * One class serves as many one-argument lambdas. The arity is fixed at construction, so an
 * instance always runs the same branch.
 */
class ComposeActionDispatcher(
    val arity: Int,
) : Function1<Any?, Any?> {
    /**
     * Each branch casts p1 to the type it needs. A value of the wrong type for the chosen arity
     * throws ClassCastException; there is no fallback result.
     */
    override operator fun invoke(p1: Any?): Any? {
        return when (arity) {
            0 -> IndirectPointerInputEventSmoother.a(p1 as IndirectPointerInputChange)
            1 -> IndirectPointerInputEventSmoother.b(p1 as IndirectPointerInputChange)
            2 -> InspectableValueKt.a(p1 as InspectorInfo)
            // Branches 3 and 4 are exact complements, so the same ApplicationInfo list can be
            // filtered either way.
            3 -> isSystemPackage(p1 as ApplicationInfo)
            4 -> !isSystemPackage(p1 as ApplicationInfo)
            // Draws the wrapped content unchanged and returns Unit.
            5 -> (p1 as ContentDrawScope).drawContent()
            6 -> LayoutKt.c(p1 as LayoutNode)
            7 -> LazyGridIntervalContent.g(p1 as LazyGridItemSpanScope)
            8 -> LazyGridMeasureKt.c(p1 as Placeable.PlacementScope)
            9 -> LazyGridState.d(p1 as List<*>)
            10 -> LazyGridStateKt.d(p1 as Int)
            11 -> LazyGridStateKt.b(p1 as Int)
            12 -> LazyListMeasureKt.c(p1 as Placeable.PlacementScope)
            13 -> LazyListScope.c(p1 as Int)
            14 -> LazyListState.a(p1 as List<*>)
            15 -> LazyStaggeredGridMeasureKt.b(p1 as Placeable.PlacementScope)
            16 -> LazyStaggeredGridState.b(p1 as List<*>)
            17 -> LegacyTextFieldState.d(p1 as TextFieldValue)
            18 -> LegacyTextInputMethodRequest.c(p1 as List<*>)
            19 -> LegacyTextInputMethodRequest.b(p1 as ImeAction)
            20 -> {
                val effectScope = p1 as GlassEffectScope
                with(effectScope) {
                    applyBaseEffect(effectScope)
                    // toPx resolves against the density of effectScope through with(). At density
                    // 2.0, 3.dp becomes 6 px and 21.6.dp becomes 43.2 px.
                    applyRadiusEffect(effectScope, 3.dp.toPx())
                    // The same value is passed for both dimensions, so the two sizes are always
                    // equal.
                    applyDimensionEffect(effectScope, 21.6.dp.toPx(), 21.6.dp.toPx())
                }
                Unit
            }

            21 -> {
                // Only checks the receiver type. It sets no semantics and returns Unit.
                p1 as SemanticsPropertyReceiver
                Unit
            }
            22 -> ListItemKt.a(p1 as SemanticsPropertyReceiver)
            23 -> LookaheadPassDelegate.b(p1 as AlignmentLinesOwner)
            24 -> LookaheadPassDelegate.f(p1 as AlignmentLinesOwner)
            25 -> LookaheadPassDelegate.c(p1 as AlignmentLinesOwner)
            26 -> LookaheadScopeKt.b(p1 as LayoutNode)
            // Slide and fade share a 300 ms duration, so both parts of the transition finish
            // together.
            27 -> {
                p1 as AnimatedContentTransitionScope<*>
                slideInHorizontally(
                    tween(300, easing = FastOutSlowInEasing),
                    ComposeLambdaSwitch2(2)
                ).plus(
                    fadeIn(tween(300))
                )
            }
            28 -> {
                p1 as AnimatedContentTransitionScope<*>
                slideOutHorizontally(
                    tween(300, easing = FastOutSlowInEasing),
                    ComposeLambdaSwitch2(4)
                ).plus(
                    fadeOut(tween(300))
                )
            }
            else -> {
                // Any arity above 28, or a negative one, lands here and gets this enter
                // transition.
                p1 as AnimatedContentTransitionScope<*>
                slideInHorizontally(
                    tween(300, easing = FastOutSlowInEasing),
                    ComposeLambdaSwitch2(3)
                ).plus(
                    fadeIn(tween(300))
                )
            }
        }
    }
}
