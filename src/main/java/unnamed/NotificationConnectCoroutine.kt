/*
 * Connects to the notification service and loads the current notifications into the view model's
 * state. It publishes loading first, then checks the permission status and triggers a service
 * connection, publishing an error and stopping if either fails. On success it fetches through the
 * use case. A non-empty list is stored raw and published after the user filters, while an empty
 * list leaves the loading state in place. Any exception along the way becomes an error result.
 */
package unnamed

import com.fenbenor.app.common.LogUtils
import com.fenbenor.app.common.Result
import com.fenbenor.app.notification.NotificationPermissionManager
import com.fenbenor.app.notification.NotificationPermissionStatus
import com.fenbenor.app.ui.notification.NotificationViewModel
import kotlinx.coroutines.CoroutineScope

class NotificationConnectCoroutine(val viewModel: NotificationViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = viewModel.context
        val getNotificationsUseCase = viewModel.getNotificationsUseCase
        LogUtils.d("NotificationViewModel", "=== 开始主动连接Service并获取通知 ===")
        viewModel._notifications.value = Result.loading()
        try {
            // 先检查权限状态
            val permStatus = NotificationPermissionManager.getPermissionStatus(context)
            if (permStatus != NotificationPermissionStatus.GRANTED) {
                viewModel._notifications.value = Result.error(
                    Exception("权限未授予: $permStatus")
                )
                return
            }

            // 触发Service连接
            LogUtils.d("NotificationViewModel", "主动触发Service连接")
            if (!NotificationPermissionManager.triggerServiceConnection(context)) {
                LogUtils.e("NotificationViewModel", "Service连接失败")
                viewModel._notifications.value = Result.error(
                    Exception("Service连接失败，请检查通知访问权限")
                )
                return
            }

            LogUtils.d("NotificationViewModel", "Service连接成功，获取通知")
            val result = getNotificationsUseCase()
            if (result.isSuccess) {
                // A successful result carrying null data is treated as an empty list.
                val newNotifications = result.getOrNull() ?: emptyList()
                if (newNotifications.isEmpty()) {
                    LogUtils.d("NotificationViewModel", "暂无通知数据，等待事件推送")
                } else {
                    LogUtils.d("NotificationViewModel", "获取到通知数据，立即显示: ${newNotifications.size}个通知")
                    // The unfiltered list is stored before filtering, so _rawNotifications keeps
                    // every notification fetched.
                    viewModel._rawNotifications.value = newNotifications
                    val filtered = viewModel.applyUserFilters(newNotifications)
                    viewModel._notifications.value = Result.success(filtered)
                }
            } else {
                // A failed result from the use case is published unchanged.
                viewModel._notifications.value = result
            }
        } catch (e: Exception) {
            // Exceptions from the permission check, the connection or the fetch all end here as an
            // error state.
            LogUtils.e("NotificationViewModel", "主动连接Service失败", e)
            viewModel._notifications.value = Result.error(e)
        }
    }
}
