/*
 * Runs one of three jobs against a NotificationHiderService, chosen by switchIndex. Index 0 waits
 * 100 ms, then loads hidden states, logging any Exception rather than rethrowing it. Index 2
 * pushes the cached notifications to NotificationEventBus, and any other value asks the service to
 * refresh and push.
 */
package unnamed

import com.fenbenor.app.common.LogUtils
import com.fenbenor.app.notification.NotificationEventBus
import com.fenbenor.app.notification.NotificationHiderService
import kotlinx.coroutines.delay

class NotificationHiderCoroutine(private val service: NotificationHiderService, private val switchIndex: Int) {
    suspend operator fun invoke() {
        when (switchIndex) {
            0 -> {
                delay(100)
                try {
                    LogUtils.d("NotificationHiderService", "开始延迟初始化")
                    service.loadHiddenStatesAsync()
                    LogUtils.d("NotificationHiderService", "延迟初始化完成")
                } catch (e: Exception) {
                    LogUtils.e("NotificationHiderService", "延迟初始化失败", e)
                }
            }
            2 -> {
                // Sorted by postTime ascending, so the oldest notification comes first.
                NotificationEventBus.emitNotifications(service.notificationCache.values.toList().sortedBy { it.postTime })
            }
            else -> service.refreshAndPushNotifications()
        }
    }
}
