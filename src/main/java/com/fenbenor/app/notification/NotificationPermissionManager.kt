/*
 * Reports which notification permission is missing and opens the system screen for listener
 * access. It can also ask for the listener service to rebind, then waits on NotificationEventBus
 * until it reports a connection.
 */
package com.fenbenor.app.notification

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.fenbenor.app.common.LogUtils
import com.fenbenor.app.data.Constants
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

object NotificationPermissionManager {
    private const val TAG = Constants.LogTags.NOTIFICATION_PERMISSION_MANAGER
    private const val CONNECT_TIMEOUT_MS = 3000L

    fun getPermissionStatus(context: Context): NotificationPermissionStatus = when {
        // App notifications are checked first, so when both are off the result is
        // NOTIFICATION_DISABLED.
        !NotificationManagerCompat.from(context).areNotificationsEnabled() -> NotificationPermissionStatus.NOTIFICATION_DISABLED
        context.packageName !in NotificationManagerCompat.getEnabledListenerPackages(context) -> NotificationPermissionStatus.LISTENER_NOT_ENABLED
        else -> NotificationPermissionStatus.GRANTED
    }

    /**
     * 打开系统的通知访问设置
     */
    fun requestNotificationListenerPermission(context: Context) {
        // NEW_TASK lets this start from a context that is not an activity.
        context.startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * 未连接时请求系统重新绑定 NotificationHiderService，并等待连接，超时返回 false
     */
    suspend fun triggerServiceConnection(context: Context): Boolean {
        if (NotificationEventBus.isServiceConnected) return true
        LogUtils.d(TAG, "请求重新绑定通知监听服务")
        // A failed restart request returns false at once, without waiting.
        if (!NotificationManagerUtils.INSTANCE.forceRestartNotificationService(context)) return false
        // first suspends until the state flow emits true; with no connection within 3000 ms the
        // timeout yields null, which becomes false.
        return withTimeoutOrNull(CONNECT_TIMEOUT_MS) { NotificationEventBus.serviceConnectionState.first { it } } ?: false
    }
}
