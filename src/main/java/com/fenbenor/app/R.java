package com.fenbenor.app;

public final class R {
    public static final class color {
        public static int splash_background_dark = 2131034901;
        public static int splash_background_light = 2131034902;
    }

    public static final class drawable {
        public static int avatar = 2131165303;
        public static int floating_window_background = 2131165321;
        public static int ic_bilibili = 2131165323;
        public static int ic_device_ji = 2131165332;
        public static int ic_device_keep_screen_on = 2131165333;
        public static int ic_device_time = 2131165334;
        public static int ic_douyin = 2131165335;
        public static int ic_keep_screen_on_tile = 2131165336;
        public static int ic_kuaishou = 2131165338;
        public static int ic_launcher_background = 2131165339;
        public static int ic_launcher_foreground = 2131165340;
        public static int ic_live_text_dot = 2131165341;
        public static int ic_reading_mode = 2131165351;
        public static int ic_reading_mode_tile = 2131165352;
        public static int ic_ultra_dark_mode = 2131165356;
        public static int ic_ultra_dark_mode_tile = 2131165357;
        public static int ic_wechat_zs = 2131165358;
        public static int ic_xiaohongshu = 2131165359;
        public static int lanhe = 2131165361;
        public static int shizuku = 2131165434;
    }

    public static final class id {
        public static int content_text = 2131230862;
    }

    public static final class layout {
        public static int floating_window = 2131427374;
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_foreground = 2131558401;
        public static int ic_launcher_round = 2131558402;
    }

    public static final class string {
        public static int adb_command_failed = 2131689499;
        public static int advanced_description = 2131689500;
        public static int advanced_tab = 2131689501;
        public static int advanced_title = 2131689502;
        public static int app_name = 2131689506;
        public static int author_tab = 2131689508;
        public static int battery_wizard = 2131689509;
        public static int battery_wizard_desc = 2131689510;
        public static int donate_button = 2131689532;
        public static int donate_subtitle = 2131689533;
        public static int function_switches = 2131689540;
        public static int shortcut_disabled_message = 2131689726;
        public static int shortcut_speed_mode = 2131689727;
        public static int shortcut_ultra_dark_mode = 2131689728;
        public static int tools_tab = 2131689739;
    }

    public static final class style {
        public static int Theme_BlueStudioCJD = 2131755564;
        public static int Theme_BlueStudioCJD_Splash = 2131755565;
        public static int Theme_Shortcut_NoUI = 2131755646;
    }

    public static final class xml {
        public static int backup_rules = 2131886080;
        public static int data_extraction_rules = 2131886081;
        public static int shortcuts = 2131886082;
    }
}
