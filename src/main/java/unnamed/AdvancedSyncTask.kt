/*
 * Refreshes a group of Compose state holders from system queries once Shizuku is ready. It waits
 * 500 ms, raises updatingState, and starts ten queries in parallel on Dispatchers.IO inside a
 * coroutineScope. It awaits them all and reads the network-block manager's enabled flag and
 * selected-package count before writing anything, so the states change only after every read
 * succeeds. The suspension result is applied only if switchIntState kept its value during the
 * sync, and updatingState is lowered in finally however the block ends.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.fenbenor.app.SystemUpdateSuspensionState
import com.fenbenor.app.common.LogUtils
import com.fenbenor.app.utils.AppNetworkBlockManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

/**
 * The casts to typed suspend lambdas are unchecked because of erasure, so a mismatched result type
 * would only fail where the awaited value is used, inside the try below.
 */
@Suppress("UNCHECKED_CAST")
suspend fun CoroutineScope.AdvancedSyncTask(
    shizukuReady: Boolean,
    appContext: Context,
    switchIntState: MutableIntState,
    updatingState: MutableState<Boolean>,
    appPreloadSwitchState: MutableState<Boolean>,
    extremeModeState: MutableState<Boolean>,
    gameAnimationState: MutableState<Boolean>,
    hideSmallIconState: MutableState<Boolean>,
    autoRotateHintState: MutableState<Boolean>,
    notificationCountState: MutableIntState,
    aodState: MutableState<Boolean>,
    floatingWindowState: MutableState<Boolean>,
    systemUpdateFlagState: MutableState<Boolean>,
    suspendedState: MutableState<Boolean?>,
    errorMessageState: MutableState<String?>,
    enabledState: MutableState<Boolean>,
    sizeState: MutableState<Int>
) {
    // Without Shizuku nothing runs, and updatingState and every other state keep their values.
    if (!shizukuReady) return

    // This snapshot is compared with the live value after the queries, so a user toggle made
    // during the delay or the queries is not overwritten by a stale read.
    val currentSwitchTag = switchIntState.intValue
    LogUtils.d("AdvancedPage", "Shizuku已准备就绪，延迟500ms后开始异步同步功能状态")
    delay(500)

    // This is set before the try, so the finally block always resets it once it has been raised.
    updatingState.value = true

    try {
        // If any child async throws, coroutineScope cancels the others and rethrows to the catch
        // below.
        coroutineScope {
        // 并行查询所有状态
        val appPreloadSwitchDeferred = async(Dispatchers.IO, block = ShizukuStateQuery(0) as suspend CoroutineScope.() -> Boolean)
        // Indices 0 to 7 go to ShizukuStateQuery; the AOD and update-flag reads use
        // ShizukuActionSuspendLambda with the context instead.
        val extremeModeDeferred = async(Dispatchers.IO, block = ShizukuStateQuery(5) as suspend CoroutineScope.() -> Boolean)
        val gameAnimationDeferred = async(Dispatchers.IO, block = ShizukuStateQuery(1) as suspend CoroutineScope.() -> Boolean)
        val hideSmallIconDeferred = async(Dispatchers.IO, block = ShizukuStateQuery(2) as suspend CoroutineScope.() -> Boolean)
        val autoRotateHintDeferred = async(Dispatchers.IO, block = ShizukuStateQuery(4) as suspend CoroutineScope.() -> Boolean)
        val notificationCountDeferred = async(Dispatchers.IO, block = ShizukuStateQuery(3) as suspend CoroutineScope.() -> Int)
        val aodFullDayDeferred = async(Dispatchers.IO, block = ShizukuActionSuspendLambda(0, null, appContext) as suspend CoroutineScope.() -> Boolean)
        val floatingWindowDeferred = async(Dispatchers.IO, block = ShizukuStateQuery(7) as suspend CoroutineScope.() -> Boolean)
        val systemUpdateFlagDeferred = async(Dispatchers.IO, block = ShizukuActionSuspendLambda(1, null, appContext) as suspend CoroutineScope.() -> Boolean)
        val systemUpdateSuspensionDeferred = async(Dispatchers.IO, block = ShizukuStateQuery(6) as suspend CoroutineScope.() -> SystemUpdateSuspensionState)

        // The awaits run one after another, but the queries are already running, so the total wait
        // is roughly the slowest query.
        val newAppPreloadSwitchState: Boolean = appPreloadSwitchDeferred.await()
        val newExtremeMode: Boolean = extremeModeDeferred.await()
        val gameAnimation: Boolean = gameAnimationDeferred.await()
        val hideSmallIcon: Boolean = hideSmallIconDeferred.await()
        val autoRotateHint: Boolean = autoRotateHintDeferred.await()
        val notificationCount: Int = notificationCountDeferred.await()
        val aodFullDay: Boolean = aodFullDayDeferred.await()
        val floatingWindow: Boolean = floatingWindowDeferred.await()
        val systemUpdateFlag: Boolean = systemUpdateFlagDeferred.await()
        val systemUpdateSuspensionState: SystemUpdateSuspensionState = systemUpdateSuspensionDeferred.await()
        // These two calls run on the caller's dispatcher, not on Dispatchers.IO.
        val newEnabled = AppNetworkBlockManager.isEnabled(appContext)
        val newSize = AppNetworkBlockManager.getSelectedPackages(appContext).size

        appPreloadSwitchState.value = newAppPreloadSwitchState
        extremeModeState.value = newExtremeMode
        gameAnimationState.value = gameAnimation
        hideSmallIconState.value = hideSmallIcon
        autoRotateHintState.value = autoRotateHint
        notificationCountState.intValue = notificationCount
        aodState.value = aodFullDay
        floatingWindowState.value = floatingWindow
        systemUpdateFlagState.value = systemUpdateFlag

        // 查询期间开关未变化时才更新系统更新暂停状态
        if (currentSwitchTag == switchIntState.intValue) {
            val suspended = systemUpdateSuspensionState.suspended
            // A null suspended value marks a failed read, and the current switch value is kept.
            if (suspended != null) {
                suspendedState.value = suspended
                errorMessageState.value = null
            } else {
                LogUtils.w(
                    "AdvancedPage",
                    "系统更新状态读取失败，保留当前开关状态：${systemUpdateSuspensionState.errorMessage}"
                )
                // Shows the query's error text; this may itself be null.
                errorMessageState.value = systemUpdateSuspensionState.errorMessage
            }
        }
        // These two are written whether or not the switch changed during the sync.
        enabledState.value = newEnabled
        sizeState.value = newSize

        LogUtils.d(
            "AdvancedPage",
            "异步状态同步完成 - 应用预加载禁用: $newAppPreloadSwitchState, 极致模式: $newExtremeMode, " +
                "游戏动画三倍速: $gameAnimation, 小白条隐藏: $hideSmallIcon, 关闭自动旋转建议: $autoRotateHint, " +
                "通知图标个数: $notificationCount, 15SP全天候AOD: $aodFullDay, 时间悬浮窗: $floatingWindow, " +
                "暂停系统更新: ${systemUpdateSuspensionState.suspended ?: "未知"}, 禁止软件联网: $newEnabled"
        )
        }
    } catch (e: Exception) {
        // Any state holders are left at their previous values because all writes come after the
        // reads.
        LogUtils.e("AdvancedPage", "异步同步功能状态失败", e)
    } finally {
        // This runs on success, on failure, and on cancellation alike.
        updatingState.value = false
    }
}
