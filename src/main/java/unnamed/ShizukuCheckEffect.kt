/*
 * Provides suspend side effects for advanced settings screens. One initialises wireless debugging
 * and, on the first visit only, waits before marking the page ready. Two enable or disable stacked
 * background through runBackedUp and then update state or show a toast. One sets the battery level
 * with a shell command and reports the result on the main thread.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.fenbenor.app.ShizukuUtils
import com.fenbenor.app.adb.WirelessDebuggingManager
import com.fenbenor.app.common.LogUtils
import com.fenbenor.app.utils.AdvancedFeatureStateManager
import com.fenbenor.app.utils.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// AdvancedPage 的初始化副作用
suspend fun initAdvancedPageEffect(
    isInitialized: MutableState<Boolean>,
    context: Context
) {
    LogUtils.d("AdvancedPage", "AdvancedPage初始化完成，使用本地缓存状态")

    WirelessDebuggingManager.init(context, true)
    // isInitialized is set only on a first visit; on later visits this function leaves it
    // untouched.
    if (AdvancedFeatureStateManager.isFirstTimeAdvancedPage(context)) {
        kotlinx.coroutines.delay(500)

        // 标记初始化完成，让UI显示
        isInitialized.value = true
    }
}

// 开启强开堆叠后台
suspend fun enableStackedBackgroundEffect(
    context: Context,
    isStackedBackgroundEnabled: MutableState<Boolean>
) {
    // Enable and disable differ only in the integer given to ShizukuActionSuspendLambda (14 versus
    // 12), the value written, and the success toast on disable.
    val success = runBackedUp(ShizukuActionSuspendLambda(14, null, context))
    if (success) {
        isStackedBackgroundEnabled.value = true
    } else {
        ToastUtils.showError(context, "操作失败")
    }
}

// 关闭强开堆叠后台
suspend fun disableStackedBackgroundEffect(
    context: Context,
    isStackedBackgroundEnabled: MutableState<Boolean>
) {
    val success = runBackedUp(ShizukuActionSuspendLambda(12, null, context))
    if (success) {
        isStackedBackgroundEnabled.value = false
        ToastUtils.showSuccess(context, "强开堆叠后台已关闭")
    } else {
        ToastUtils.showError(context, "操作失败")
    }
}

// BatteryWizardContent 中设置电池等级的副作用
suspend fun setBatteryLevelEffect(
    batteryLevel: MutableState<Int>,
    context: Context
) {
    // The level is read after the delay, so a value changed during the wait is the one sent.
    kotlinx.coroutines.delay(500) // 延迟500ms执行

    try {
        // 获取当前电池等级
        val level = batteryLevel.value

        val setResult = ShizukuUtils.runCommand("dumpsys battery set level $level")

        // 切换到主线程显示结果提示
        CoroutineScope(Dispatchers.Main).launch {
            // An empty reply counts as success; any output, or a failed command, is treated as failure.
            if (setResult?.isBlank() == true) {
                LogUtils.d("BatteryWizardDialog", "Battery level set to ${batteryLevel.value}%")
            } else {
                ToastUtils.showError(context, "屏蔽失败")
            }
        }
    } catch (e: Exception) {
        // The toast runs in a new main-thread scope that is not tied to the caller, so cancelling
        // this coroutine does not stop it. The log call runs at once.
        CoroutineScope(Dispatchers.Main).launch {
            ToastUtils.showError(context, "屏蔽失败")
        }
        LogUtils.e("BatteryWizardDialog", "Error setting battery level", e)
    }
}
