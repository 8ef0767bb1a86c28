/*
 * Groups constants for individual features into nested classes covering update checks, tile
 * identifiers, advanced requirements and notification channel settings. Each nested class holds a
 * single INSTANCE beside its static constants. Every value is a compile-time constant, so callers
 * get it inlined and nothing here is computed at run time.
 */
package com.fenbenor.app.config;

/**
 * 功能配置常量
 * 
 * 集中管理各功能模块的特定配置
 */
public final class FeatureConfig {
    
    public static final FeatureConfig INSTANCE = new FeatureConfig();
    
    private FeatureConfig() {}
    
    /**
     * 自动更新配置
     */
    public static final class Update {
        /**
         * Update declares no constructor, so unlike the outer class it gets a public default one
         * and further instances can be created. The same holds for the other nested classes.
         */
        public static final Update INSTANCE = new Update();
        
        /** 是否自动检查更新 */
        public static final boolean AUTO_CHECK_ENABLED = true;
        
        /** 检查间隔（小时） */
        public static final int CHECK_INTERVAL_HOURS = 24;
        
        /** 是否启用Beta频道 */
        public static final boolean BETA_CHANNEL_ENABLED = false;
    }
    
    /**
     * 图块配置
     */
    public static final class Tiles {
        /**
         * The string values themselves serve as the identifiers, so two tiles given the same value
         * could not be told apart.
         */
        public static final Tiles INSTANCE = new Tiles();
        
        /** 保持屏幕常亮Tile ID */
        public static final String KEEP_SCREEN_ON = "keep_screen_on";
        
        /** 极暗模式Tile ID */
        public static final String ULTRA_DARK_MODE = "ultra_dark_mode";
        
        /** 阅读模式Tile ID */
        public static final String READING_MODE = "reading_mode";
        
        /** 极速模式Tile ID */
        public static final String SPEED_MODE = "speed_mode";
    }
    
    /**
     * 高级功能配置
     */
    public static final class Advanced {
        public static final Advanced INSTANCE = new Advanced();
        
        /** Shizuku是否需要 */
        public static final boolean SHIZUKU_REQUIRED = true;
        
        /** Root是否需要 */
        public static final boolean ROOT_REQUIRED = false;
        
        /** 最低API级别要求（Android 7.0+） */
        public static final int MIN_API_LEVEL = 24;
    }
    
    /**
     * 通知配置
     */
    public static final class Notification {
        /**
         * Android keys a notification channel by its ID, while the name and description are text
         * shown to the user. Changing CHANNEL_ID therefore refers to a different channel than any
         * one created earlier.
         */
        public static final Notification INSTANCE = new Notification();
        
        /** 通知渠道ID */
        public static final String CHANNEL_ID = "xuanjie_notifications";
        
        /** 通知渠道名称 */
        public static final String CHANNEL_NAME = "玄戒通知";
        
        /** 通知渠道描述 */
        public static final String CHANNEL_DESCRIPTION = "玄戒工具箱相关通知";
        
        /** 默认重要等级 */
        public static final int DEFAULT_IMPORTANCE = 3; // NotificationManager.IMPORTANCE_DEFAULT
    }
}
