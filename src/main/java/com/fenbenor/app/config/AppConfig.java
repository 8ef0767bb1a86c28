/*
 * Holds compile-time constants for app identity, feature switches, a permission timeout, database
 * naming, a preferences file name and UI timings, and has no behavior. Its preferences name
 * differs from the advanced_settings file used by PreferencesManager.
 */
package com.fenbenor.app.config;

/**
 * 应用配置常量
 * 
 * 应用的配置常量和开关
 */
public final class AppConfig {
    
    /**
     * These are static final primitives and strings, so the compiler inlines them into callers.
     * Changing one requires recompiling every class that uses it.
     */
    public static final AppConfig INSTANCE = new AppConfig();
    
    private AppConfig() {}
    
    // 应用信息
    public static final String APP_NAME = "玄戒工具箱";
    public static final String APP_VERSION = "3.5";
    
    // 功能开关
    /** 是否启用调试模式 */
    public static final boolean DEBUG_MODE = true;
    
    /** 是否启用崩溃报告 */
    public static final boolean ENABLE_CRASH_REPORT = true;
    
    /** 是否启用自动更新 */
    public static final boolean ENABLE_AUTO_UPDATE = true;
    
    /** 是否启用日志输出 */
    public static final boolean ENABLE_LOGGING = true;
    
    /** 是否启用统计分析（保留） */
    public static final boolean ENABLE_ANALYTICS = false;
    
    // 超时设置
    /** 权限请求超时时间（毫秒） */
    public static final long REQUEST_PERMISSION_TIMEOUT = 30000L;
    
    // 数据库
    public static final String DATABASE_NAME = "xuanjie_db";
    public static final int DATABASE_VERSION = 1;
    
    // 存储
    public static final String SHARED_PREFS_NAME = "xuanjie_prefs";
    
    // UI 配置
    public static final long ANIMATION_DURATION = 300L;
    public static final long SPLASH_SCREEN_DURATION = 2000L;
}
