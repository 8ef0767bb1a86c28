package com.fenbenor.app.data.repository.notification;

import com.fenbenor.app.common.Result;
import com.fenbenor.app.notification.NotificationItem;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.qz1;
import unnamed.yy;

/**
 * Every call reports its outcome as a Result. Hidden state is keyed by notification id, and
 * getNotificationHiddenStates returns the id-to-hidden flags together in one map.
 */
public interface NotificationRepository {
    @Nullable
    Object getNotifications(@NotNull yy<? super Result<? extends List<NotificationItem>>> continuation);

    @Nullable
    Object hideNotification(@NotNull String notificationId, @NotNull yy<? super Result<qz1>> continuation);

    @Nullable
    Object showNotification(@NotNull String notificationId, @NotNull yy<? super Result<qz1>> continuation);

    @Nullable
    Object getNotificationHiddenState(@NotNull String notificationId, @NotNull yy<? super Result<Boolean>> continuation);

    @Nullable
    Object getNotificationHiddenStates(@NotNull yy<? super Result<? extends Map<String, Boolean>>> continuation);

    @Nullable
    Object getShowOnlySystemApps(@NotNull yy<? super Result<Boolean>> continuation);

    @Nullable
    Object setShowOnlySystemApps(boolean showOnlySystemApps, @NotNull yy<? super Result<qz1>> continuation);
}
