package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.foundation.AbstractClickableNode
import androidx.compose.foundation.BorderModifierNode
import androidx.compose.foundation.gestures.BringIntoViewRequestPriorityQueue
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.text.ClickableTextKt
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.material3.BottomSheetScaffoldKt
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DateRangePickerDefaults
import androidx.compose.material3.ExposedDropdownMenu_androidKt
import androidx.compose.material3.SheetState
import androidx.compose.material3.internal.BasicTooltipKt
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.AndroidPlatformTextInputSession
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.spatial.RelativeLayoutBounds
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.AndroidPopup_androidKt
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupPositionProvider

import com.fenbenor.app.ui.AppSelectionFilter
import kotlinx.coroutines.CoroutineScope

/**
 * 按 curryArity 分派的合并 lambda。
 */
class ClickableLambda(
    private val curryArity: Int,
    private val curryArg0: Any?,
    private val curryArg1: Any?,
) : Function1<Any?, Any?> {
    /**
     * The curried values and p1 arrive untyped. Each branch casts them to the types it expects, so
     * pairing a curryArity with the wrong arguments throws ClassCastException on invoke, not at
     * construction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // curryArity selects exactly one branch. Any value outside 0 through 28, negative
        // included, falls through to the app-filter branch at the end.
        return when (curryArity) {
            0 -> AbstractClickableNode.d(
                curryArg0 as androidx.compose.foundation.interaction.MutableInteractionSource,
                curryArg1 as androidx.compose.foundation.interaction.PressInteraction.Cancel,
                p1 as Throwable?)
            1 -> AndroidPlatformTextInputSession.a(
                curryArg0 as androidx.compose.ui.platform.PlatformTextInputMethodRequest,
                curryArg1 as androidx.compose.ui.platform.AndroidPlatformTextInputSession,
                p1 as CoroutineScope)
            2 -> AndroidPopup_androidKt.m(curryArg0 as PopupLayout, curryArg1 as PopupPositionProvider, p1 as
                DisposableEffectScope)
            3 -> androidx.compose.ui.viewinterop.AndroidViewHolder.o(
                curryArg0 as LayoutNode, curryArg1 as Modifier, p1 as Modifier)
            4 -> {
                val ctx = curryArg0 as Context
                val pm = curryArg1 as PackageManager
                val info = p1 as ApplicationInfo
                // Keeps an app only if it is enabled, is not this app's own package, and has a
                // launch intent. The && short-circuits, so the PackageManager lookup runs only
                // after both cheaper checks pass.
                info.enabled && info.packageName != ctx.packageName && pm.getLaunchIntentForPackage(info.packageName) != null
            }
            5 -> androidx.compose.foundation.lazy.layout.AwaitFirstLayoutModifier.Node.b(
                curryArg0 as androidx.compose.foundation.lazy.layout.AwaitFirstLayoutModifier.Node,
                curryArg1 as androidx.compose.foundation.lazy.layout.AwaitFirstLayoutModifier,
                p1 as RelativeLayoutBounds)
            6 -> androidx.compose.foundation.text.BasicTextFieldKt.q(
                curryArg0 as TextFieldValue, curryArg1 as Function1<*, *>, p1 as TextFieldValue)
            7 -> BasicTooltipKt.e(curryArg0 as kotlinx.coroutines.CoroutineScope,
                curryArg1 as androidx.compose.material3.TooltipState, p1 as FocusState)
            8 -> androidx.compose.ui.graphics.BlockGraphicsLayerModifier.b(
                curryArg0 as Placeable, curryArg1 as androidx.compose.ui.graphics.BlockGraphicsLayerModifier,
                p1 as Placeable.PlacementScope)
            9 -> androidx.compose.foundation.BorderModifierNode.b(
                curryArg0 as Path, curryArg1 as Brush, p1 as ContentDrawScope)
            10 -> BorderModifierNode.f(curryArg0 as Outline.Generic, curryArg1 as Brush, p1 as ContentDrawScope)
            11 -> BottomSheetScaffoldKt.i(curryArg0 as kotlinx.coroutines.CoroutineScope,
                curryArg1 as SheetState, p1 as Float)
            12 -> BringIntoViewRequestPriorityQueue.a(curryArg0 as BringIntoViewRequestPriorityQueue,
                curryArg1 as ContentInViewNode.Request, p1 as Throwable?)
            13 -> ClickableTextKt.c(curryArg0 as MutableState<*>, curryArg1 as Function1<*, *>, p1 as TextLayoutResult)
            14 -> androidx.compose.foundation.contextmenu.ContextMenuAreaKt.c(
                curryArg0 as Function0<*>, curryArg1 as androidx.compose.foundation.contextmenu.ContextMenuState,
                p1 as Offset)
            15 -> androidx.compose.foundation.text.CoreTextFieldKt.m(
                curryArg0 as LegacyTextFieldState, curryArg1 as Brush, p1 as ContentDrawScope)
            16 -> androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode.c(
                curryArg0 as androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode,
                curryArg1 as SemanticsPropertyReceiver, p1 as AnnotatedString)
            17 -> androidx.compose.material3.DatePickerKt.A(
                curryArg0 as androidx.compose.material3.SelectedRangeInfo,
                curryArg1 as DatePickerColors, p1 as ContentDrawScope)
            18 -> DateRangePickerDefaults.d(curryArg0 as String, curryArg1 as String, p1 as SemanticsPropertyReceiver)
            19 -> androidx.compose.material3.DefaultModalWideNavigationRailOverride.c(
                curryArg0 as kotlinx.coroutines.CoroutineScope, curryArg1 as Animatable, p1 as
                Float)
            20 -> {
                val placeable = curryArg0 as Placeable
                val layer = curryArg1 as LayerEffectNode
                val scope = p1 as Placeable.PlacementScope
                // Places the child at offset zero relative to its parent with zIndex 0, using the
                // node's layerBlock as the graphics layer.
                with(scope) { placeable.placeWithLayer(IntOffset.Zero, zIndex = 0f, layerBlock = layer.layerBlock) }
            }
            21 -> androidx.compose.ui.text.input.EditProcessor.a(
                curryArg0 as androidx.compose.ui.text.input.EditCommand,
                curryArg1 as EditProcessor, p1 as androidx.compose.ui.text.input.EditCommand)
            22 -> ExposedDropdownMenu_androidKt.b(curryArg0 as android.view.View, curryArg1 as Function0<*>, p1 as
                DisposableEffectScope)
            23 -> {
                val show = curryArg0 as TouchDispatchLayout
                val packages = curryArg1 as Function2<Any?, Any?, Any?>
                // p1 is only cast and never used, but the cast still throws if it is not an
                // IosButton.
                @Suppress("UNUSED_VARIABLE") val _dismiss = p1 as IosButton
                // Null text becomes an empty query, so the callback always receives a String.
                val query = show.contentView.text?.toString() ?: ""
                packages.invoke(query, ClickHandler(show, 21))
                Unit
            }
            24 -> androidx.compose.foundation.FocusableNode.b(
                curryArg0 as androidx.compose.foundation.interaction.MutableInteractionSource,
                curryArg1 as androidx.compose.foundation.interaction.Interaction, p1 as Throwable?)
            25 -> androidx.compose.ui.text.font.FontFamilyResolverImpl.c(
                curryArg0 as androidx.compose.ui.text.font.FontFamilyResolverImpl,
                curryArg1 as TypefaceRequest, p1 as Function1<*, *>)
            26 -> {
                val show = curryArg0 as CallbackHolder
                val action = curryArg1 as SwitchRunnable
                // The Throwable is ignored, so the callback is removed whether p1 is null or not.
                @Suppress("UNUSED_VARIABLE") val e = p1 as Throwable?
                show.handler.removeCallbacks(action)
                Unit
            }
            27 -> androidx.compose.material3.IndicatorLineNode.c(
                curryArg0 as Path, curryArg1 as androidx.compose.material3.IndicatorLineNode, p1 as ContentDrawScope)
            28 -> androidx.compose.animation.core.InfiniteTransitionKt.b(
                curryArg0 as InfiniteTransition,
                curryArg1 as androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState,
                p1 as DisposableEffectScope)
            else -> {
                val filter = curryArg0 as AppSelectionFilter
                val selectedPkgs = curryArg1 as Function1<Any?, Any?>
                val app = p1 as com.fenbenor.app.ui.AppInfo
                // ALL keeps every app, and USER and SYSTEM split on isSystemApp. SELECTED defers
                // to selectedPkgs, whose result must be a Boolean or the cast throws.
                when (filter) {
                    AppSelectionFilter.ALL -> true
                    AppSelectionFilter.SELECTED -> selectedPkgs(app) as Boolean
                    AppSelectionFilter.USER -> !app.isSystemApp
                    AppSelectionFilter.SYSTEM -> app.isSystemApp
                }
            }
        }
    }
}
