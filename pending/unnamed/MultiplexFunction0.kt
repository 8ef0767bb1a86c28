/*
 * Bundles many small zero-argument callbacks into one class that dispatches on kind. Most branches
 * cast first and second to the types that branch expects, pass them to a static helper and return
 * its result. A few branches act directly instead: they launch a Tool's activity, set or clear an
 * update-dialog flag, run two actions in sequence, or call a method on a wrapper's field. All
 * casts happen inside invoke, so a kind paired with arguments of the wrong types fails with
 * ClassCastException only when the callback runs.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.lazy.grid.LazyGridItemProviderKt
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolderKt
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemProviderKt
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.pager.LazyLayoutPagerKt
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.internal.CodepointTransformation
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState
import androidx.compose.foundation.text.modifiers.SelectableTextAnnotatedStringNode
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.SelectionManager_androidKt
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt
import androidx.compose.material3.AppBarMenuState
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.NavigationDrawerKt
import androidx.compose.material3.SwipeToDismissBoxKt
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.ToggleableAppBarItem
import androidx.compose.material3.WideNavigationRailStateKt
import androidx.compose.material3.WideNavigationRailValue
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.LinkComposer
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NextFrameEndCallbackQueue
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.retain.RetainKt
import androidx.compose.runtime.retain.RetainedValueHolder
import androidx.compose.runtime.retain.RetainedValuesStore
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.MediaQueryKt
import androidx.compose.ui.UiMediaScope
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.`ViewCompositionStrategy$DisposeOnDetachedFromWindow$installFor$listener$1`
import androidx.compose.ui.platform.`ViewCompositionStrategy$DisposeOnViewTreeLifecycleDestroyed$installFor$listener$1`
import androidx.compose.ui.platform.ViewCompositionStrategy_androidKt
import com.fenbenor.app.Tool
import com.fenbenor.app.data.UpdateInfo
import com.fenbenor.app.ui.AppSelectionFilter
import com.fenbenor.app.ui.update.UpdateViewModel
import com.fenbenor.app.utils.ToastUtils
import cn.torsavo.ui.WineActivity

// Each kind serves one call site; first and second hold the values that call site captured
class MultiplexFunction0(
  private val kind: Int,
  private val first: Any?,
  private val second: Any?,
) : () -> Any? {
  /**
   * Casts to generic types such as MutableState<Boolean> or Function1 cannot be verified at
   * runtime, hence the suppression.
   */
  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(): Any? {
    // kind is fixed at construction, so a given instance takes the same branch on every call.
    when (kind) {
      // This branch has no return, so after the callback runs it falls through to return Unit.
      0 -> (first as (AppSelectionFilter) -> Unit).invoke((second as AppSelectionFilter))
      1 -> return LayoutNode.b((first as LayoutNode), (second as td1))
      2 -> return LazyGridItemProviderKt.b((first as State<*>), (second as LazyGridState))
      3 -> return LazyLayoutPagerKt.c((first as State<*>), (second as PagerState))
      4 -> return LazySaveableStateHolderKt.a((first as SaveableStateRegistry), (second as SaveableStateHolder))
      5 -> return LazyStaggeredGridItemProviderKt.a((first as State<*>), (second as LazyStaggeredGridState))
      6 -> return LinkComposer.d((first as LinkComposer), (second as MovableContentStateReference))
      7 -> {
        val tool = first as Tool
        val context = second as Context
        try {
          // The action intent is used only when the flag is set and an action exists. For example,
          // useIntentAction true with intentAction null still falls back to the explicit
          // packageName/className component.
          val intent = if (tool.useIntentAction && tool.intentAction != null) {
            Intent(tool.intentAction)
          } else {
            Intent().apply {
              setClassName(tool.packageName, tool.className)
            }
          }
          context.startActivity(intent)
        } catch (e: Exception) {
          // Any Exception thrown while building or starting the intent is caught and shown as an
          // operation-error toast, so invoke still returns Unit.
          ToastUtils.showOperationError(context, "启动应用")
        }
      }
      8 -> {
        // The nullable cast lets a null UpdateInfo through without throwing.
        val updateInfo = first as UpdateInfo?
        val showUpdateDialog = second as MutableState<Boolean>
        // A null update leaves the flag as it was; it is never set to false here.
        if (updateInfo != null) {
          showUpdateDialog.value = true
        }
      }
      9 -> {
        val updateViewModel = first as UpdateViewModel
        val showUpdateDialog = second as MutableState<Boolean>
        // The dialog flag is cleared before the view model is told to dismiss the update.
        showUpdateDialog.value = false
        updateViewModel.dismissUpdate()
      }
      10 -> return MediaQueryKt.b((first as UiMediaScope), (second as State<*>))
      11 -> return NavigationDrawerKt.c((first as DrawerState), (second as MutableFloatState))
      12 -> return NavigationDrawerKt.x((first as Function1<*, *>), (second as DrawerValue))
      13 -> return NextFrameEndCallbackQueue.a((first as NextFrameEndCallbackQueue), (second as Function0<*>))
      14 -> return Recomposer.d((first as v11), (second as ControlledComposition))
      15 -> return RetainKt.a((first as RetainedValueHolder), (second as RetainedValuesStore))
      16 -> return SelectableTextAnnotatedStringNode.b((first as td1), (second as SelectableTextAnnotatedStringNode))
      17 -> return SelectionManager_androidKt.f((first as SelectionManager), (second as MutableState<*>))
      18 -> {
        val firstAction = first as Function0<*>
        val secondAction = second as Function0<*>
        // The actions run in order and their results are discarded; if the first one throws, the
        // second never runs.
        firstAction.invoke()
        secondAction.invoke()
      }
      19 -> return SwipeToDismissBoxKt.f((first as Function1<*, *>), (second as SwipeToDismissBoxValue))
      20 -> return TextFieldSelectionManager_androidKt.k((first as TextFieldSelectionManager), (second as MutableState<*>))
      21 -> return ToggleableAppBarItem.c((first as ToggleableAppBarItem), (second as AppBarMenuState))
      22 -> return TransformedTextFieldState.b((first as TransformedTextFieldState), (second as OutputTransformation))
      23 -> return TransformedTextFieldState.a((first as TransformedTextFieldState), (second as CodepointTransformation))
      24 -> return ViewCompositionStrategy.DisposeOnDetachedFromWindow.a((first as AbstractComposeView), (second as `ViewCompositionStrategy$DisposeOnDetachedFromWindow$installFor$listener$1`))
      25 -> return ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.a((first as AbstractComposeView), (second as `ViewCompositionStrategy$DisposeOnViewTreeLifecycleDestroyed$installFor$listener$1`))
      26 -> return ViewCompositionStrategy_androidKt.a((first as es0), (second as x2))
      27 -> return WideNavigationRailStateKt.a((first as WideNavigationRailValue), (second as FiniteAnimationSpec<*>))
      28 -> {
        // wrapper.b is read and cast on each call, so whatever value it holds when invoke runs is
        // the one used.
        val wrapper = first as iw1
        val value = second as i42
        (wrapper.b as y32).b(value)
      }
      else -> return WineActivity.d((first as WineActivity), (second as MotionEvent))
    }
    // Only the branches without their own return reach this line: kinds 0, 7, 8, 9, 18 and 28.
    return Unit
  }

  /**
   * Puts an enum-first argument order into the primary layout. For example,
   * MultiplexFunction0(DrawerValue.Closed, callback, 12) stores kind 12, first = callback and
   * second = Closed, so invoke calls NavigationDrawerKt.x(callback, Closed).
   */
  constructor(second: Enum<*>, first: Function1<*, *>, kind: Int) : this(kind, first, second)
}
