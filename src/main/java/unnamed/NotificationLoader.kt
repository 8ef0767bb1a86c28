/*
 * Loads notifications into NotificationViewModel state. It publishes a loading state, stops with
 * an error unless permission is GRANTED, then calls getNotificationsUseCase. A non-empty result is
 * stored unfiltered in _rawNotifications, and the applyUserFilters output goes to _notifications.
 * An empty result leaves the loading state in place.
 */
package unnamed

import com.fenbenor.app.common.LogUtils
import com.fenbenor.app.common.Result
import com.fenbenor.app.notification.NotificationEventBus
import com.fenbenor.app.notification.NotificationPermissionManager
import com.fenbenor.app.notification.NotificationPermissionStatus
import com.fenbenor.app.ui.notification.NotificationViewModel

/**
     * 内部加载函数，用于异步获取通知
     */
    internal suspend fun NotificationLoader(viewModel: NotificationViewModel) {
        LogUtils.d("NotificationViewModel", "=== 开始获取通知（异步模式）===")
        
        // Set first so every later path either replaces it or deliberately leaves the loading
        // state showing.
        viewModel._notifications.value = Result.loading()

        val permissionStatus = NotificationPermissionManager.getPermissionStatus(viewModel.context)
        // Any status other than GRANTED becomes an error carrying that status, and the use case is
        // never called.
        if (permissionStatus != NotificationPermissionStatus.GRANTED) {
            val errorMessage = "权限未授予: $permissionStatus"
            viewModel._notifications.value = Result.error(Exception(errorMessage))
            return
        }

        val result = viewModel.getNotificationsUseCase()
        if (result.isSuccess) {
            // A success with a null payload is treated like an empty list.
            val rawNotifications = result.getOrNull() ?: emptyList()
            if (rawNotifications.isNotEmpty()) {
                LogUtils.d("NotificationViewModel", "获取到现有数据，立即显示: ${rawNotifications.size}个通知")
                viewModel._rawNotifications.value = rawNotifications
                val filtered = viewModel.applyUserFilters(rawNotifications)
                viewModel._notifications.value = Result.success(filtered)
            } else {
                // Both branches only log; _notifications stays at loading either way.
                if (NotificationEventBus.isServiceConnected) {
                    LogUtils.d("NotificationViewModel", "Service已连接但无数据，等待事件推送")
                } else {
                    LogUtils.d("NotificationViewModel", "Service未连接，保持加载状态，等待事件推送")
                }
            }
        } else {
            // A failed result is published as it is, with its error unchanged.
            viewModel._notifications.value = result
        }
    }
