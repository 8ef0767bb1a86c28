package unnamed

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.fenbenor.app.SystemUpdateSuspensionState
import com.fenbenor.app.common.LogUtils
import com.fenbenor.app.ui.getSwitchTag
import com.fenbenor.app.ui.setAppPreloadDisabled
import com.fenbenor.app.ui.setExtremeMode
import com.fenbenor.app.ui.setGameAnimation
import com.fenbenor.app.ui.setHideSmallIcon
import com.fenbenor.app.ui.setAutoRotateHint
import com.fenbenor.app.ui.setNotificationCount
import com.fenbenor.app.ui.setAodFullDay
import com.fenbenor.app.ui.setFloatingWindow
import com.fenbenor.app.ui.setSystemUpdateFlag
import com.fenbenor.app.ui.setSuspended
import com.fenbenor.app.ui.setErrorMessage
import com.fenbenor.app.ui.setEnabled
import com.fenbenor.app.ui.setSize
import com.fenbenor.app.ui.setUpdating
import com.fenbenor.app.utils.AppNetworkBlockManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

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
    // Without Shizuku, no state is touched, including the updating flag.
    if (!shizukuReady) return

    val currentSwitchTag = getSwitchTag(switchIntState)
    LogUtils.d("AdvancedPage", "Shizuku已准备就绪，延迟500ms后开始异步同步功能状态")
    delay(500)

    // The flag is set before the try. Every path that sets it true therefore reaches the finally
    // block that clears it.
    setUpdating(updatingState, true)

    try {
        // 并行查询所有状态
        val appPreloadSwitchDeferred = async(Dispatchers.IO) {
            ShizukuStateQuery.APP_PRELOAD_SWITCH.querySwitchStateOrDefault(actionId = ADVANCED_ACTION_APP_PRELOAD_SWITCH)
        }
        val extremeModeDeferred = async(Dispatchers.IO) {
            ShizukuStateQuery.EXTREME_MODE.querySwitchStateOrDefault(actionId = ADVANCED_ACTION_EXTREME_MODE)
        }
        val gameAnimationDeferred = async(Dispatchers.IO) {
            ShizukuStateQuery.GAME_ANIMATION.querySwitchStateOrDefault(actionId = ADVANCED_ACTION_GAME_ANIMATION)
        }
        val hideSmallIconDeferred = async(Dispatchers.IO) {
            ShizukuStateQuery.CUTOUT_SETTINGS.querySwitchStateOrDefault(actionId = ADVANCED_ACTION_CUTOUT_SETTINGS)
        }
        val autoRotateHintDeferred = async(Dispatchers.IO) {
            ShizukuStateQuery.AUTO_ROTATE_HINT.querySwitchStateOrDefault(actionId = ADVANCED_ACTION_AUTO_ROTATE_HINT)
        }
        val notificationCountDeferred = async(Dispatchers.IO) {
            ShizukuStateQuery.NOTIFICATION_COUNT.queryIntStateOrDefault(actionId = ADVANCED_ACTION_NOTIFICATION_COUNT)
        }
        val aodFullDayDeferred = async(Dispatchers.IO) {
            ShizukuActionSuspend.AOD_FULL_DAY.querySwitchStateOrDefault(appContext, actionId = ADVANCED_ACTION_AOD_FULL_DAY)
        }
        val floatingWindowDeferred = async(Dispatchers.IO) {
            ShizukuStateQuery.TIME_FLOATING_WINDOW.querySwitchStateOrDefault(actionId = ADVANCED_ACTION_TIME_FLOATING_WINDOW)
        }
        val systemUpdateFlagDeferred = async(Dispatchers.IO) {
            ShizukuActionSuspend.SYSTEM_UPDATE_FLAG.querySwitchStateOrDefault(appContext, actionId = ADVANCED_ACTION_SYSTEM_UPDATE_FLAG)
        }
        val systemUpdateSuspensionDeferred = async(Dispatchers.IO) {
            ShizukuStateQuery.SYSTEM_UPDATE_SUSPENSION.querySystemUpdateSuspensionState()
        }

        // The awaits run in a fixed order. If any query throws, its await rethrows, so none of the
        // state setters below run and control goes to the catch block.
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
        // These two reads run on the caller's dispatcher rather than on IO, after all the parallel
        // queries have finished.
        val newEnabled = AppNetworkBlockManager.isEnabled(appContext)
        val newSize = AppNetworkBlockManager.getSelectedPackages(appContext).size

        setAppPreloadDisabled(appPreloadSwitchState, newAppPreloadSwitchState)
        setExtremeMode(extremeModeState, newExtremeMode)
        setGameAnimation(gameAnimationState, gameAnimation)
        setHideSmallIcon(hideSmallIconState, hideSmallIcon)
        setAutoRotateHint(autoRotateHintState, autoRotateHint)
        setNotificationCount(notificationCountState, notificationCount)
        setAodFullDay(aodState, aodFullDay)
        setFloatingWindow(floatingWindowState, floatingWindow)
        setSystemUpdateFlag(systemUpdateFlagState, systemUpdateFlag)

        // 查询期间开关未变化时才更新系统更新暂停状态
        if (currentSwitchTag == getSwitchTag(switchIntState)) {
            val suspended = systemUpdateSuspensionState.suspended
            // A null value means the read failed. The current switch value is kept, and only the
            // error message is shown.
            if (suspended != null) {
                setSuspended(suspendedState, suspended)
                setErrorMessage(errorMessageState, null)
            } else {
                LogUtils.w(
                    "AdvancedPage",
                    "系统更新状态读取失败，保留当前开关状态：${systemUpdateSuspensionState.errorMessage}"
                )
                setErrorMessage(errorMessageState, systemUpdateSuspensionState.errorMessage)
            }
        }
        // These two values are applied whether or not the switch tag changed. Only the suspension
        // state depends on the tag check.
        setEnabled(enabledState, newEnabled)
        setSize(sizeState, newSize)

        LogUtils.d(
            "AdvancedPage",
            "异步状态同步完成 - 应用预加载禁用: $newAppPreloadSwitchState, 极致模式: $newExtremeMode, " +
                "游戏动画三倍速: $gameAnimation, 小白条隐藏: $hideSmallIcon, 关闭自动旋转建议: $autoRotateHint, " +
                "通知图标个数: $notificationCount, 15SP全天候AOD: $aodFullDay, 时间悬浮窗: $floatingWindow, " +
                "暂停系统更新: ${systemUpdateSuspensionState.suspended ?: "未知"}, 禁止软件联网: $newEnabled"
        )
    } catch (e: Exception) {
        LogUtils.e("AdvancedPage", "异步同步功能状态失败", e)
    } finally {
        // This runs on success, on failure and on cancellation, so the updating flag never stays
        // stuck at true.
        setUpdating(updatingState, false)
    }
}
