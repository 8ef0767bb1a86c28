/*
 * Declares a synchronous local store for app-update state. It holds the update config, a cached
 * UpdateInfo, and flags and versions for a pending update and its dialog. It also holds the
 * ignored versions and the last check and sync timestamps.
 */
package com.fenbenor.app.data.source.local;

import com.fenbenor.app.data.UpdateConfig;
import com.fenbenor.app.data.UpdateInfo;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UpdateLocalDataSource {
    void cacheUpdateInfo(@NotNull UpdateInfo updateInfo);

    void clearCache();

    void clearIgnoredVersions();

    void clearUpdateState();

    @Nullable
    UpdateInfo getCachedUpdateInfo();

    int getDialogShownCount();

    @Nullable
    String getDialogShownVersion();

    @NotNull
    Set<String> getIgnoredVersions();

    long getLastCheckTime();

    long getLastSyncTime();

    @Nullable
    String getPendingUpdateVersion();

    @NotNull
    UpdateConfig getUpdateConfig();

    boolean hasUpdate();

    void ignoreVersion(@NotNull String version);

    boolean isAutoCheckEnabled();

    void saveUpdateConfig(@NotNull UpdateConfig updateConfig);

    void setAutoCheck(boolean enabled);

    void setDialogShownCount(int count);

    void setDialogShownVersion(@Nullable String version);

    void setHasUpdate(boolean hasUpdate);

    void setPendingUpdateVersion(@Nullable String version);

    /**
     * Takes no argument because the implementation stamps the current time itself, so callers
     * cannot store an arbitrary check time.
     */
    void updateLastCheckTime();

    void updateLastSyncTime();
}
