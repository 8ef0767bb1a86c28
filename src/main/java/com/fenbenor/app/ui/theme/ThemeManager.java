/*
 * Persists the chosen theme mode in SharedPreferences and turns a mode into a dark or light
 * decision. The mode is stored as its ordinal under a single key, so reading it back depends on
 * ThemeMode keeping its constant order.
 */
package com.fenbenor.app.ui.theme;

import android.content.Context;
import android.content.SharedPreferences;

public final class ThemeManager {
    private static final String KEY_THEME_MODE = "theme_mode";
    private static final String PREFS_NAME = "theme_prefs";
    public static final ThemeManager INSTANCE = new ThemeManager();

    private ThemeManager() {
    }

    /**
     * A null mode throws from the switch. The fallback after it is reached only by a constant that
     * no case handles, and it throws NoWhenBranchMatchedException.
     */
    public final boolean isDarkTheme(ThemeMode themeMode, boolean systemDark) {
        boolean bl = false;
        switch (themeMode) {
            case SYSTEM: {
                return systemDark;
            }
            case LIGHT: {
                return false;
            }
            case DARK: {
                return true;
            }
        }
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public final ThemeMode getSavedThemeMode(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("theme_prefs", 0);
        ThemeMode defaultMode = ThemeMode.SYSTEM;
        int ordinal = prefs.getInt("theme_mode", defaultMode.ordinal());
        ThemeMode[] themeModeArray = ThemeMode.values();
        // A missing key yields SYSTEM's ordinal. A stored value out of range, such as 5 with three
        // modes, also falls back to SYSTEM.
        return ordinal >= 0 && ordinal < themeModeArray.length ? themeModeArray[ordinal] : defaultMode;
    }

    public final void saveThemeMode(Context context, ThemeMode mode) {
        SharedPreferences.Editor editor = context.getSharedPreferences("theme_prefs", 0).edit();
        editor.putInt("theme_mode", mode.ordinal());
        // apply queues the disk write without blocking, and the new value is visible to
        // getSavedThemeMode right away.
        editor.apply();
    }
}
