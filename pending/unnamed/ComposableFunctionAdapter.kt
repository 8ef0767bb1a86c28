/*
 * Dispatches a one-argument call by a fixed integer kind, so one function class can stand in for
 * many separate lambdas. Each call casts arg to the parameter type the chosen target expects and
 * returns that target's result unchanged. An argument of the wrong type fails at the cast. The
 * kind is set once at construction and never changes, so an instance always routes to the same
 * branch.
 */
package unnamed

import android.view.View
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.gestures.DragGestureDetectorKt
import androidx.compose.foundation.text.ClickableTextKt
import androidx.compose.foundation.text.CoreTextFieldKt
import androidx.compose.foundation.text.`CoreTextFieldKt$CoreTextField$8$1$1$2`
import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager_androidKt
import androidx.compose.material3.ChipKt
import androidx.compose.material3.DatePickerKt
import androidx.compose.material3.DateRangePickerKt
import androidx.compose.material3.carousel.CarouselKt
import androidx.compose.material3.carousel.CarouselPagerState
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride
import androidx.compose.material3.internal.ChildParentSemanticsKt
import androidx.compose.material3.internal.ChildSemanticsNode
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.platform.`ChainedPlatformTextInputInterceptor$textInputSession$2$scope$1`
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.DisposableSaveableStateRegistry_androidKt
import androidx.compose.ui.scrollcapture.ComposeScrollCaptureCallback
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextLayoutResult
import kotlinx.coroutines.CoroutineScope

/**
 * kind picks the branch: 0 to 28 each map to their own target, and any other value, including a
 * negative one, falls to the last branch.
 */
class ComposableFunctionAdapter(val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> CarouselKt.k(arg as SemanticsPropertyReceiver)
            1 -> CarouselKt.f(arg as androidx.compose.ui.layout.Placeable.PlacementScope)
            2 -> CarouselPagerState.h(arg as List<*>)
            3 -> CarouselState.a(arg as List<*>)
            4 -> `ChainedPlatformTextInputInterceptor$textInputSession$2$scope$1`.a(arg as CoroutineScope)
            5 -> ChildParentSemanticsKt.a(arg as SemanticsPropertyReceiver)
            6 -> ChildSemanticsNode.c(arg as TraversableNode)
            7 -> ChipKt.f(arg as SemanticsPropertyReceiver)
            8 -> ChipKt.p(arg as SemanticsPropertyReceiver)
            9 -> ClickableTextKt.a(arg as TextLayoutResult)
            10 -> ComposeInputMethodManager_androidKt.a(arg as View)
            11 -> ComposeScrollCaptureCallback.a(arg as Long)
            12 -> ComposeUiNode.Companion.c(arg as ComposeUiNode)
            13 -> ComposedModifierKt.b(arg as Modifier.Element)
            14 -> CompositionLocalsKt.l(arg as CompositionLocalAccessorScope)
            15 -> {
                // The cast only checks the argument type; the returned transform is a 300 ms
                // fade-in paired with a 300 ms fade-out and does not depend on arg.
                arg as AnimatedContentTransitionScope<*>
                fadeIn(tween(durationMillis = 300)) togetherWith
                        fadeOut(tween(durationMillis = 300))
            }
            16 -> CoreTextFieldKt.r(arg as TextLayoutResult)
            17 -> `CoreTextFieldKt$CoreTextField$8$1$1$2`.a(arg as Placeable.PlacementScope)
            // Casts to tz first, which throws for other types; the safe cast to xz then yields
            // null when that tz is not an xz.
            18 -> (arg as tz) as? xz
            19 -> DatePickerKt.a(arg as Int)
            20 -> DatePickerKt.k(arg as Int)
            21 -> DatePickerKt.y(arg as SemanticsPropertyReceiver)
            22 -> DatePickerKt.d(arg as SemanticsPropertyReceiver)
            23 -> DateRangePickerKt.g(arg as SemanticsPropertyReceiver)
            24 -> DefaultSingleRowTopAppBarOverride.d(arg as SemanticsPropertyReceiver)
            25 -> DefaultTwoRowsTopAppBarOverride.d(arg as SemanticsPropertyReceiver)
            // Passes arg through with no cast, so any value, including null, reaches the target.
            26 -> DisposableSaveableStateRegistry_androidKt.b(arg)
            27 -> DragGestureDetectorKt.r(arg as Offset)
            28 -> DragGestureDetectorKt.q(arg as Offset)
            else -> DragGestureDetectorKt.g(arg as Offset)
        }
    }
}
