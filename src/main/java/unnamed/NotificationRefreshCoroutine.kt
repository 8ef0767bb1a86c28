/*
 * Extension suspend functions that drive NotificationViewModel state. One reads the display
 * preference once, three collect event-bus or state flows through dedicated collectors, and one
 * requests a refresh. The collecting functions suspend for as long as their source flow stays
 * active.
 */
package unnamed

import com.fenbenor.app.common.LogUtils
import com.fenbenor.app.notification.NotificationEventBus
import com.fenbenor.app.notification.NotificationServiceProxy
import com.fenbenor.app.ui.notification.NotificationViewModel

suspend fun NotificationViewModel.refreshShowOnlySystemApps() {
    // A failed use-case result falls back to false.
    val result = getDisplayPreferenceUseCase.invoke().getOrDefault(false)
    _showOnlySystemApps.value = result
}

suspend fun NotificationViewModel.observeNotificationUpdates() {
    NotificationEventBus.notificationUpdates.collect(NotificationListCollector(this))
}

suspend fun NotificationViewModel.collectShowOnlySystemApps() {
    _showOnlySystemApps.collect(NotificationFilterCollector(this))
}

suspend fun NotificationViewModel.observeServiceConnectionState() {
    NotificationEventBus.serviceConnectionState.collect(ServiceStateCollector(this, 2))
}

suspend fun NotificationViewModel.refreshNotificationsOnTrigger() {
    LogUtils.d("NotificationViewModel", "触发通知刷新")
    NotificationServiceProxy.refreshNotifications()

    // Only when the service reports no connection does the view model reload notifications itself,
    // after the refresh request has been issued.
    if (!NotificationEventBus.isServiceConnected) {
        LogUtils.d("NotificationViewModel", "Service未连接，重新初始化")
        getNotifications()
    }
}
