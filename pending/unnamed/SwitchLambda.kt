/*
 * Dispatches a one-argument call to one of seven behaviours picked by id, casting the three
 * captured values and the argument to the types that branch expects. Ids 0 to 4 hand the four
 * values on to Compose text-selection and time-picker functions. Id 5 handles a click that runs a
 * callback, dismisses a dialog and opens a web link. Every other id starts wireless-debugging port
 * monitoring and registers a lifecycle observer. Pairing an id with captured values of the wrong
 * types fails with a ClassCastException at the first cast.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionStateKt
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt
import androidx.compose.material3.TimePickerKt
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import com.fenbenor.app.adb.WirelessDebuggingManager
import com.fenbenor.app.ui.pages.`WirelessDebugPageKt$WirelessDebugPage$lambda$15$0$$inlined$onDispose$1`
import com.fenbenor.app.utils.ToastUtils

/**
 * Single-argument callback whose behaviour is selected by [id].
 */
class SwitchLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val id: Int
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (id) {
            // Ids 0 and 3 take a context-menu builder scope as the argument, while ids 1 and 2
            // take an Offset.
            0 -> TextFieldSelectionManager_androidKt.i(
                first as TextFieldSelectionManager,
                second as LaunchScope,
                third as Context,
                value as TextContextMenuBuilderScope
            )
            1 -> TextFieldSelectionState.k(
                first as SelectionRef,
                second as TextFieldSelectionState,
                third as SelectionRef,
                value as Offset
            )
            2 -> TextFieldSelectionStateKt.a(
                first as () -> Any?,
                second as TextFieldSelectionState,
                third as () -> Any?,
                value as Offset
            )
            3 -> TextFieldSelectionState_androidKt.d(
                first as TextFieldSelectionState,
                second as LaunchScope,
                third as Context,
                value as TextContextMenuBuilderScope
            )
            // Id 4 is the only branch whose three captured values are all MutableState instances.
            4 -> TimePickerKt.x(
                first as MutableState<*>,
                second as MutableState<*>,
                third as MutableState<*>,
                value as LayoutCoordinates
            )
            5 -> {
                val onClick = first as () -> Any?
                val dialog = second as DialogHandle
                val context = third as Context
                // The argument is cast only as a check, so a value that is not a ClickEvent throws
                // before onClick or dismiss runs.
                value as ClickEvent
                // The callback and the dismiss run before the activity start, so both happen even
                // when the link cannot be opened.
                onClick()
                dialog.dismiss()
                // startActivity throws when no app handles the VIEW intent. The catch turns that
                // failure into an error toast instead of a crash.
                try {
                    context.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("https://drive.example/s/shared-file?pwd=0000")
                        )
                    )
                } catch (e: Exception) {
                    ToastUtils.showOperationError(context, "\u6253\u5f00\u7f51\u76d8\u94fe\u63a5")
                }
                // The click result is Unit, whatever onClick returned.
                Unit
            }
            else -> {
                // This branch runs for any id outside 0 to 5, including negative ids.
                val owner = first as LifecycleHost
                val activeState = second as MutableState<Boolean>
                val context = third as Context
                value as DisposableEffectScope
                // The flag is set before monitoring starts, so UI reading it sees the active state
                // from the start.
                activeState.value = true
                WirelessDebuggingManager.startPortMonitoring()
                val observer = LifecycleObserverAdapter(context, 5)
                owner.lifecycle.addObserver(observer)
                // The result is built from the owner and the same observer instance added on the
                // line above.
                `WirelessDebugPageKt$WirelessDebugPage$lambda$15$0$$inlined$onDispose$1`(owner, observer)
            }
        }
    }
}
