/*
 * Reads and writes three boolean flags in the private advanced_settings SharedPreferences file,
 * with one getter and setter pair per key. Each call fetches the preferences again from the
 * Context it is given, so nothing is cached in this object and callers must pass a Context every
 * time. Getters return false when a key was never written. Setters use apply, which updates the
 * in-memory values at once and writes them to disk asynchronously.
 */
package com.fenbenor.app.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 统一偏好设置管理器
 * 
 * 管理 advanced_settings 中的高级设置项
 */
public final class PreferencesManager {
    
    public static final PreferencesManager INSTANCE = new PreferencesManager();
    
    private PreferencesManager() {}
    
    // SharedPreferences文件名
    private static final String PREFS_ADVANCED_SETTINGS = "advanced_settings";
    
    // 键名常量
    private static final String KEY_PHONE_NAME_VERIFY_DISABLED = "phone_name_verify_disabled";
    private static final String KEY_BETA_VERIFIED = "beta_verified";
    private static final String KEY_BACKGROUND_HIDDEN_ENABLED = "background_hidden_enabled";
    
    /**
     * 获取SharedPreferences
     */
    private SharedPreferences getAdvancedPrefs(Context context) {
        // Every accessor goes through this method, so all of them share one file name;
        // MODE_PRIVATE limits the file to this app.
        return context.getSharedPreferences(PREFS_ADVANCED_SETTINGS, Context.MODE_PRIVATE);
    }
    
    /**
     * 手机名称验证是否禁用
     */
    public boolean isPhoneNameVerifyDisabled(Context context) {
        // The default of false means verification counts as enabled until true is explicitly
        // stored.
        return getAdvancedPrefs(context).getBoolean(KEY_PHONE_NAME_VERIFY_DISABLED, false);
    }
    
    /**
     * 设置手机名称验证状态
     */
    public void setPhoneNameVerifyDisabled(Context context, boolean disabled) {
        getAdvancedPrefs(context).edit()
            .putBoolean(KEY_PHONE_NAME_VERIFY_DISABLED, disabled)
            .apply();
    }
    
    /**
     * Beta版是否已验证
     */
    public boolean isBetaVerified(Context context) {
        return getAdvancedPrefs(context).getBoolean(KEY_BETA_VERIFIED, false);
    }
    
    /**
     * 设置Beta版验证状态
     */
    public void setBetaVerified(Context context, boolean verified) {
        getAdvancedPrefs(context).edit()
            .putBoolean(KEY_BETA_VERIFIED, verified)
            .apply();
    }
    
    /**
     * 后台隐藏功能是否启用
     */
    public boolean isBackgroundHiddenEnabled(Context context) {
        return getAdvancedPrefs(context).getBoolean(KEY_BACKGROUND_HIDDEN_ENABLED, false);
    }
    
    /**
     * 设置后台隐藏功能状态
     */
    public void setBackgroundHiddenEnabled(Context context, boolean enabled) {
        getAdvancedPrefs(context).edit()
            .putBoolean(KEY_BACKGROUND_HIDDEN_ENABLED, enabled)
            .apply();
    }
}
