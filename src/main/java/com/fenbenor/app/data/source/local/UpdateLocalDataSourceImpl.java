/*
 * Wraps UpdatePreferences so that each read and write is logged and any Exception thrown by the
 * preferences is caught here. Each setter logs the value, delegates, and on failure logs the error
 * and returns normally, so callers cannot tell that a write failed. Each getter logs what it read
 * and, on failure, returns a fixed fallback. That fallback equals the preference's own default
 * when the key is absent: false, 0, null, an empty set, or true for auto-check. For the config the
 * fallback is DEFAULT_CONFIG. All state lives in the injected preferences object; this class keeps
 * none of its own.
 */
package com.fenbenor.app.data.source.local;

import com.fenbenor.app.common.LogUtils;
import com.fenbenor.app.data.UpdateConfig;
import com.fenbenor.app.data.UpdateInfo;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UpdateLocalDataSourceImpl implements UpdateLocalDataSource {

    /**
     * Fallback config returned when no config is stored, when the stored JSON cannot be parsed, or
     * when reading throws; it is built once in the static block.
     */
    @NotNull
    private static final UpdateConfig DEFAULT_CONFIG;

    /**
     * Sole backing store; every method delegates its read or write to it.
     */
    @NotNull
    private final UpdatePreferences preferences;

    /**
     * Log tag shared by every message from this class.
     */
    @NotNull
    private static final String TAG = "UpdateLocalDataSource";
    /**
     * Copies the value of UpdatePreferences.$stable (8) instead of declaring its own.
     */
    public static final int $stable = UpdatePreferences.$stable;

    @NotNull
    public static final Companion Companion;

    /**
     * Has no members; it exists only to give the static Companion field an instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        Companion = new Companion(null);
        // The long argument 86400000 equals 24 hours when read as milliseconds, the unit the log
        // lines print for the interval.
        DEFAULT_CONFIG = new UpdateConfig("https://updates.example/app/version.json", 86400000L, true, 1);
    }

    /**
     * The preferences object is held as given, and this class adds no state on top of it.
     */
    public UpdateLocalDataSourceImpl(@NotNull final UpdatePreferences updatePreferences) {
        this.preferences = updatePreferences;
    }

    @Override // com.fenbenor.app.data.source.local.UpdateLocalDataSource
    @NotNull
    public UpdateConfig getUpdateConfig() {
        String action = "获取更新配置";
        try {
            UpdateConfig updateConfig = this.preferences.getUpdateConfig();
            // Null means either that no config was ever saved or that the saved JSON failed to
            // parse; both cases use DEFAULT_CONFIG, so this method never returns null.
            if (updateConfig == null) {
                updateConfig = DEFAULT_CONFIG;
            }
            LogUtils.INSTANCE.d(TAG, action + ": URL: " + updateConfig.getUpdateUrl() + ", Interval: "
                    + updateConfig.getCheckInterval() + "ms, AutoCheck: " + updateConfig.getAutoCheck());
            return updateConfig;
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "获取更新配置失败", e);
            return DEFAULT_CONFIG;
        }
    }

    @Override // com.fenbenor.app.data.source.local.UpdateLocalDataSource
    public void saveUpdateConfig(@NotNull final UpdateConfig updateConfig) {
        final String action = "保存更新配置";
        try {
            // Logs before writing, so the entry appears even when the write then fails.
            LogUtils.INSTANCE.d(TAG, action + ": URL: " + updateConfig.getUpdateUrl() + ", Interval: "
                    + updateConfig.getCheckInterval() + "ms, AutoCheck: " + updateConfig.getAutoCheck());
            // UpdatePreferences already swallows its own serialization errors, so a failed save
            // normally returns here without reaching the catch.
            this.preferences.saveUpdateConfig(updateConfig);
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "保存更新配置失败", e);
        }
    }

    @Override // com.fenbenor.app.data.source.local.UpdateLocalDataSource
    public void cacheUpdateInfo(@NotNull final UpdateInfo updateInfo) {
        final String action = "缓存更新信息: " + updateInfo.getVersionName();
        // The start message is logged outside the try, before the write begins.
        LogUtils.INSTANCE.d(TAG, "开始执行: " + action);
        try {
            this.preferences.cacheUpdateInfo(updateInfo);
            // Success only means no exception reached this method; the preferences write is
            // applied asynchronously and swallows its own serialization errors.
            LogUtils.INSTANCE.d(TAG, "执行成功: " + action);
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "执行失败: " + action, e);
        }
    }

    @Override // com.fenbenor.app.data.source.local.UpdateLocalDataSource
    @Nullable
    public UpdateInfo getCachedUpdateInfo() {
        String action = "获取缓存的更新信息";
        UpdateInfo updateInfo;
        LogUtils.INSTANCE.d(TAG, "开始执行: " + action);
        try {
            updateInfo = this.preferences.getCachedUpdateInfo();
            // Null can mean nothing was cached or that the cached JSON failed to parse; the log
            // prints the same placeholder text in both cases.
            String versionName = updateInfo != null ? updateInfo.getVersionName() : null;
            LogUtils.INSTANCE.d(TAG, action + ": " + (versionName != null ? versionName : "无缓存"));
            LogUtils.INSTANCE.d(TAG, "执行成功: " + action);
            return updateInfo;
        } catch (Exception e) {
            // Other failures, such as a non-string value under the cache key, are logged and also
            // give null.
            LogUtils.INSTANCE.e(TAG, "执行失败: " + action, e);
            return null;
        }
    }

    @Override // com.fenbenor.app.data.source.local.UpdateLocalDataSource
    public void clearCache() {
        final String action = "清除所有缓存";
        try {
            LogUtils.INSTANCE.d(TAG, action);
            // Clears every key in the preferences file, not just the cached UpdateInfo. The
            // config, flags, timestamps and ignored versions all go, and getUpdateConfig
            // afterwards falls back to DEFAULT_CONFIG.
            this.preferences.clearCache();
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "清除缓存失败", e);
        }
    }

    @Override // com.fenbenor.app.data.source.local.UpdateLocalDataSource
    public void setHasUpdate(final boolean hasUpdate) {
        final String action = "设置更新状态";
        try {
            LogUtils.INSTANCE.d(TAG, action + ": " + hasUpdate);
            this.preferences.setHasUpdate(hasUpdate);
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "设置更新状态失败", e);
        }
    }

    @Override // com.fenbenor.app.data.source.local.UpdateLocalDataSource
    public boolean hasUpdate() {
        try {
            boolean hasUpdate = this.preferences.hasUpdate();
            LogUtils.INSTANCE.d(TAG, "获取更新状态: " + hasUpdate);
            return hasUpdate;
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "获取更新状态失败", e);
            // False on failure, the same as when the flag was never set.
            return false;
        }
    }

    @Override // com.fenbenor.app.data.source.local.UpdateLocalDataSource
    public void setPendingUpdateVersion(@Nullable final String version) {
        final String action = "设置待更新版本";
        try {
            LogUtils.INSTANCE.d(TAG, action + ": " + version);
            // Passing null removes the stored key, so getPendingUpdateVersion returns null
            // afterwards.
            this.preferences.setPendingUpdateVersion(version);
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "设置待更新版本失败", e);
        }
    }

    @Override // com.fenbenor.app.data.source.local.UpdateLocalDataSource
    @Nullable
    public String getPendingUpdateVersion() {
        try {
            String pendingUpdateVersion = this.preferences.getPendingUpdateVersion();
            LogUtils.INSTANCE.d(TAG, "获取待更新版本: " + pendingUpdateVersion);
            return pendingUpdateVersion;
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "获取待更新版本失败", e);
            // Null on failure, which a caller cannot tell apart from having no pending version.
            return null;
        }
    }

    @Override // com.fenbenor.app.data.source.local.UpdateLocalDataSource
    public boolean isAutoCheckEnabled() {
        try {
            boolean isAutoCheckEnabled = this.preferences.isAutoCheckEnabled();
            LogUtils.INSTANCE.d(TAG, "获取自动检查设置: " + isAutoCheckEnabled);
            return isAutoCheckEnabled;
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "获取自动检查设置失败", e);
            // Falls back to true, matching the preference default used when the key is absent.
            return true;
        }
    }

    @Override // com.fenbenor.app.data.source.local.UpdateLocalDataSource
    public void setAutoCheck(final boolean enabled) {
        final String action = "设置自动检查";
        try {
            LogUtils.INSTANCE.d(TAG, action + ": " + enabled);
            this.preferences.setAutoCheck(enabled);
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "设置自动检查失败", e);
        }
    }

    @Override // com.fenbenor.app.data.source.local.UpdateLocalDataSource
    public void updateLastCheckTime() {
        final String action = "更新最后检查时间";
        try {
            LogUtils.INSTANCE.d(TAG, action);
            // The current wall-clock time in milliseconds is taken inside UpdatePreferences, not
            // here.
            this.preferences.updateLastCheckTime();
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "更新最后检查时间失败", e);
        }
    }

    @Override // com.fenbenor.app.data.source.local.UpdateLocalDataSource
    public long getLastCheckTime() {
        try {
            long lastCheckTime = this.preferences.getLastCheckTime();
            LogUtils.INSTANCE.d(TAG, "获取最后检查时间: " + lastCheckTime);
            return lastCheckTime;
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "获取最后检查时间失败", e);
            // 0 on failure, the same value returned when no check time was ever stored.
            return 0L;
        }
    }

    @Override // com.fenbenor.app.data.source.local.UpdateLocalDataSource
    public long getLastSyncTime() {
        try {
            long lastSyncTime = this.preferences.getLastSyncTime();
            LogUtils.INSTANCE.d(TAG, "获取最后同步时间: " + lastSyncTime);
            return lastSyncTime;
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "获取最后同步时间失败", e);
            // 0 on failure, the same value returned when no sync time was ever stored.
            return 0L;
        }
    }

    @Override // com.fenbenor.app.data.source.local.UpdateLocalDataSource
    public void updateLastSyncTime() {
        final String action = "更新最后同步时间";
        try {
            LogUtils.INSTANCE.d(TAG, action);
            // Stamps the current time; no method accepts an arbitrary sync time.
            this.preferences.updateLastSyncTime();
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "更新最后同步时间失败", e);
        }
    }

    @Override // com.fenbenor.app.data.source.local.UpdateLocalDataSource
    @NotNull
    public Set<String> getIgnoredVersions() {
        String action = "获取忽略的版本列表";
        // Raw Set type; it holds Strings in both paths, whether read from the preferences or taken
        // from the empty fallback.
        Set set;
        LogUtils.INSTANCE.d(TAG, "开始执行: " + action);
        try {
            set = this.preferences.getIgnoredVersions();
            LogUtils.INSTANCE.d(TAG, action + ": " + set);
            LogUtils.INSTANCE.d(TAG, "执行成功: " + action);
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "执行失败，使用默认值: " + action, e);
            // Falls back to an empty set so the method still returns a non-null set.
            set = SetsKt.emptySet();
        }
        // Callers should treat the result as read-only: it can be the set held by
        // SharedPreferences, which must not be modified, or an immutable empty set.
        return set;
    }

    @Override // com.fenbenor.app.data.source.local.UpdateLocalDataSource
    public void ignoreVersion(@NotNull final String version) {
        final String action = "忽略版本";
        try {
            LogUtils.INSTANCE.d(TAG, action + ": " + version);
            // Ignoring a version already in the set leaves the stored contents unchanged, because
            // the value is a set.
            this.preferences.ignoreVersion(version);
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "忽略版本失败", e);
        }
    }

    @Override // com.fenbenor.app.data.source.local.UpdateLocalDataSource
    public void clearIgnoredVersions() {
        final String action = "清除所有忽略的版本";
        try {
            LogUtils.INSTANCE.d(TAG, action);
            // Removes only the ignored-version set; the other update state stays.
            this.preferences.clearIgnoredVersions();
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "清除忽略版本失败", e);
        }
    }

    @Override // com.fenbenor.app.data.source.local.UpdateLocalDataSource
    public void clearUpdateState() {
        final String action = "清除更新状态";
        try {
            LogUtils.INSTANCE.d(TAG, action);
            // Removes the has-update flag, the pending version, and the dialog shown version and
            // count. The config, cached UpdateInfo, ignored versions, timestamps and auto-check
            // setting all survive.
            this.preferences.clearUpdateState();
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "清除更新状态失败", e);
        }
    }

    @Override // com.fenbenor.app.data.source.local.UpdateLocalDataSource
    @Nullable
    public String getDialogShownVersion() {
        try {
            String dialogShownVersion = this.preferences.getDialogShownVersion();
            LogUtils.INSTANCE.d(TAG, "获取已显示弹窗版本: " + dialogShownVersion);
            return dialogShownVersion;
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "获取已显示弹窗版本失败", e);
            // Null on failure, the same as when no dialog version was ever recorded.
            return null;
        }
    }

    @Override // com.fenbenor.app.data.source.local.UpdateLocalDataSource
    public void setDialogShownVersion(@Nullable final String version) {
        final String action = "设置已显示弹窗版本";
        try {
            LogUtils.INSTANCE.d(TAG, action + ": " + version);
            // A null version removes the stored key.
            this.preferences.setDialogShownVersion(version);
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "设置已显示弹窗版本失败", e);
        }
    }

    @Override // com.fenbenor.app.data.source.local.UpdateLocalDataSource
    public int getDialogShownCount() {
        try {
            int dialogShownCount = this.preferences.getDialogShownCount();
            LogUtils.INSTANCE.d(TAG, "获取弹窗显示次数: " + dialogShownCount);
            return dialogShownCount;
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "获取弹窗显示次数失败", e);
            // 0 on failure, the same as when no count was ever stored.
            return 0;
        }
    }

    @Override // com.fenbenor.app.data.source.local.UpdateLocalDataSource
    public void setDialogShownCount(final int count) {
        final String action = "设置弹窗显示次数";
        try {
            LogUtils.INSTANCE.d(TAG, action + ": " + count);
            // The count is stored as given, with no range check, so a negative value is kept.
            this.preferences.setDialogShownCount(count);
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "设置弹窗显示次数失败", e);
        }
    }
}
