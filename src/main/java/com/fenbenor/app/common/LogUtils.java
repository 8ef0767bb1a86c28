/*
 * Passes log calls to android.util.Log and drops debug and verbose output unless a DEBUG flag,
 * read by reflection, is true. The flag is worked out once, when the class is initialized: it
 * looks up the BuildConfig class and its static DEBUG field, and falls back to true if either
 * lookup fails. Info, warning and error calls always go straight through. The methods are static,
 * so calls do not depend on INSTANCE.
 */
package com.fenbenor.app.common;

import android.util.Log;

/**
 * 统一日志工具类
 * 
 * 调试与详细日志仅在 BuildConfig.DEBUG 为 true 时输出
 * 
 * 使用示例:
 * - LogUtils.INSTANCE.e("LCDManager", "读取LCD状态失败", exception)
 * - LogUtils.INSTANCE.d("CloudControl", "开始扫描局域网设备")
 * - LogUtils.INSTANCE.w("VolumeSquareAccessibilityService", "音量键拦截失败")
 */
public final class LogUtils {
    
    public static final LogUtils INSTANCE = new LogUtils();
    
    private static final boolean debugEnabled;
    
    static {
        // 读取不到 BuildConfig.DEBUG 时默认开启调试日志
        boolean debug = true;
        try {
            // Class.forName throws when the class is absent, and getDeclaredField throws when
            // DEBUG is missing; the catch below handles both and leaves debug true.
            Class<?> buildConfigClass = Class.forName("com.fenbenor.app.BuildConfig");
            java.lang.reflect.Field field = buildConfigClass.getDeclaredField("DEBUG");
            // A null receiver works only for a static field; if DEBUG were an instance field this
            // would throw and also fall back to true.
            debug = field.getBoolean(null);
        } catch (Exception ignored) {
        }
        debugEnabled = debug;
    }

    private LogUtils() {}
    
    private static boolean isDebugEnabled() {
        return debugEnabled;
    }
    
    /**
     * 调试日志
     */
    public static void d(String tag, String message) {
        // This is checked on every call, but the value is fixed once class initialization ends.
        if (isDebugEnabled()) {
            Log.d(tag, message);
        }
    }
    
    /**
     * 信息日志
     */
    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
    
    /**
     * 警告日志
     */
    public static void w(String tag, String message) {
        Log.w(tag, message);
    }
    
    /**
     * 错误日志
     */
    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
    
    /**
     * 详细日志
     */
    public static void v(String tag, String message) {
        if (isDebugEnabled()) {
            Log.v(tag, message);
        }
    }
    
    /**
     * 错误日志（带异常）
     */
    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
    
    /**
     * 警告日志（带异常）
     */
    public static void w(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
