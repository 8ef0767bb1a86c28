package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.fenbenor.app.ShizukuUtils
import com.fenbenor.app.utils.AppNetworkBlockManager
import com.fenbenor.app.utils.NetworkBlockedApp
import com.fenbenor.app.utils.ToastUtils

suspend fun applyGameAnimationTripleSpeed(
    context: Context,
    enabled: Boolean,
    pendingState: MutableState<Boolean>
) {
    // The state changes only on success. On failure the previous value stays and an error toast is
    // shown.
    val success = ShizukuUtils.setGameAnimationTripleSpeed(context, enabled)
    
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
        ShizukuUtils.enable15SpAod(context)
    } else {
        ShizukuUtils.disable15SpAod(context)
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
