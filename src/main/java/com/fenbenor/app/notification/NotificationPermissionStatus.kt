/*
 * The three results NotificationPermissionManager.getPermissionStatus chooses between.
 */
package com.fenbenor.app.notification

/**
 * 通知管理所需权限的状态：应用通知权限在先，通知访问（监听器）权限在后
 */
enum class NotificationPermissionStatus {
    GRANTED,
    LISTENER_NOT_ENABLED,
    NOTIFICATION_DISABLED
}
