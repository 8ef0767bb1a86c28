package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.RectF
import android.net.Uri
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.draganddrop.DragAndDropSourceNode
import androidx.compose.foundation.gestures.AbstractScrollableNode
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WrapContentElement
import androidx.compose.foundation.text.BasicTextKt
import androidx.compose.foundation.text.CommonContextMenuAreaKt
import androidx.compose.foundation.text.LongPressTextDragObserverKt
import androidx.compose.foundation.text.TextContextMenuItems
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.Selectable
import androidx.compose.foundation.text.selection.SelectionRegistrar
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.DatePickerKt
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheetKt
import androidx.compose.material3.SheetState
import androidx.compose.material3.SliderKt
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MovableContent
import androidx.compose.runtime.MovableContentKt
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.composer.RememberManager
import androidx.compose.runtime.saveable.RememberSaveableKt
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.draganddrop.DragAndDropStartTransferScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AndroidParagraph
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.fenbenor.app.data.UpdateInfo
import com.fenbenor.app.data.repository.UpdateRepositoryImpl
import com.fenbenor.app.ui.components.liquidglass.InteractiveHighlight
import com.fenbenor.app.utils.ToastUtils
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.launch

/**
 * Dispatches one of many two-argument callbacks on caseId, and each case reads capture as its own
 * type. Any caseId above 25 falls to the last branch, so a new case needs its own number inside
 * the when.
 */
class CaseLambda(
    private val capture: Any?,
    private val caseId: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Each cast must match what that case's caller passes. A mismatch throws ClassCastException
     * here, not at the call site.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseId) {
            0 -> return AbstractComposeView.a(capture as AbstractComposeView, p1 as Composer, p2 as Int)
            1 -> return AbstractScrollableNode.d(capture as AbstractScrollableNode, p1 as Float, p2 as Float)
            2 -> {
                val state = capture as MutableIntState
                val content: @Composable () -> Unit = {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(0.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Only a positive count shows "显示N个". Zero and negative values both show
                        // "不显示".
                        Text(
                            text = if (state.intValue != 0 && state.intValue > 0) "显示${state.intValue}个" else "不显示",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    }
                }
                // A composable lambda is compiled to a (Composer, Int) function
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
            }
            3 -> return AndroidContentCaptureManager.c(capture as AndroidContentCaptureManager, p1 as Int, p2 as SemanticsNode)
            4 -> return AndroidParagraph.a(capture as TextInclusionStrategy, p1 as RectF, p2 as RectF)
            5 -> return BasicTextKt.u(capture as SelectionRegistrar, p1 as SaverScope, p2 as Long)
            6 -> return CommonContextMenuAreaKt.f(capture as CoroutineScope, p1 as TextFieldSelectionState, p2 as TextContextMenuItems)
            7 -> return ComposedModifierKt.a(capture as Composer, p1 as Modifier, p2 as Modifier.Element)
            8 -> return ComposerKt.a(capture as RememberManager, p1 as Int, p2)
            9 -> {
                @Suppress("UNCHECKED_CAST")
                return DatePickerKt.j(capture as FiniteAnimationSpec<IntSize>, p1 as IntSize, p2 as IntSize)
            }
            10 -> return DefaultTextContextMenuDropdownProvider_androidKt.c(capture as TextContextMenuItem, p1 as Composer, p2 as Int)
            11 -> {
                val context = capture as Context
                val phoneNumber = p1 as String
                val eventLabel = p2 as String
                try {
                    // An empty label skips the hint toast, but the dialer still opens.
                    if (eventLabel.isNotEmpty()) {
                        ToastUtils.show(context, "请手动输入：${eventLabel}")
                    }
                    // Encoding keeps characters such as '#' or spaces from being read as URI
                    // syntax, so the whole string reaches the dialer.
                    val uri = Uri.parse("tel:${Uri.encode(phoneNumber)}")
                    val intent = Intent(Intent.ACTION_DIAL, uri).apply {
                        // The context need not be an Activity, and starting an activity from
                        // outside one requires a new task.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                } catch (_: Exception) {
                    ToastUtils.showOperationError(context, "打开拨号盘")
                }
            }
            12 -> return DragAndDropSourceNode.b(capture as DragAndDropSourceNode, p1 as DragAndDropStartTransferScope, p2 as Offset)
            13 -> {
                val highlight = capture as InteractiveHighlight
                val change = p1 as PointerInputChange
                // p2 is not read; only the pointer change is handed to the launched block.
                highlight.animationScope.launch(block = SuspendCaseLambda(highlight, change, null, 6))
            }
            14 -> return LongPressTextDragObserverKt.a(capture as TextDragObserver, p1 as PointerInputChange, p2 as Offset)
            15 -> return ModalBottomSheetKt.j(capture as SheetState, p1 as IntSize, p2 as Constraints)
            16 -> return MovableContentKt.p(capture as MovableContent<*>, p1 as Composer, p2 as Int)
            17 -> return RememberSaveableKt.c(capture as Saver<*, *>, p1 as SaverScope, p2 as MutableState<*>)
            18 -> {
                // Checks that a flow emission happens in the collector's coroutine
                val collector = capture as SafeCollector<*>
                var count = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val collectElement = collector.collectContext[key]
                // The Job is compared by ancestry, not identity, so an emission inside a scope
                // coroutine started within the collector still passes.
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    var job = element as Job?
                    var emissionParentJob: Job? = null
                    while (job != null) {
                        // Scope coroutines, such as those from coroutineScope, are skipped upward.
                        // The walk stops at the collector's job or at the first job of another
                        // kind.
                        if (job === collectJob || job !is ScopeCoroutine<*>) {
                            emissionParentJob = job
                            break
                        }
                        job = job.parentHandle?.parent
                    }
                    // Reaching the root without meeting the collector's job leaves
                    // emissionParentJob null. That is a violation unless the collector also has no
                    // Job.
                    if (emissionParentJob !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                emissionParentJob + ", expected child of " + collectJob +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // A Job is counted only when the collector's context has one, matching the
                    // count of keys actually present there.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // Int.MIN_VALUE marks a mismatched element. Later increments keep the count
                    // far below zero, so it can never equal a real element count.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                return count
            }
            19 -> return SelectionRegistrarImpl.b(capture as LayoutCoordinates, p1 as Selectable, p2 as Selectable)
            20 -> return SliderKt.p(capture as qd1, p1 as PointerInputChange, p2 as Float)
            21 -> return SnapshotStateObserver.b(capture as SnapshotStateObserver, p1 as Set<*>, p2 as Snapshot)
            22 -> {
                val chars = capture as CharArray
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int
                // The search starts at startIndex and is case-sensitive.
                val index = sequence.indexOfAny(chars, startIndex, false)
                // Each delimiter is one char, so a match always has length 1. Null means no
                // delimiter remains after startIndex.
                return if (index >= 0) Pair(index, 1) else null
            }
            23 -> return UpdateRepositoryImpl.validatedResult(capture as UpdateRepositoryImpl, p1 as UpdateInfo, p2 as String)
            24 -> return WrapContentElement.Companion.a(capture as Alignment.Horizontal, p1 as IntSize, p2 as LayoutDirection)
            25 -> return WrapContentElement.Companion.c(capture as Alignment.Vertical, p1 as IntSize, p2 as LayoutDirection)
            else -> return WrapContentElement.Companion.b(capture as Alignment, p1 as IntSize, p2 as LayoutDirection)
        }
        // Cases with no return of their own (2, 11, 13) reach here and yield Unit.
        return Unit
    }
}
