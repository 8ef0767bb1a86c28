package com.fenbenor.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.fenbenor.app.common.LogUtils;

public final class PermissionUtils {
    public static final int $stable = 0;
    public static final PermissionUtils INSTANCE = new PermissionUtils();

    /**
     * Only reports whether overlay drawing is granted right now; it never prompts the user.
     */
    public final boolean hasOverlayPermission(Context context) {
        return Settings.canDrawOverlays(context);
        // ask Android if app can draw over other apps
        // true = permission granted
    }

    /**
     * Opens this package's overlay permission screen. Failures are logged and swallowed, so
     * callers should check hasOverlayPermission again rather than assume it was granted.
     */
    public final void requestOverlayPermission(Context context) {
        try {
            // start try block

            Intent intent = new Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + context.getPackageName())
            );
            // create intent to open overlay permission screen
            // package:<your app package name>

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // open new task/window

            context.startActivity(intent);
            // open overlay permission settings page
        } catch (Exception e) {
            // catch any error

            LogUtils.INSTANCE.e(
                    "PermissionUtils",
                    "请求悬浮窗权限失败",
                    e
            );
            // log error message
        }
    }
}
