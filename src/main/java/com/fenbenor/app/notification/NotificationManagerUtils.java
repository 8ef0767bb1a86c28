/*
 * Provides two helpers around the notification listener service: one asks the system to rebind
 * NotificationHiderService, and the other passes through that service's status text.
 */
package com.fenbenor.app.notification;

import android.content.ComponentName;
import android.content.Context;
import android.service.notification.NotificationListenerService;

import com.fenbenor.app.common.LogUtils;

public final class NotificationManagerUtils {
    public static final NotificationManagerUtils INSTANCE = new NotificationManagerUtils();

    public final boolean forceRestartNotificationService(Context context) {
        context.getClass();
        try {
            LogUtils logUtils = LogUtils.INSTANCE;
            logUtils.d("NotificationManagerUtils", "开始重启NotificationListenerService");
            ComponentName componentName = new ComponentName(context, NotificationHiderService.class);
            logUtils.d("NotificationManagerUtils", "使用requestRebind重启服务");
            // requestRebind is static and targets the component named here. Returning true means
            // only that the call raised no exception, not that the service has reconnected.
            NotificationListenerService.requestRebind(componentName);
            logUtils.d("NotificationManagerUtils", "服务重启操作完成");
            return true;
        } catch (Exception e) {
            // Any exception during the rebind request is logged and reported as false.
            LogUtils.INSTANCE.e("NotificationManagerUtils", "重启服务失败", e);
            return false;
        }
    }

    public final String getServiceStatus() {
        return NotificationHiderService.Companion.getServiceStatus();
    }
}
