package com.fenbenor.app.data.source.local.notification;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenbenor.app.common.Result;

import java.util.Map;

import unnamed.qz1;
import unnamed.yy;

/**
 * Hidden flags are stored per String key. getAllHiddenStates returns every saved key with its
 * flag, and removeNotificationHiddenState deletes one entry.
 */
public interface NotificationLocalDataSource {
    @Nullable
    Object getAllHiddenStates(@NonNull yy<? super Result<? extends Map<String, Boolean>>> continuation);

    @Nullable
    Object getNotificationHiddenState(@NonNull String key, @NonNull yy<? super Result<Boolean>> continuation);

    @Nullable
    Object getShowOnlySystemApps(@NonNull yy<? super Result<Boolean>> continuation);

    @Nullable
    Object removeNotificationHiddenState(@NonNull String key, @NonNull yy<? super Result<qz1>> continuation);

    @Nullable
    Object saveNotificationHiddenState(@NonNull String key, boolean hidden, @NonNull yy<? super Result<qz1>> continuation);

    /**
     * The show-only-system-apps setting is a single flag, kept apart from the per-key hidden
     * states.
     */
    @Nullable
    Object setShowOnlySystemApps(boolean showOnlySystemApps, @NonNull yy<? super Result<qz1>> continuation);
}
