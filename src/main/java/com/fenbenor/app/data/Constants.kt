/*
 * Gathers the app's fixed values in one place: its name and contact strings, network and update
 * timings, update and download addresses, page route names, notification timings, log tags, user
 * messages and package-name lists. Two nested objects build ordered lists of data-class entries.
 * Each entry names an Android package and an activity class to open, with text shown alongside.
 * Nothing here holds mutable state or runs logic. Every member is a compile-time constant or a
 * read-only collection built once. SYSTEM_UPDATE_PACKAGES is an ordered List,
 * COMMON_SYSTEM_PACKAGES is a Set, and one package string appears in both.
 */
package com.fenbenor.app.data

/**
 * As a Kotlin object, Constants has one instance. Its const vals are copied into each caller at
 * compile time, so changing one needs dependent code rebuilt. Each nested object's lists are
 * created the first time that nested object is accessed.
 */
object Constants {
    // 应用基本信息
    const val APP_NAME = "玄戒工具箱"
    const val AUTHOR_NAME = "张三"
    const val WECHAT_ID = "example_wechat"
    
    // 网络配置
    const val NETWORK_TIMEOUT_MS = 10000L
    
    // 分享链接
    const val SHARE_LINK = "https://share.example/s/example-share-1"
    
    /**
     * Tool names a launch target by package plus fully qualified class name. When useIntentAction
     * is true, intentAction carries an action string as well. Those two fields default to false
     * and null, so most entries pass only four values. As a data class, two Tools with equal
     * fields compare equal.
     */
    object SystemTools {
        /**
         * 系统工具信息
         */
        data class Tool(
            val name: String,
            val packageName: String,
            val className: String,
            val description: String,
            val useIntentAction: Boolean = false,
            val intentAction: String? = null
        )
        
        /**
         * Entries are positional in the order name, packageName, className, description, so
         * swapping the two middle strings would still compile. The escaped dollar sign yields a
         * literal $, which separates nested classes in a binary class name. Only the
         * developer-options entry sets useIntentAction and supplies a settings action. List order
         * is the order readers of TOOLS_LIST get.
         */
        val TOOLS_LIST = listOf(
            Tool(
                "通知管理",
                "com.android.settings",
                "com.android.settings.Settings\$ConfigureNotificationSettingsActivity",
                "安卓原生通知管理，可以用来关闭系统关闭不了的通知，还可以查看历史通知"
            ),
            Tool(
                "历史通知",
                "com.android.settings",
                "com.android.settings.notification.history.NotificationHistoryActivity",
                "查看系统通知历史记录，可以用来查看被撤回的消息"
            ),
            Tool(
                "使用情况统计数据",
                "com.android.settings",
                "com.android.settings.UsageStatsActivity",
                "查看应用使用统计信息"
            ),
            Tool(
                "系统界面调节工具",
                "com.android.systemui",
                "com.android.systemui.DemoMode",
                "安卓原生系统界面调节工具，用来调节状态栏图标"
            ),
            Tool(
                "内存管理",
                "com.android.settings",
                "com.android.settings.Settings\$AppMemoryUsageActivity",
                "跳转到安卓原生内存管理"
            ),
            Tool(
                "开发者选项",
                "com.android.settings",
                "com.android.settings.Settings\$DevelopmentSettingsDashboardActivity",
                "跳转到开发者选项",
                true,
                "android.settings.APPLICATION_DEVELOPMENT_SETTINGS"
            ),
            Tool(
                "晕车缓解",
                "com.miui.securitycenter",
                "com.miui.carsickness.ui.CarSicknessReliefSettingsActivity",
                "检测到车辆运动时，屏幕两侧显示圆点提示运动状态，可能有助于延缓晕车反应的出现"
            ),
            Tool(
                "高级显示设置",
                "com.android.settings",
                "com.android.settings.DisplaySettings",
                "高级显示设置选项，可调整屏幕显示相关的高级参数"
            ),
            Tool(
                "极暗模式",
                "com.android.settings",
                "com.android.settings.Settings\$ReduceBrightColorsSettingsActivity",
                "开启极暗模式，进一步降低屏幕亮度，保护眼睛"
            ),
            Tool(
                "用眼时长统计",
                "com.xiaomi.misettings",
                "com.xiaomi.misettings.features.visualhealth.ui.VisualHealthDetailPage",
                "用眼健康统计详情，看看健康用眼还是不健康用眼"
            ),
            Tool(
                "QColor色彩",
                "com.qualcomm.qti.qcolor",
                "com.qualcomm.qti.qcolor.QColorActivity",
                "高通QColor色彩管理工具"
            ),
            Tool(
                "网络调试",
                "com.xiaomi.phone",
                "com.xiaomi.phone.settings.development.CellularNetworkActivity",
                "蜂窝网络调试，可以关闭视频彩铃"
            ),
            Tool(
                "5G网络",
                "com.android.phone",
                "com.android.phone.settings.MiuiFiveGNetworkSetting",
                "5G网络设置，可以开启或关闭5G网络"
            ),
            Tool(
                "设备诊断",
                "com.android.devicediagnostics",
                "com.android.devicediagnostics.MainActivity",
                "设备诊断工具，用来测试手机是否健康"
            ),
            Tool(
                "CIT",
                "com.miui.cit",
                "com.miui.cit.home.HomeActivity",
                "硬件检测工具，用来测试手机是否健康"
            ),
            Tool(
                "设备信息",
                "com.qti.qualcomm.deviceinfo",
                "com.qti.qualcomm.deviceinfo.DeviceInfo",
                "设备信息查看工具"
            )
        )
    }
    
    /**
     * Declares only the AdvancedFeature type and no list. commandTemplate defaults to null, so a
     * feature can be built from name and description alone.
     */
    object ShizukuAdvancedFeatures {
        /**
         * Shizuku高级功能信息
         */
        data class AdvancedFeature(
            val name: String,
            val description: String,
            val commandTemplate: String? = null
        )
    }
    
    // 更新配置
    object UpdateConfig {
        // 主更新地址
        const val PRIMARY_UPDATE_URL = "https://updates.example/xuanjie/raw/master/version.json"
        // 备用更新地址
        const val FALLBACK_UPDATE_URL = "https://mirror.example/xuanjie/-/git/raw/main/version.json"
        /**
         * Holds the same text as SHARE_LINK, but as its own constant, so editing one leaves the
         * other unchanged.
         */
        const val MANUAL_UPDATE_URL = "https://share.example/s/example-share-1"
        /**
         * Shares its value with NETWORK_TIMEOUT_MS, but the two are independent constants.
         */
        const val CONFIG_SYNC_TIMEOUT = 10000L // 配置同步超时时间 (毫秒)
        const val MAX_RETRY_COUNT = 3
        /**
         * Evaluated left to right: Int 24*60*60 = 86,400, then times 1000L gives Long 86,400,000
         * ms. The Long factor enters only at the last step, which works because 86,400 fits an
         * Int.
         */
        const val DEFAULT_CHECK_INTERVAL = 24 * 60 * 60 * 1000L // 24小时
        /**
         * CONFIG_CACHE_KEY and CONFIG_VERSION_KEY differ, so if both key one store, neither entry
         * overwrites the other.
         */
        const val CONFIG_CACHE_KEY = "update_config_cache"
        const val CONFIG_VERSION_KEY = "config_version"
        // 各类工具下载地址
        const val BIZHI_BLUE_BOX_URL = "https://share.example/s/example-share-1"
        /**
         * This and the next two URLs match SHARE_LINK, as does HUANTAI_TOOLBOX_URL.
         * SCENE_DOWNLOAD_URL holds different text.
         */
        const val LINGDONG_BLUE_BOX_URL = "https://share.example/s/example-share-1"
        const val GAME_BLUE_BOX_URL = "https://share.example/s/example-share-1"
        const val LANHE_TOOLBOX_URL = "https://share.example/s/example-share-1"
        const val HUANTAI_TOOLBOX_URL = "https://share.example/s/example-share-1"
        const val SCENE_DOWNLOAD_URL = "https://share.example/s/example-share-2"
    }
    
    // 页面名称常量
    object Pages {
        /**
         * Route strings must stay unique, or two pages could not be told apart by name.
         */
        const val MAIN = "main"
        const val NOTIFICATION_MANAGER = "notification_manager"
    }
    
    // 广告拦截按钮信息
    object AdBlocking {
        /**
         * All five fields are required Strings with no defaults, given positionally below as name,
         * description, packageName, className, instructions.
         */
        data class AdButton(
            val name: String,
            val description: String,
            val packageName: String,
            val className: String,
            val instructions: String
        )
        
        /**
         * instructions is the user-facing guide. In the first entry, two newline escapes split it
         * into two paragraphs. The ' > ' steps describe menu paths to follow, not code.
         */
        val AD_BUTTONS_LIST = listOf(
            AdButton(
                "设置",
                "",
                "com.android.settings",
                "com.android.settings.Settings",
                "设置 > 安全与隐私 > 更多安全设置，关闭系统广告、个性化推荐等相关开关。\n\n设置 > 隐私保护 > 广告服务，关闭个性化广告推荐。"
            ),
            AdButton(
                "应用商店",
                "",
                "com.xiaomi.market",
                "com.xiaomi.market.ui.MarketTabActivity",
                "应用商店 > 我的 > 设置，关闭个性化推荐、相关推荐、通知提醒等开关。"
            ),
            AdButton(
                "浏览器",
                "",
                "com.android.browser",
                "com.android.browser.BrowserActivity",
                "浏览器 > 菜单 > 设置，关闭消息通知、个性化推荐、主页推荐内容等开关。"
            ),
            AdButton(
                "主题壁纸",
                "",
                "com.android.thememanager",
                "com.android.thememanager.ThemeResourceTabActivity",
                "主题壁纸 > 我的 > 设置，关闭个性化推荐、活动通知、桌面图标推荐等开关。"
            ),
            AdButton(
                "视频",
                "",
                "com.miui.video",
                "com.miui.video.VideoActivity",
                "视频 > 我的 > 设置，关闭消息推送、个性化推荐、开屏推荐等开关。"
            ),
            AdButton(
                "音乐",
                "",
                "com.miui.player",
                "com.miui.player.ui.MusicBrowserActivity",
                "音乐 > 我的 > 设置，关闭内容推荐、通知提醒、个性化推荐等开关。"
            )
        )
    }
    
    // 通知管理配置
    object NotificationConfig {
        // 通知隐藏相关配置
        const val SHOW_DURATION_MS = 100L
        /**
         * Equals 94,608,000,000 ms, i.e. 1,095 days at 86,400,000 ms per day. It exceeds Int's
         * maximum of 2,147,483,647, so it must stay a Long.
         */
        const val HIDE_DURATION_MS = 94608000000L
        const val RETRY_COUNT = 2
        const val RETRY_DELAY_MS = 200L
        /**
         * Milliseconds, like the other Long durations in this object; RETRY_COUNT is the only Int
         * here.
         */
        const val UI_OPERATION_DELAY_MS = 500L
    }
    
    // 测试版配置
    object BetaConfig {
        /**
         * A const Boolean, so its value is baked into callers at compile time and changing it
         * needs a rebuild.
         */
        const val IS_BETA_VERSION = true
    }
    
    // 日志标签
    object LogTags {
        /**
         * Each value is the literal tag text, so renaming a value changes what log filters must
         * match.
         */
        const val AUTO_CHECK_UPDATE_USE_CASE = "AutoCheckUpdateUseCase"
        const val CHECK_UPDATE_USE_CASE = "CheckUpdateUseCase"
        const val COMMAND_SERVICE = "CommandService"
        const val GET_UPDATE_LOG_USE_CASE = "GetUpdateLogUseCase"
        const val IGNORE_VERSION_USE_CASE = "IgnoreVersionUseCase"
        const val NOTIFICATION_HIDER_SERVICE = "NotificationHiderService"
        const val NOTIFICATION_MANAGER_UTILS = "NotificationManagerUtils"
        const val NOTIFICATION_PERMISSION_MANAGER = "NotificationPermissionManager"
        const val NOTIFICATION_REPOSITORY = "NotificationRepository"
        /**
         * The value is "SystemAppUtils", not the constant's name, so filters must use that string.
         */
        const val NOTIFICATION_SYSTEM_UTILS = "SystemAppUtils"
        const val NOTIFICATION_USE_CASE = "NotificationUseCase"
        const val NOTIFICATION_VIEW_MODEL = "NotificationViewModel"
        const val SHIZUKU_UTILS = "ShizukuUtils"
        const val UPDATE_LOCAL_DATA_SOURCE = "UpdateLocalDataSource"
        const val UPDATE_REMOTE_DATA_SOURCE = "UpdateRemoteDataSource"
        const val UPDATE_REPOSITORY = "UpdateRepository"
        const val UPDATE_SOURCE_MANAGER = "UpdateSourceManager"
        const val UPDATE_VALIDATOR = "UpdateValidator"
    }
    
    // 提示消息
    object Messages {
        /**
         * HIDE_FAILED and TOAST_HIDE_FAILED share text, as do RESTORE_FAILED and
         * TOAST_RESTORE_FAILED, and OPERATION_FAILED and OPERATION_FAILED_DEFAULT. Each is a
         * separate constant, so rewording one leaves its twin unchanged.
         */
        const val HIDE_FAILED = "隐藏失败"
        const val NOTIFICATION_HIDDEN = "通知已隐藏"
        const val NOTIFICATION_RESTORED = "通知已恢复"
        const val NO_NOTIFICATIONS_TITLE = "暂无通知"
        const val NO_SYSTEM_NOTIFICATIONS = "当前没有可管理的通知，点击重新加载"
        const val OPERATION_FAILED = "操作失败"
        const val OPERATION_FAILED_DEFAULT = "操作失败"
        const val OPERATION_SUCCESS = "操作成功"
        const val RESTORE_FAILED = "恢复失败"
        const val SERVICE_CONNECTED = "服务连接正常"
        const val SERVICE_DISCONNECTED = "服务未连接"
        const val SERVICE_INSTANCE_NULL = "服务实例为null，服务可能未连接"
        const val TOAST_HIDDEN = "已隐藏"
        const val TOAST_HIDE_FAILED = "隐藏失败"
        const val TOAST_RESTORED = "已恢复"
        const val TOAST_RESTORE_FAILED = "恢复失败"
    }
    
    // 包名配置
    object PackageNames {
        // 已知的系统更新相关包名
        val SYSTEM_UPDATE_PACKAGES = listOf(
            "com.oplus.ota",              // OPPO/OnePlus OTA
            "com.oppo.ota",               // OPPO OTA
            "com.oneplus.oppoota",        // OnePlus OTA
            "com.android.updater",        // AOSP OTA
            "com.xiaomi.updater",         // Xiaomi OTA
            "com.huawei.android.hwouc",   // Huawei OTA
            "com.huawei.systemmanager",   // Huawei System Manager
            "com.sec.android.soagent",    // Samsung System Agent
            "com.samsung.android.softwareupdate", // Samsung Software Update
            "com.google.android.gms",     // Google Play Services

            "com.vivo.ota",              // VIVO OTA
            "com.iqoo.ota",              // VIVO OTA
            "com.realme.ota"             // Realme OTA

        )
        
        // 常见系统预装应用包名
        val COMMON_SYSTEM_PACKAGES = setOf(
            // Android 系统核心
            "com.android.systemui",
            "com.android.settings",
            "com.android.phone",
            "com.android.dialer",
            "com.android.contacts",
            "com.android.mms",
            "com.android.calendar",
            "com.android.camera",
            "com.android.gallery3d",
            "com.android.music",
            "com.android.calculator2",
            "com.android.clock",
            "com.android.deskclock",
            "com.android.email",
            "com.android.browser",
            "com.android.launcher",
            "com.android.launcher3",
            
            // 常见厂商系统应用
            "com.google.android.gms",
            "com.google.android.gsf",
            "com.google.android.apps.maps",
            "com.google.android.youtube",
            "com.google.android.gmail",
            "com.google.android.googlequicksearchbox",
            "com.android.vending",
            "com.android.chrome",
            "com.android.webview",
            "com.android.inputmethod.latin"
        )
    }
}
