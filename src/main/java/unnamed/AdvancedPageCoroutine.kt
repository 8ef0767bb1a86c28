package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.fenbenor.app.utils.AppNetworkBlockManager
import com.fenbenor.app.utils.NetworkBlockedApp
import com.fenbenor.app.utils.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun applyGameAnimationTripleSpeed(
    context: Context,
    enabled: Boolean,
    pendingState: MutableState<Boolean>
) {
    // The state changes only on success. On failure the previous value stays and an error toast is
    // shown.
    val success = runBackedUp(SuspendToggle(enabled, context, null, 1))
    
    if (success) {
        // 更新状态
        pendingState.value = enabled
    } else {
        ToastUtils.showError(context, "操作失败，未能修改游戏动画速度")
    }
}

suspend fun apply15SpAod(
    context: Context,
    enabled: Boolean,
    pendingState: MutableState<Boolean>
) {
    val success = if (enabled) {
        runBackedUp(ShizukuActionSuspendLambda(13, null, context))
    } else {
        runBackedUp(ShizukuActionSuspendLambda(11, null, context))
    }
    
    if (success) {
        // 更新状态
        pendingState.value = enabled
        
        // 关闭时提供反馈
        if (!enabled) {
            ToastUtils.showSuccess(context, "15SP全天候AOD已关闭")
        }
    } else {
        ToastUtils.showError(context, "操作失败")
    }
}

suspend fun setNetworkBlockForApp(
    context: Context,
    app: NetworkBlockedApp,
    enabled: Boolean
) = AppNetworkBlockManager.setAppSelected(context, app.packageName, enabled)

/**
 * Runs one of the switch bodies that back the original value up when turning a feature on and put
 * it back when turning it off (SuspendToggle 1, ShizukuActionSuspendLambda 11–14), off the main thread.
 */
@Suppress("UNCHECKED_CAST")
suspend fun runBackedUp(body: Any): Boolean =
    withContext(Dispatchers.IO, body as suspend CoroutineScope.() -> Boolean)
