/*
 * Declares asynchronous access to notification items and to a hidden flag for each item, keyed by
 * notification ID, plus one show-only-system-apps setting. Each call reports its outcome as a
 * Result value.
 */
package com.fenbenor.app.data.repository.notification;

import com.fenbenor.app.common.Result;
import com.fenbenor.app.notification.NotificationItem;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface NotificationRepository {
    /**
     * Each method takes a Kotlin Continuation and returns Object, which is how a Kotlin suspend
     * function is called from Java.
     */
    Object getNotifications(@NotNull Continuation<? super Result<? extends List<NotificationItem>>> continuation);

    Object hideNotification(@NotNull String notificationId, @NotNull Continuation<? super Result<Unit>> continuation);

    Object showNotification(@NotNull String notificationId, @NotNull Continuation<? super Result<Unit>> continuation);

    Object getNotificationHiddenState(@NotNull String notificationId, @NotNull Continuation<? super Result<Boolean>> continuation);

    Object getNotificationHiddenStates(@NotNull Continuation<? super Result<? extends Map<String, Boolean>>> continuation);

    Object getShowOnlySystemApps(@NotNull Continuation<? super Result<Boolean>> continuation);

    Object setShowOnlySystemApps(boolean showOnlySystemApps, @NotNull Continuation<? super Result<Unit>> continuation);
}
