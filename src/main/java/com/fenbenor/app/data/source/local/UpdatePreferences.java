/*
 * Persists update state in a private SharedPreferences file, storing simple values under fixed
 * keys and UpdateConfig and UpdateInfo as Gson JSON strings. When a key is absent, reads return a
 * default: true for auto-check, 0 for times and counts, false for the update flag, null for
 * versions and objects, and an empty set or string for the rest. Each write uses apply(), which
 * returns at once and reaches disk later. Later reads through the same SharedPreferences object
 * already see the new value.
 */
package com.fenbenor.app.data.source.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fenbenor.app.data.UpdateConfig;
import com.fenbenor.app.data.UpdateInfo;

import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UpdatePreferences {
    /**
     * These key names are the identifiers on disk; renaming one leaves any previously stored value
     * unreachable.
     */
    private static final java.lang.String KEY_AUTO_CHECK = "auto_check";
    private static final java.lang.String KEY_CACHED_UPDATE_INFO = "cached_update_info";
    private static final java.lang.String KEY_DIALOG_SHOWN_COUNT = "dialog_shown_count";
    private static final java.lang.String KEY_DIALOG_SHOWN_VERSION = "dialog_shown_version";
    private static final java.lang.String KEY_HAS_UPDATE = "has_update";
    private static final java.lang.String KEY_IGNORED_VERSIONS = "ignored_versions";
    private static final java.lang.String KEY_LAST_CHECK_TIME = "last_check_time";
    private static final java.lang.String KEY_LAST_SYNC_TIME = "last_sync_time";
    private static final java.lang.String KEY_PENDING_UPDATE_VERSION = "pending_update_version";
    private static final java.lang.String KEY_PREFERRED_SOURCE = "preferred_source";
    private static final java.lang.String KEY_UPDATE_CONFIG = "update_config";
    /**
     * Name of the preferences file; clearCache removes every key in it.
     */
    private static final java.lang.String PREFS_NAME = "update_prefs";
    public static final int $stable = 8;
    @org.jetbrains.annotations.NotNull()
    private final android.content.Context context;
    @org.jetbrains.annotations.NotNull()
    private final com.google.gson.Gson gson;
    @org.jetbrains.annotations.NotNull()
    private final android.content.SharedPreferences prefs;
    @org.jetbrains.annotations.NotNull()
    public static final com.fenbenor.app.data.source.local.UpdatePreferences.Companion Companion = new Companion(null);
    
    public UpdatePreferences(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    com.google.gson.Gson gson) {
        super();
        this.context = context;
        this.gson = gson;
        // MODE_PRIVATE keeps the file private to this app; the instance is opened once and reused
        // by every method.
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.prefs = sharedPreferences;
    }
    
    public final boolean isAutoCheckEnabled() {
        return prefs.getBoolean(KEY_AUTO_CHECK, true);
    }
    
    public final void setAutoCheck(boolean enabled) {
        prefs.edit().putBoolean(KEY_AUTO_CHECK, enabled).apply();
    }
    
    public final long getLastCheckTime() {
        return prefs.getLong(KEY_LAST_CHECK_TIME, 0L);
    }
    
    public final long getLastSyncTime() {
        return prefs.getLong(KEY_LAST_SYNC_TIME, 0L);
    }
    
    public final void updateLastCheckTime() {
        // Wall-clock milliseconds, so the stored value can move backwards if the device clock is
        // changed.
        prefs.edit().putLong(KEY_LAST_CHECK_TIME, System.currentTimeMillis()).apply();
    }
    
    public final void updateLastSyncTime() {
        prefs.edit().putLong(KEY_LAST_SYNC_TIME, System.currentTimeMillis()).apply();
    }
    
    @org.jetbrains.annotations.Nullable()
    public final com.fenbenor.app.data.UpdateConfig getUpdateConfig() {
        try {
            // Only JsonSyntaxException is caught; other exceptions, such as a non-string value
            // under this key, propagate to the caller.
            String json = prefs.getString(KEY_UPDATE_CONFIG, null);
            if (json != null) {
                // Gson returns null for a JSON null literal, which the caller then treats as an
                // absent config.
                return gson.fromJson(json, UpdateConfig.class);
            }
        } catch (JsonSyntaxException e) {
        }
        return null;
    }
    
    public final void saveUpdateConfig(@org.jetbrains.annotations.NotNull()
    com.fenbenor.app.data.UpdateConfig config) {
        try {
            // Every exception, including serialization errors, is swallowed, so a failed save
            // silently leaves the earlier JSON in place.
            String json = gson.toJson(config);
            prefs.edit().putString(KEY_UPDATE_CONFIG, json).apply();
        } catch (Exception e) {
        }
    }
    
    public final void cacheUpdateInfo(@org.jetbrains.annotations.NotNull()
    com.fenbenor.app.data.UpdateInfo updateInfo) {
        try {
            String json = gson.toJson(updateInfo);
            // As in saveUpdateConfig, any failure is swallowed and the earlier cached JSON stays.
            prefs.edit().putString(KEY_CACHED_UPDATE_INFO, json).apply();
        } catch (Exception e) {
        }
    }
    
    @org.jetbrains.annotations.Nullable()
    public final com.fenbenor.app.data.UpdateInfo getCachedUpdateInfo() {
        try {
            String json = prefs.getString(KEY_CACHED_UPDATE_INFO, null);
            if (json != null) {
                return gson.fromJson(json, UpdateInfo.class);
            }
        } catch (JsonSyntaxException e) {
        }
        return null;
    }
    
    public final void clearCache() {
        // Removes every key in the file, including the config, auto-check, timestamps and ignored
        // versions, not only the cached UpdateInfo.
        prefs.edit().clear().apply();
    }
    
    public final boolean hasUpdate() {
        return prefs.getBoolean(KEY_HAS_UPDATE, false);
    }
    
    public final void setHasUpdate(boolean hasUpdate) {
        prefs.edit().putBoolean(KEY_HAS_UPDATE, hasUpdate).apply();
    }
    
    public final void setPendingUpdateVersion(@org.jetbrains.annotations.Nullable()
    java.lang.String version) {
        // A null version removes the key, so the getter then returns its null default.
        prefs.edit().putString(KEY_PENDING_UPDATE_VERSION, version).apply();
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getPendingUpdateVersion() {
        return prefs.getString(KEY_PENDING_UPDATE_VERSION, null);
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.util.Set<java.lang.String> getIgnoredVersions() {
        Set<String> emptySet = SetsKt.emptySet();
        // The empty set serves as the default for an absent key and is also returned if
        // getStringSet yields null.
        Set<String> stringSet = prefs.getStringSet(KEY_IGNORED_VERSIONS, emptySet);
        if (stringSet == null) {
            return emptySet;
        }
        return stringSet;
    }
    
    public final void ignoreVersion(@org.jetbrains.annotations.NotNull()
    java.lang.String version) {
        // Copy first: the set returned by SharedPreferences must not be modified
        Set set = CollectionsKt.toMutableSet((Iterable) getIgnoredVersions());
        set.add(version);
        // Storing the fresh copy replaces the whole set; a version already present leaves the
        // contents unchanged.
        prefs.edit().putStringSet(KEY_IGNORED_VERSIONS, set).apply();
    }
    
    public final void clearIgnoredVersions() {
        prefs.edit().remove(KEY_IGNORED_VERSIONS).apply();
    }
    
    public final void clearUpdateState() {
        // Removes all four keys in one edit so they disappear together. Auto-check, the config,
        // the cache, timestamps, ignored versions and the preferred source are untouched.
        prefs.edit().remove(KEY_HAS_UPDATE).remove(KEY_PENDING_UPDATE_VERSION).remove(KEY_DIALOG_SHOWN_VERSION)
                .remove(KEY_DIALOG_SHOWN_COUNT).apply();
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getDialogShownVersion() {
        return prefs.getString(KEY_DIALOG_SHOWN_VERSION, null);
    }
    
    public final void setDialogShownVersion(@org.jetbrains.annotations.Nullable()
    java.lang.String version) {
        prefs.edit().putString(KEY_DIALOG_SHOWN_VERSION, version).apply();
    }
    
    public final int getDialogShownCount() {
        // 0 when no count has been stored.
        return prefs.getInt(KEY_DIALOG_SHOWN_COUNT, 0);
    }
    
    public final void setDialogShownCount(int count) {
        prefs.edit().putInt(KEY_DIALOG_SHOWN_COUNT, count).apply();
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getPreferredSource() {
        // Empty string when unset; the null check keeps the return value non-null even if
        // getString yields null.
        String source = prefs.getString(KEY_PREFERRED_SOURCE, "");
        if (source == null) {
            return "";
        }
        return source;
    }
    
    public final void setPreferredSource(@org.jetbrains.annotations.NotNull()
    java.lang.String source) {
        prefs.edit().putString(KEY_PREFERRED_SOURCE, source).apply();
    }
    
    /**
     * Has no members; it only supplies the static Companion instance.
     */
    public static final class Companion {
        
        private Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
