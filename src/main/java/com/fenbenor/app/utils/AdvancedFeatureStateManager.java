/*
 * Persists feature switch states and the pre-change values of system settings in one private
 * SharedPreferences file, so callers can record an original value, change the setting elsewhere,
 * and later read, check or clear what they recorded. Every method opens the same preference file
 * on each call, catches any exception, logs it through LogUtils and returns a fallback (false,
 * null, true, an empty map or the cached icon states) instead of throwing. Saved originals and
 * their removals are written with commit() and report success as a boolean, while switch states
 * and flags are written with apply() and report nothing. Status bar icon states are read from the
 * system through ShizukuUtils, mirrored locally under prefixed keys, and served from that local
 * copy when a sync fails.
 */
package com.fenbenor.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenbenor.app.ShizukuUtils;
import com.fenbenor.app.common.LogUtils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * 高级功能状态管理工具类
 * 用于管理各种高级功能的开关状态
 */
public final class AdvancedFeatureStateManager {

    /**
     * Every member below is static, so this instance carries no state of its own; all state lives
     * in the preference file named by PREF_NAME.
     */
    public static final AdvancedFeatureStateManager INSTANCE = new AdvancedFeatureStateManager();
    
    /**
     * Every method reads and writes this single file, so renaming it would make every previously
     * saved switch, flag and original value appear absent.
     */
    private static final String PREF_NAME = "advanced_features";
    private static final String READING_MODE_KEY = "reading_mode_enabled";
    private static final String SPEED_MODE_KEY = "speed_mode_enabled";
    /**
     * Each key holds one fixed type: this one a long, the other original keys strings, and the
     * rest booleans. Reading a key with a getter of another type throws ClassCastException, which
     * the methods catch and turn into their fallback.
     */
    private static final String SCREEN_OFF_TIMEOUT_ORIGINAL_KEY = "screen_off_timeout_original_value";
    private static final String MUSIC_WIDGET_ORIGINAL_KEY = "music_widget_original_value";

    /**
     * Absent or false means the music widget original has not been captured yet;
     * saveMusicWidgetOriginalValueIfFirstUse sets it to true after the one capture.
     */
    private static final String MUSIC_WIDGET_FIRST_USE_KEY = "music_widget_first_use_completed";
    /**
     * Joined with an icon name to form a per-icon key, for example "status_bar_icon_hidden_wifi".
     */
    private static final String STATUS_BAR_ICON_KEY_PREFIX = "status_bar_icon_hidden_";
    private static final String AOD_SHOW_STYLE_ORIGINAL_KEY = "aod_show_style_original_value";

    private static final String ULTRA_DARK_MODE_KEY = "ultra_dark_mode_enabled";
    private static final String TASK_STACK_VIEW_LAYOUT_STYLE_ORIGINAL_KEY = "task_stack_view_layout_style_original_value";
    /**
     * Inverted compared with the music widget flag: absence means first time, and a visit stores
     * false.
     */
    private static final String FIRST_TIME_ADVANCED_PAGE_KEY = "first_time_advanced_page";
    
    private static final String GAME_ANIMATION_SPEED_ORIGINAL_KEY = "game_animation_speed_original_value";

    private static final String TAG = "AdvancedFeatureStateManager";
    
    /**
     * 保存原始aod_show_style值
     */
    public static boolean saveOriginalAodShowStyle(@NonNull Context context, @NonNull String value) {
        // commit() writes synchronously, so the returned boolean tells whether the write reached
        // storage. Any existing original is overwritten, so a caller that must keep the first
        // captured value should check hasOriginalAodShowStyle before calling.
        try {
            SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            boolean success = prefs.edit().putString(AOD_SHOW_STYLE_ORIGINAL_KEY, value).commit();
            LogUtils.INSTANCE.d(TAG, "Save original aod_show_style: " + value + ", success: " + success);
            return success;
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "Error saving original aod_show_style: " + value, e);
            return false;
        }
    }
    
    /**
     * 获取原始aod_show_style值
     */
    @Nullable
    public static String getOriginalAodShowStyle(@NonNull Context context) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            String value = null;
            // The contains() check separates "never saved" from a saved value. Either missing key
            // or a read failure yields null, so null cannot tell those two apart.
            if (prefs.contains(AOD_SHOW_STYLE_ORIGINAL_KEY)) {
                value = prefs.getString(AOD_SHOW_STYLE_ORIGINAL_KEY, null);
                LogUtils.INSTANCE.d(TAG, "Read original aod_show_style: " + value);
            } else {
                LogUtils.INSTANCE.d(TAG, "No original aod_show_style saved");
            }
            return value;
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "Error reading original aod_show_style", e);
            return null;
        }
    }
    
    /**
     * 检查是否已保存原始aod_show_style值
     */
    public static boolean hasOriginalAodShowStyle(@NonNull Context context) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            // Only key presence is tested; the stored value is not read.
            boolean hasOriginal = prefs.contains(AOD_SHOW_STYLE_ORIGINAL_KEY);
            LogUtils.INSTANCE.d(TAG, "Has original aod_show_style: " + hasOriginal);
            return hasOriginal;
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "Error checking original aod_show_style", e);
            return false;
        }
    }
    
    /**
     * 清除原始aod_show_style值
     */
    public static boolean clearOriginalAodShowStyle(@NonNull Context context) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            // Removing the key makes hasOriginalAodShowStyle return false afterwards, so the next
            // save is treated as a fresh capture.
            boolean success = prefs.edit().remove(AOD_SHOW_STYLE_ORIGINAL_KEY).commit();
            LogUtils.INSTANCE.d(TAG, "Clear original aod_show_style, success: " + success);
            return success;
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "Error clearing original aod_show_style", e);
            return false;
        }
    }
    
    /**
     * 保存原始 debug.game.video.speed 值
     */
    public static boolean saveOriginalGameAnimationSpeed(@NonNull Context context, @NonNull String value) {
        // Same commit-and-report pattern as the aod_show_style save; an existing original is
        // replaced.
        try {
            SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            boolean success = prefs.edit().putString(GAME_ANIMATION_SPEED_ORIGINAL_KEY, value).commit();
            LogUtils.INSTANCE.d(TAG, "Save original debug.game.video.speed: " + value + ", success: " + success);
            return success;
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "Error saving original debug.game.video.speed: " + value, e);
            return false;
        }
    }

    /**
     * 获取原始 debug.game.video.speed 值
     */
    @Nullable
    public static String getOriginalGameAnimationSpeed(@NonNull Context context) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            // Unlike the aod getter, a present key never returns null here: a null read is
            // normalised to "", so a non-null result always means something was saved. For
            // example, a saved "" comes back as "", while a missing key gives null.
            if (prefs.contains(GAME_ANIMATION_SPEED_ORIGINAL_KEY)) {
                String value = prefs.getString(GAME_ANIMATION_SPEED_ORIGINAL_KEY, "");
                if (value == null) {
                    value = "";
                }
                LogUtils.INSTANCE.d(TAG, "Read original debug.game.video.speed: " + value);
                return value;
            }
            LogUtils.INSTANCE.d(TAG, "No original debug.game.video.speed saved");
            return null;
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "Error reading original debug.game.video.speed", e);
            return null;
        }
    }

    /**
     * 检查是否已保存原始 debug.game.video.speed 值
     */
    public static boolean hasOriginalGameAnimationSpeed(@NonNull Context context) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            // Presence only; a saved empty string still counts as an original.
            boolean hasOriginal = prefs.contains(GAME_ANIMATION_SPEED_ORIGINAL_KEY);
            LogUtils.INSTANCE.d(TAG, "Has original debug.game.video.speed: " + hasOriginal);
            return hasOriginal;
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "Error checking original debug.game.video.speed", e);
            return false;
        }
    }

    /**
     * 清除原始 debug.game.video.speed 值
     */
    public static boolean clearOriginalGameAnimationSpeed(@NonNull Context context) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            // After this succeeds, getOriginalGameAnimationSpeed returns null until a new save.
            boolean success = prefs.edit().remove(GAME_ANIMATION_SPEED_ORIGINAL_KEY).commit();
            LogUtils.INSTANCE.d(TAG, "Clear original debug.game.video.speed, success: " + success);
            return success;
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "Error clearing original debug.game.video.speed", e);
            return false;
        }
    }

    /**
     * 保存阅读模式开关状态
     */
    public static void saveReadingModeState(@NonNull Context context, boolean enabled) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            // apply() queues the write asynchronously, so no success value exists; failures are
            // only logged.
            prefs.edit().putBoolean(READING_MODE_KEY, enabled).apply();
            LogUtils.INSTANCE.d(TAG, "Saved reading mode state: " + enabled);
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "Error saving reading mode state", e);
        }
    }
    
    /**
     * 获取阅读模式开关状态
     */
    public static boolean getReadingModeState(@NonNull Context context) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            // A never-saved switch reads as false, and so does any read error.
            boolean enabled = prefs.getBoolean(READING_MODE_KEY, false);
            LogUtils.INSTANCE.d(TAG, "Read reading mode state: " + enabled);
            return enabled;
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "Error reading reading mode state", e);
            return false;
        }
    }
    
    /**
     * 保存极速模式开关状态
     */
    public static void saveSpeedModeState(@NonNull Context context, boolean enabled) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            // Asynchronous write like the reading mode switch; nothing is returned to the caller.
            prefs.edit().putBoolean(SPEED_MODE_KEY, enabled).apply();
            LogUtils.INSTANCE.d(TAG, "Saved speed mode state: " + enabled);
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "Error saving speed mode state", e);
        }
    }
    
    /**
     * 获取极速模式开关状态
     */
    public static boolean getSpeedModeState(@NonNull Context context) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            // Defaults to false when the switch was never saved or the read fails.
            boolean enabled = prefs.getBoolean(SPEED_MODE_KEY, false);
            LogUtils.INSTANCE.d(TAG, "Read speed mode state: " + enabled);
            return enabled;
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "Error reading speed mode state", e);
            return false;
        }
    }

    
    /**
     * 保存屏幕超时原始设置值
     */
    public static boolean saveOriginalScreenOffTimeout(@NonNull Context context, long value) {
        // The timeout is stored as a long, so callers must pass the numeric setting value rather
        // than a string.
        try {
            SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            boolean success = prefs.edit().putLong(SCREEN_OFF_TIMEOUT_ORIGINAL_KEY, value).commit(); // 使用commit()确保同步写入
            LogUtils.INSTANCE.d(TAG, "Save original screen_off_timeout: " + value + ", success: " + success);
            return success;
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "Error saving original screen_off_timeout: " + value, e);
            return false;
        }
    }
    
    /**
     * 获取屏幕超时原始设置值
     */
    @Nullable
    public static Long getOriginalScreenOffTimeout(@NonNull Context context) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            Long value = null;
            if (prefs.contains(SCREEN_OFF_TIMEOUT_ORIGINAL_KEY)) {
                // The -1 fallback applies only if the key disappears between contains() and
                // getLong(). Normally the stored long is boxed and returned, so a saved 30000
                // comes back as Long 30000, and null means nothing was saved.
                value = prefs.getLong(SCREEN_OFF_TIMEOUT_ORIGINAL_KEY, -1L);
                LogUtils.INSTANCE.d(TAG, "Read original screen_off_timeout: " + value);
            } else {
                LogUtils.INSTANCE.d(TAG, "No original screen_off_timeout saved");
            }
            return value;
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "Error reading original screen_off_timeout", e);
            return null;
        }
    }
    
    /**
     * 检查是否已保存原始屏幕超时设置值
     */
    public static boolean hasOriginalScreenOffTimeout(@NonNull Context context) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            // Presence only, so a saved 0 still counts as an original.
            boolean hasOriginal = prefs.contains(SCREEN_OFF_TIMEOUT_ORIGINAL_KEY);
            LogUtils.INSTANCE.d(TAG, "Has original screen_off_timeout: " + hasOriginal);
            return hasOriginal;
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "Error checking original screen_off_timeout", e);
            return false;
        }
    }
    
    /**
     * 清除原始屏幕超时设置值
     */
    public static boolean clearOriginalScreenOffTimeout(@NonNull Context context) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            // Once removed, getOriginalScreenOffTimeout returns null until the next save.
            boolean success = prefs.edit().remove(SCREEN_OFF_TIMEOUT_ORIGINAL_KEY).commit();
            LogUtils.INSTANCE.d(TAG, "Clear original screen_off_timeout, success: " + success);
            return success;
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "Error clearing original screen_off_timeout", e);
            return false;
        }
    }
    
    /**
     * 保存音乐卡片原始设置值（仅在第一次使用时保存）
     */
    public static void saveMusicWidgetOriginalValueIfFirstUse(@NonNull Context context, @Nullable String value) {
        try {
            // Only the first call since install or since resetMusicWidgetState stores the value;
            // later calls are skipped, so the earliest captured original is kept. A null value
            // leaves nothing under the key, yet the flag is still marked as completed.
            if (isMusicWidgetFirstUse(context)) {
                SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
                prefs.edit().putString(MUSIC_WIDGET_ORIGINAL_KEY, value).apply();
                // The value is queued before the flag, and both writes use apply(), so neither
                // write reports success back to this method.
                markMusicWidgetFirstUseCompleted(context);
                LogUtils.INSTANCE.d(TAG, "Saved music widget original value (first use): " + value);
            } else {
                LogUtils.INSTANCE.d(TAG, "Skipped saving music widget original value (not first use)");
            }
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "Error saving music widget original value", e);
        }
    }
    
    /**
     * 获取音乐卡片原始设置值
     */
    @Nullable
    public static String getMusicWidgetOriginalValue(@NonNull Context context) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            // There is no contains() check, so null covers both "never captured" and "captured as
            // null".
            String value = prefs.getString(MUSIC_WIDGET_ORIGINAL_KEY, null);
            LogUtils.INSTANCE.d(TAG, "Read music widget original value: " + value);
            return value;
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "Error reading music widget original value", e);
            return null;
        }
    }
    

    
    /**
     * 检查是否是音乐卡片第一次使用
     */
    public static boolean isMusicWidgetFirstUse(@NonNull Context context) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            // The stored flag is inverted: absent or false gives true. A read error also gives
            // true, which lets the save method attempt another capture.
            boolean isFirstUse = !prefs.getBoolean(MUSIC_WIDGET_FIRST_USE_KEY, false);
            LogUtils.INSTANCE.d(TAG, "Check music widget first use: " + isFirstUse);
            return isFirstUse;
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "Error checking music widget first use", e);
            return true;
        }
    }
    
    /**
     * 标记音乐卡片第一次使用已完成
     */
    public static void markMusicWidgetFirstUseCompleted(@NonNull Context context) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            prefs.edit().putBoolean(MUSIC_WIDGET_FIRST_USE_KEY, true).apply();
            LogUtils.INSTANCE.d(TAG, "Marked music widget first use as completed");
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "Error marking music widget first use completed", e);
        }
    }
    
    /**
     * 重置音乐卡片状态
     */
    public static void resetMusicWidgetState(@NonNull Context context) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            // Both keys are removed in one edit, so the next
            // saveMusicWidgetOriginalValueIfFirstUse call captures a fresh original.
            prefs.edit()
                    .remove(MUSIC_WIDGET_ORIGINAL_KEY)
                    .remove(MUSIC_WIDGET_FIRST_USE_KEY)
                    .apply();
            LogUtils.INSTANCE.d(TAG, "Reset music widget state");
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "Error resetting music widget state", e);
        }
    }
    
    /**
     * 保存所有状态栏图标隐藏状态
     */
    public static void saveStatusBarIconsHiddenState(@NonNull Context context, @NonNull Map<String, Boolean> states) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            
            // Each entry is written under the prefix plus its key, and all entries are applied
            // together at the end. A null map value fails when unboxed, which aborts before
            // apply() so that none of the entries are stored. Only wifi, no_sim, mobile and
            // airplane are read back by getStatusBarIconsHiddenState.
            for (Map.Entry<String, Boolean> entry : states.entrySet()) {
                String key = entry.getKey();
                boolean value = entry.getValue();
                editor.putBoolean(STATUS_BAR_ICON_KEY_PREFIX + key, value);
            }
            
            editor.apply();
            LogUtils.INSTANCE.d(TAG, "Saved status bar icons hidden state: " + states);
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "Error saving status bar icons hidden state", e);
        }
    }
    
    /**
     * 获取所有状态栏图标隐藏状态
     */
    @NonNull
    public static Map<String, Boolean> getStatusBarIconsHiddenState(@NonNull Context context) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            // Four fixed names are read in this order, and the LinkedHashMap keeps that order.
            // Unsaved names default to false: if only wifi was saved as true, the result is
            // {wifi=true, no_sim=false, mobile=false, airplane=false}.
            Iterable<String> iconKeys = CollectionsKt.listOf(new String[]{"wifi", "no_sim", "mobile", "airplane"});
            Map<String, Boolean> states = new LinkedHashMap<String, Boolean>();
            for (String key : iconKeys) {
                boolean value = prefs.getBoolean(STATUS_BAR_ICON_KEY_PREFIX + key, false);
                states.put(key, value);
            }
            LogUtils.INSTANCE.d(TAG, "Read status bar icons hidden state: " + states);
            return states;
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "Error reading status bar icons hidden state", e);
            // On error the result is an empty map, not four false entries, so callers must handle
            // missing keys.
            return MapsKt.emptyMap();
        }
    }
    
    /**
     * 从系统读取状态栏图标隐藏状态并同步到本地存储
     */
    @NonNull
    public static Map<String, Boolean> syncStatusBarIconsHiddenState(@NonNull Context context) {
        try {
            // wifi and mobile are derived from membership in the blacklist set. For example, a
            // blacklist of {"wifi", "clock"} gives wifi=true and mobile=false.
            Set<String> blacklistedIcons = ShizukuUtils.INSTANCE.readStatusBarIconBlacklist();
            Iterable<String> blacklistKeys = CollectionsKt.listOf(new String[]{"wifi", "mobile"});
            Map<String, Boolean> states = new LinkedHashMap<String, Boolean>();
            for (String key : blacklistKeys) {
                states.put(key, blacklistedIcons.contains(key));
            }

            // airplane and no_sim are read one at a time. A failure for one key is caught here and
            // recorded as false, without stopping the other key or the save.
            Iterable<String> systemSettingKeys = CollectionsKt.listOf(new String[]{"airplane", "no_sim"});
            for (Iterator<String> it = systemSettingKeys.iterator(); it.hasNext(); ) {
                String key = it.next();
                try {
                    boolean isHidden = ShizukuUtils.INSTANCE.readSystemStatusBarIconState(key);
                    states.put(key, isHidden);
                } catch (Exception e) {
                    LogUtils.INSTANCE.w(TAG, "Failed to read system status bar icon state: " + key, e);
                    states.put(key, false);
                }
            }
            
            // The freshly read states overwrite the local copy before returning. The map order is
            // wifi, mobile, airplane, no_sim, which differs from the order the getter builds.
            saveStatusBarIconsHiddenState(context, states);
            LogUtils.INSTANCE.d(TAG, "Synced status bar icons hidden state from system: " + states);
            return states;
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "Error syncing status bar icons hidden state, using cached", e);
            // Reached when the blacklist read or the save throws. The method then returns whatever
            // is stored locally, so the stored states may be older than the current system state.
            return getStatusBarIconsHiddenState(context);
        }
    }

    
    /**
     * 保存超级暗黑开关状态
     */
    public static void saveUltraDarkModeState(@NonNull Context context, boolean enabled) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            // Queued with apply(); no result is returned, and errors are only logged.
            prefs.edit().putBoolean(ULTRA_DARK_MODE_KEY, enabled).apply();
            LogUtils.INSTANCE.d(TAG, "Saved ultra dark mode state: " + enabled);
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "Error saving ultra dark mode state", e);
        }
    }
    
    /**
     * 获取超级暗黑开关状态
     */
    public static boolean getUltraDarkModeState(@NonNull Context context) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            // Defaults to false when the switch was never saved or the read fails.
            boolean enabled = prefs.getBoolean(ULTRA_DARK_MODE_KEY, false);
            LogUtils.INSTANCE.d(TAG, "Read ultra dark mode state: " + enabled);
            return enabled;
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "Error reading ultra dark mode state", e);
            return false;
        }
    }
    
    /**
     * 保存原始任务栈视图布局样式值
     */
    public static boolean saveOriginalTaskStackViewLayoutStyle(@NonNull Context context, @NonNull String value) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            // Synchronous commit like the other original values; any earlier original is replaced.
            boolean success = prefs.edit().putString(TASK_STACK_VIEW_LAYOUT_STYLE_ORIGINAL_KEY, value).commit();
            LogUtils.INSTANCE.d(TAG, "Save original task_stack_view_layout_style: " + value + ", success: " + success);
            return success;
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "Error saving original task_stack_view_layout_style: " + value, e);
            return false;
        }
    }
    
    /**
     * 获取原始任务栈视图布局样式值
     */
    @Nullable
    public static String getOriginalTaskStackViewLayoutStyle(@NonNull Context context) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            String value = null;
            // The contains() check separates a saved value from absence; both absence and a read
            // error return null.
            if (prefs.contains(TASK_STACK_VIEW_LAYOUT_STYLE_ORIGINAL_KEY)) {
                value = prefs.getString(TASK_STACK_VIEW_LAYOUT_STYLE_ORIGINAL_KEY, null);
                LogUtils.INSTANCE.d(TAG, "Read original task_stack_view_layout_style: " + value);
            } else {
                LogUtils.INSTANCE.d(TAG, "No original task_stack_view_layout_style saved");
            }
            return value;
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "Error reading original task_stack_view_layout_style", e);
            return null;
        }
    }
    
    /**
     * 检查是否已保存原始任务栈视图布局样式值
     */
    public static boolean hasOriginalTaskStackViewLayoutStyle(@NonNull Context context) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            // Presence only; the stored string is not read.
            boolean hasOriginal = prefs.contains(TASK_STACK_VIEW_LAYOUT_STYLE_ORIGINAL_KEY);
            LogUtils.INSTANCE.d(TAG, "Has original task_stack_view_layout_style: " + hasOriginal);
            return hasOriginal;
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "Error checking original task_stack_view_layout_style", e);
            return false;
        }
    }
    
    /**
     * 清除原始任务栈视图布局样式值
     */
    public static boolean clearOriginalTaskStackViewLayoutStyle(@NonNull Context context) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            // After removal, the has/get methods report no original until the next save.
            boolean success = prefs.edit().remove(TASK_STACK_VIEW_LAYOUT_STYLE_ORIGINAL_KEY).commit();
            LogUtils.INSTANCE.d(TAG, "Clear original task_stack_view_layout_style, success: " + success);
            return success;
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "Error clearing original task_stack_view_layout_style", e);
            return false;
        }
    }
    
    /**
     * 检查是否是进入高级功能页面的第一次
     */
    public static boolean isFirstTimeAdvancedPage(@NonNull Context context) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            // The default true makes an unvisited page, a fresh install and a read failure all
            // count as first time.
            boolean isFirstTime = prefs.getBoolean(FIRST_TIME_ADVANCED_PAGE_KEY, true);
            LogUtils.INSTANCE.d(TAG, "Is first time advanced page: " + isFirstTime);
            return isFirstTime;
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "Error checking first time advanced page", e);
            return true;
        }
    }
    
    /**
     * 标记已进入高级功能页面
     */
    public static void markAdvancedPageVisited(@NonNull Context context) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            // Storing false, not removing the key, is what ends the first-time state;
            // isFirstTimeAdvancedPage then returns false until the preference file is cleared.
            prefs.edit().putBoolean(FIRST_TIME_ADVANCED_PAGE_KEY, false).apply();
            LogUtils.INSTANCE.d(TAG, "Marked advanced page as visited");
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "Error marking advanced page as visited", e);
        }
    }
}
