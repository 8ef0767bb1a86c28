package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.OverscrollKt
import androidx.compose.foundation.gestures.OffsetSmoother
import androidx.compose.foundation.pager.PagerMeasureKt
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalBottomSheetKt
import androidx.compose.material3.ModalWideNavigationRailState
import androidx.compose.material3.NavigationDrawerKt
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.AlignmentLinesOwner
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.MeasurePassDelegate
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.node.ObserverNodeOwnerScope
import androidx.compose.ui.node.OwnerSnapshotObserver
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.MultiParagraphKt
import androidx.compose.ui.text.ParagraphInfo

/**
 * One class serves many lambdas; index is fixed at construction and picks the branch, and a wrong
 * argument type throws ClassCastException.
 */
class ComposeLambdaSwitch2(private val index: Int) : ActivationCallback {
    override fun invoke(p1: Any?): Any? {
        return when(index) {
            0 -> with(p1 as AnimatedContentTransitionScope<*>) {
                // Index 2 returns the full width unchanged, so the content slides out entirely to
                // the right while fading over the same 300 ms.
                slideOutHorizontally(animationSpec = tween(300, easing = FastOutSlowInEasing), targetOffsetX = ComposeLambdaSwitch2(2) as (Int) -> Int).plus(fadeOut(animationSpec = tween(300), targetAlpha = 0F))
            }
            // The cast only checks the type; the value is ignored and Unit is returned.
            1 -> {
                p1 as Boolean
                Unit
            }
            2 -> (p1 as Int)
            // Integer division truncates toward zero, e.g. 100 gives -33 and 2 gives 0.
            3 -> -(p1 as Int) / 3
            4 -> -(p1 as Int) / 3
            // Truncating halving, e.g. 101 gives 50.
            5 -> ((p1 as Int) / 2)
            6 -> ((p1 as Int) / 2)
            7 -> MeasurePassDelegate.b(p1 as AlignmentLinesOwner)
            8 -> MeasurePassDelegate.c(p1 as AlignmentLinesOwner)
            9 -> MeasurePassDelegate.a(p1 as AlignmentLinesOwner)
            10 -> ModalBottomSheetKt.g(p1 as SheetValue)
            11 -> ModalWideNavigationRailState.a(p1 as Float)
            12 -> MultiParagraphKt.a(p1 as ParagraphInfo)
            13 -> NavigationDrawerKt.u(p1 as SemanticsPropertyReceiver)
            14 -> NavigationDrawerKt.b(p1 as DrawerValue)
            15 -> NodeCoordinator.f(p1 as NodeCoordinator)
            16 -> NodeCoordinator.g(p1 as NodeCoordinator)
            17 -> ObserverNodeOwnerScope.a(p1 as ObserverNodeOwnerScope)
            18 -> OffsetSmoother.b((p1 as Long))
            19 -> OffsetSmoother.a((p1 as Long))
            20 -> OverscrollKt.a(p1 as CompositionLocalAccessorScope)
            21 -> OwnerSnapshotObserver.b(p1 as LayoutNode)
            22 -> OwnerSnapshotObserver.g(p1 as LayoutNode)
            23 -> OwnerSnapshotObserver.c(p1 as LayoutNode)
            24 -> OwnerSnapshotObserver.e(p1 as LayoutNode)
            25 -> OwnerSnapshotObserver.a(p1 as LayoutNode)
            26 -> OwnerSnapshotObserver.h(p1 as LayoutNode)
            27 -> OwnerSnapshotObserver.f(p1 as LayoutNode)
            // The only branch that passes the argument without a cast.
            28 -> OwnerSnapshotObserver.d(p1)
            else -> PagerMeasureKt.a(p1 as Placeable.PlacementScope)
        }
    }
}
