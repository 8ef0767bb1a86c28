/*
 * A suspending lambda object that freezes or restores system updates and mirrors the progress into
 * Compose state. Each call increments operationCount, clears the error, sets loading, shows an
 * info toast and runs the change on the IO dispatcher. It then updates the stored state or the
 * error, and ends with a success toast or a failure dialog.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import com.fenbenor.app.ShizukuUtils
import com.fenbenor.app.SystemUpdateSuspensionChangeResult
import com.fenbenor.app.ui.showSystemUpdateFailureDialog
import com.fenbenor.app.utils.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SystemUpdateSuspendToggle(
    private val context: Context,
    private val suspend: Boolean,
    private val operationCount: MutableIntState,
    private val errorMessage: MutableState<String?>,
    private val loading: MutableState<Boolean>,
    private val suspendedState: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        operationCount.intValue++
        errorMessage.value = null
        loading.value = true
        try {
            ToastUtils.showInfo(
                context,
                if (suspend) "正在冻结系统更新…" else "正在恢复系统更新…"
            )
            // The change runs on IO, while the toasts and the dialog run in invoke's own context.
            val result: SystemUpdateSuspensionChangeResult = withContext(Dispatchers.IO) {
                ShizukuUtils.setSystemUpdateSuspended(suspend)
            }
            // Any reported actual state is stored and clears the error, even when success is
            // false. result.errorMessage is shown only when no state is reported.
            result.actualState?.suspended?.let {
                suspendedState.value = it
                errorMessage.value = null
            } ?: run {
                errorMessage.value = result.errorMessage
            }
            if (result.success) {
                ToastUtils.showSuccess(context, if (suspend) "系统更新已冻结" else "系统更新已恢复")
            } else {
                showSystemUpdateFailureDialog(context, result)
            }
        } finally {
            // loading is reset even if the change or the toasts throw.
            loading.value = false
        }
    }
}
