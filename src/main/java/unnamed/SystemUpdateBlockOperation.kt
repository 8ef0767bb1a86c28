/*
 * Toggles the system update block on the IO dispatcher and reports the outcome. Success passes
 * ENABLED or DISABLED to onStatusChanged; a failed result or a thrown exception shows an error
 * toast. Each path is logged.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.fenbenor.app.common.LogUtils
import com.fenbenor.app.manager.SystemUpdateBlockManager
import com.fenbenor.app.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SystemUpdateBlockOperation(
    private val onStatusChanged: Function1<SystemUpdateBlockManager.BlockStatus, Unit>,
    private val enable: Boolean,
    private val context: Context,
    private val loading: MutableState<Boolean>,
) {

    suspend fun run() {
        try {
            // Only the toggle runs on IO; the callback, toasts and loading update after it run
            // back in the caller's context.
            val result = withContext(Dispatchers.IO) { SystemUpdateBlockToggle(enable) }

            if (result.success) {
                onStatusChanged.invoke(
                    if (enable) SystemUpdateBlockManager.BlockStatus.ENABLED
                    else SystemUpdateBlockManager.BlockStatus.DISABLED
                )
                LogUtils.i(
                    "SystemUpdateBlockDialog",
                    "操作成功: ${result.message}, 方法: ${result.method}"
                )
            } else {
                ToastUtils.showError(context, result.message)
                LogUtils.w(
                    "SystemUpdateBlockDialog",
                    "操作失败: ${result.message}"
                )
            }
        } catch (e: Exception) {
            LogUtils.e("SystemUpdateBlockDialog", "操作异常", e)
            ToastUtils.showError(context, "操作失败：${e.message}")
        } finally {
            // Clears loading on every outcome, including a thrown exception or cancellation.
            loading.value = false
        }
    }
}
