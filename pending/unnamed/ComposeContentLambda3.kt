/*
 * Runs one of many two-argument callbacks picked by the integer branch fixed at construction. The
 * captured first and second values supply what each callback closes over, and invoke casts them
 * and the two call arguments to the types that branch expects. Some branches are composable bodies
 * that emit UI. Branches 3 and 6 update a speed holder and label, or feed a drag into an
 * animation. The rest pass all four values to a library helper and return its result.
 */
package unnamed

import android.content.Context
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.BasicTooltipKt
import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.AnchoredDraggableKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsKt
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridDslKt
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutKt
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt
import androidx.compose.foundation.text.selection.SelectionContainerKt
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposerKt
import androidx.compose.runtime.State
import androidx.compose.runtime.composer.RememberManager
import androidx.compose.runtime.composer.gapbuffer.SlotWriter
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.serialization.SerializableSaverKt
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.VectorGroup
import androidx.compose.ui.graphics.vector.VectorNode
import androidx.compose.ui.graphics.vector.VectorPainterKt
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.platform.SemanticsNodeCopy
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.fenbenor.app.adb.WirelessDebuggingManager
import com.fenbenor.app.ui.components.liquidglass.DampedDragAnimation
import com.fenbenor.app.ui.theme.IOSStatusIcon
import com.fenbenor.app.ui.theme.IOSStatusType
import kotlinx.coroutines.CoroutineScope

/**
 * Two-argument function whose body is chosen by [branch]; [first] and [second] are the captured values.
 */
class ComposeContentLambda3(
    val branch: Int,
    val first: Any?,
    val second: Any?
) : Function2<Any?, Any?, Any?> {
    /**
     * Composable and setter branches return Unit, and forwarding branches return the helper's
     * result unchanged. A value that does not match its branch's cast throws ClassCastException,
     * and every branch number not listed reaches the final else.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (branch) {
            0 -> {
                val adbConnectedState = first as State<Boolean>
                val backendAvailableState = second as State<WirelessDebuggingManager.ConnectionState>
                val composer = p1 as Composer
                val changed = p2 as Int
                // The low two bits of changed are the composer's change flags. With changed = 2,
                // (2 and 3) != 2 is false, so the body may be skipped, while 0 or 3 makes it run.
                // The lowest bit is passed as the second argument.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Tracing calls run only while a trace is being recorded, and the key and
                    // label are passed through as given.
                    if (isTraceInProgress()) traceEventStart(
                        807680816,
                        changed,
                        -1,
                        "com.fenbenor.app.ui.AdvancedPage.<anonymous>.<anonymous>.<anonymous> (AdvancedPage.kt:463)"
                    )
                    // Either signal gives SUCCESS: for example, false plus Connected still yields
                    // SUCCESS, and only false plus any other state yields WARNING. Because ||
                    // short-circuits, backendAvailableState is read only while the ADB flag is
                    // false.
                    IOSStatusIcon(
                        if (adbConnectedState.value || backendAvailableState.value is WirelessDebuggingManager.ConnectionState.Connected) IOSStatusType.SUCCESS else IOSStatusType.WARNING,
                        size = 20
                    )
                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    // When skipped, the composer keeps the icon emitted last time and moves past
                    // this group.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                // Forwards the drag scope, the holder and both floats unchanged and returns the
                // helper's result.
                AnchoredDraggableKt.f(
                    first as AnchoredDragScope,
                    second as FloatHolder,
                    p1 as Float,
                    p2 as Float
                )
            }
            2 -> {
                // The node copy and manager come from construction, then the int and node from the
                // caller, in that order.
                AndroidContentCaptureManager.b(
                    first as SemanticsNodeCopy,
                    second as AndroidContentCaptureManager,
                    p1 as Int,
                    p2 as SemanticsNode
                )
            }
            3 -> {
                // Seek bar progress 0..100 maps to a speed of 0.00..1.00
                val rate = first as FloatHolder
                val label: TextView = second as AppCompatTextView
                // Only the second call argument is read, and p1 is ignored.
                val progress = p2 as Int
                rate.value = progress / 100f
                // The holder is updated first, then formatted from its new value with two decimals
                // in the default locale. A progress of 37 becomes 0.37 and is shown as 0.37, or as
                // 0,37 where the locale uses a comma.
                label.text =
                    "当前速度：${String.format("%.2f", rate.value)}"
                Unit
            }
            4 -> {
                // Forwards the captured text and content lambda with the composer and change
                // flags.
                BasicTooltipKt.h(
                    first as String,
                    second as Function2<Composer, Int, Unit>,
                    p1 as Composer,
                    p2 as Int
                )
            }
            5 -> {
                // Forwards the captured measure policy and content with the subcompose scope and
                // incoming constraints.
                BoxWithConstraintsKt.c(
                    first as MeasurePolicy,
                    second as Function3<BoxWithConstraintsScope, Composer, Int, Unit>,
                    p1 as SubcomposeMeasureScope,
                    p2 as Constraints
                )
            }
            6 -> {
                val animation = first as DampedDragAnimation
                val layout = second as PointerInputScope
                val offset = p2 as Offset
                // The animation is passed as the first argument, then the pointer-input area's
                // size and the drag offset, and p1 is not read.
                animation.onDrag.invoke(animation, layout.size, offset)
                Unit
            }
            7 -> {
                // Forwards the menu data provider and session with the composer and change flags.
                DefaultTextContextMenuDropdownProvider_androidKt.f(
                    first as TextContextMenuDataProvider,
                    second as TextContextMenuSession,
                    p1 as Composer,
                    p2 as Int
                )
            }
            8 -> {
                val icon = first as Painter
                val label = second as String
                val composer = p1 as Composer
                val changed = p2 as Int
                // Same skip rule as branch 0, applied to the icon and label pair.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) traceEventStart(
                        -1783363267,
                        changed,
                        -1,
                        "com.fenbenor.app.ui.components.DownloadButton.<anonymous> (DownloadButton.kt:40)"
                    )
                    // The row fills the button, inset 12dp on each side and 6dp top and bottom,
                    // with icon and label centred as a group.
                    Row(
                        modifier = Modifier.fillMaxSize().padding(
                            horizontal = 12.dp,
                            vertical = 6.dp
                        ),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Color.Unspecified draws the painter in its own colors, and the null
                        // description leaves the label to carry the meaning.
                        Icon(
                            icon,
                            null,
                            Modifier.size(16.dp),
                            Color.Unspecified
                        )
                        // Fixed 6dp gap between the 16dp icon and the text.
                        Spacer(Modifier.width(6.dp))
                        // Drawn white whatever the theme, using bodyMedium from the current
                        // MaterialTheme.
                        Text(
                            text = label,
                            color = Color.White,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            9 -> {
                // p2 is passed with no cast, so any value type is accepted here.
                GapComposerKt.b(
                    first as RememberManager,
                    second as SlotWriter,
                    p1 as Int,
                    p2
                )
            }
            10 -> {
                // A null first value is allowed, and second is cast only in that case, so a
                // non-null name never touches it.
                val name = first as String?
                val composer = p1 as Composer
                val changed = p2 as Int
                // Same skip rule as branch 0.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) traceEventStart(
                        -141209960,
                        changed,
                        -1,
                        "com.fenbenor.app.ui.InstalledAppSelector.<anonymous>.<anonymous> (InstalledAppSelector.kt:226)"
                    )
                    // Centres the text in all the space the parent gives.
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        // Falls back to the second value when no name is given
                        Text(
                            text = name ?: (second as String),
                            color = MaterialTheme.colorScheme.onPrimary,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.bodyLarge
                        )
                    }
                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            11 -> {
                // Pairs GridCells with a horizontal arrangement, and branch 12 is the vertical
                // counterpart with the same density and constraints.
                LazyGridDslKt.f(
                    first as GridCells,
                    second as Arrangement.Horizontal,
                    p1 as Density,
                    p2 as Constraints
                )
            }
            12 -> {
                LazyGridDslKt.e(
                    first as GridCells,
                    second as Arrangement.Vertical,
                    p1 as Density,
                    p2 as Constraints
                )
            }
            13 -> {
                // Forwards the item content factory and measure policy into the subcompose scope
                // with the constraints.
                LazyLayoutKt.f(
                    first as LazyLayoutItemContentFactory,
                    second as LazyLayoutMeasurePolicy,
                    p1 as SubcomposeMeasureScope,
                    p2 as Constraints
                )
            }
            14 -> {
                // Forwards the coordinator and draw block with the canvas and graphics layer.
                NodeCoordinator.i(
                    first as NodeCoordinator,
                    second as NodeDrawBlock,
                    p1 as Canvas,
                    p2 as GraphicsLayer
                )
            }
            15 -> {
                // Forwards the content lambda and selection manager with the composer and change
                // flags.
                SelectionContainerKt.g(
                    first as Function2<Composer, Int, Unit>,
                    second as SelectionManager,
                    p1 as Composer,
                    p2 as Int
                )
            }
            16 -> {
                // Like branch 9, p2 goes through uncast as the value to save.
                SerializableSaverKt.b(
                    first as SaverHolder,
                    second as ClassLoaderHolder,
                    p1 as SaverScope,
                    p2
                )
            }
            17 -> {
                val manager = first as TextFieldSelectionManager
                val coroutineScope = second as CoroutineScope
                val scope = p1 as TextContextMenuBuilderScope
                // The Context arrives as p2 but is passed third, ahead of the builder scope that
                // came in as p1.
                TextFieldSelectionManager_androidKt.l(
                    manager,
                    coroutineScope,
                    p2 as Context,
                    scope
                )
            }
            18 -> {
                val state = first as TextFieldSelectionState
                val coroutineScope = second as CoroutineScope
                val scope = p1 as TextContextMenuBuilderScope
                // Same reordering as branch 17, with the selection state in place of the manager.
                TextFieldSelectionState_androidKt.b(
                    state,
                    coroutineScope,
                    p2 as Context,
                    scope
                )
            }
            else -> {
                // Reached by every branch number not matched above, negatives included.
                VectorPainterKt.b(
                    first as VectorGroup,
                    second as Map<String, VectorNode?>,
                    p1 as Composer,
                    p2 as Int
                )
            }
        }
    }
}
