/*
 * Declares the local store for notification settings: a hidden flag for each notification key, and
 * a switch for showing only system apps. Each method is suspend-style. It takes a coroutine
 * Continuation, returns Object, and delivers its value or failure wrapped in Result. Unit marks
 * the writes, which return no value.
 */
package com.fenbenor.app.data.source.local.notification;

import androidx.annotation.NonNull;

import com.fenbenor.app.common.Result;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface NotificationLocalDataSource {
    /**
     * Returns every stored key together with its hidden flag as one map.
     */
    Object getAllHiddenStates(@NonNull Continuation<? super Result<? extends Map<String, Boolean>>> continuation);

    Object getNotificationHiddenState(@NonNull String key, @NonNull Continuation<? super Result<Boolean>> continuation);

    Object getShowOnlySystemApps(@NonNull Continuation<? super Result<Boolean>> continuation);

    Object removeNotificationHiddenState(@NonNull String key, @NonNull Continuation<? super Result<Unit>> continuation);

    Object saveNotificationHiddenState(@NonNull String key, boolean hidden, @NonNull Continuation<? super Result<Unit>> continuation);

    Object setShowOnlySystemApps(boolean showOnlySystemApps, @NonNull Continuation<? super Result<Unit>> continuation);
}
