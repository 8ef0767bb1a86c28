/*
 * Runs a foreground service that shows one ongoing notification with a title, body and short text
 * supplied by the caller. Companion.start packs these into intent extras and starts the service.
 * onStartCommand normalises them, builds the notification and posts it through startForeground
 * under the fixed id 16030, which isRunning later searches for among active notifications. A
 * shared preference file keeps an enabled flag: it is set true after each post and set false by
 * stop and by the stop action, which also ends the service. From API 36, promoted-notification
 * calls are made by reflection, so a missing method only logs a warning.
 */
package com.fenbenor.app.live;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.service.notification.StatusBarNotification;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenbenor.app.MainActivity;
import com.fenbenor.app.R;
import com.fenbenor.app.common.LogUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class LiveTextNotificationService extends Service {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;

    /**
     * Holds the launcher icon bitmap after the first successful lookup, so later posts skip
     * PackageManager and the redraw. It stays null after a failed lookup, so the lookup is retried
     * on the next post.
     */
    @Nullable
    public Bitmap cachedLauncherIcon;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Any failure while finding or invoking the method, a null return or a non-Boolean result
         * gives false, so callers read an unavailable API as not allowed.
         */
        public static boolean checkCanPostPromoted(NotificationManager notificationManager) {
            try {
                // Looked up reflectively, the method only exists on newer platform versions
                Object result = notificationManager.getClass().getMethod("canPostPromotedNotifications", null).invoke(notificationManager, null);
                Boolean canPost = result instanceof Boolean ? (Boolean) result : null;
                return canPost != null ? canPost.booleanValue() : false;
            } catch (Exception e) {
                LogUtils.INSTANCE.w("LiveTextNotification", "canPostPromotedNotifications is unavailable", e);
                return false;
            }
        }

        /**
         * Below API 36 this returns true without asking the system, so only API 36 and later can
         * report that promotion is blocked; there the answer comes from checkCanPostPromoted.
         */
        public static boolean canPostPromotedNotifications(@NonNull Context context) {
            context.getClass();
            if (Build.VERSION.SDK_INT < 36) {
                return true;
            }
            Object systemService = context.getSystemService(NotificationManager.class);
            systemService.getClass();
            return checkCanPostPromoted((NotificationManager) systemService);
        }

        /**
         * Scans this app's active notifications for 16030, the id that startForeground uses. The
         * result therefore reflects whether that notification is showing, not whether the service
         * process exists.
         */
        public static boolean isRunning(@NonNull Context context) {
            context.getClass();
            Object systemService = context.getSystemService(NotificationManager.class);
            StatusBarNotification[] activeNotifications = ((NotificationManager) systemService).getActiveNotifications();
            activeNotifications.getClass();
            for (StatusBarNotification statusBarNotification : activeNotifications) {
                if (statusBarNotification.getId() == 16030) {
                    return true;
                }
            }
            return false;
        }

        public static void openPromotedNotificationSettings(@NonNull Context context) {
            context.getClass();
            // Opens the promotion settings screen on API 36 and later and the general app
            // notification settings below it. Both receive this package name as an extra.
            String settingsAction = Build.VERSION.SDK_INT >= 36 ? "android.settings.APP_NOTIFICATION_PROMOTION_SETTINGS" : "android.settings.APP_NOTIFICATION_SETTINGS";
            Intent intent = new Intent(settingsAction);
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
            intent.addFlags(268435456);
            context.startActivity(intent);
        }

        /**
         * A null title, body or shortText throws NullPointerException here, while
         * clickTargetPackage may be null. The values go out unchanged; trimming and length limits
         * are applied in onStartCommand.
         */
        public static void start(@NonNull Context context, @NonNull String title, @NonNull String body, @NonNull String shortText, boolean showCloseAction, boolean showNotificationIcon, @Nullable String clickTargetPackage) {
            context.getClass();
            title.getClass();
            body.getClass();
            shortText.getClass();
            Intent intent = new Intent(context, (Class<?>) LiveTextNotificationService.class);
            intent.putExtra("extra_title", title);
            intent.putExtra("extra_body", body);
            intent.putExtra("extra_short_text", shortText);
            intent.putExtra("extra_show_close_action", showCloseAction);
            intent.putExtra("extra_show_notification_icon", showNotificationIcon);
            intent.putExtra("extra_click_target_package", clickTargetPackage);
            // From API 26 the service is started as a foreground service, which requires it to
            // call startForeground soon after. onStartCommand does so on every path except the
            // stop action.
            if (Build.VERSION.SDK_INT >= 26) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        }

        public static void stop(@NonNull Context context) {
            context.getClass();
            // The enabled flag is cleared here as well as in the stop branch of onStartCommand, so
            // it reads false even if the stop intent is never handled.
            context.getSharedPreferences("live_text_notification", 0).edit().putBoolean("enabled", false).apply();
            context.startService(new Intent(context, (Class<?>) LiveTextNotificationService.class).setAction("com.fenbenor.app.live.ACTION_STOP"));
        }
    }

    /**
     * Reuses the drawable's own bitmap when it has one. Otherwise it draws the drawable onto a new
     * ARGB_8888 bitmap of its intrinsic size, and a width or height of zero or less falls back to
     * 96 pixels. For example, a drawable reporting -1 by 48 gives a 96 by 48 bitmap.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if ((drawable instanceof BitmapDrawable) && ((BitmapDrawable) drawable).getBitmap() != null) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            bitmap.getClass();
            return bitmap;
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 96, drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 96, Bitmap.Config.ARGB_8888);
        bitmap.getClass();
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    @Override // android.app.Service
    @Nullable
    public IBinder onBind(@Nullable Intent intent) {
        return null;
    }

    @Override // android.app.Service
    public void onCreate() {
        super.onCreate();
        // Notification channels exist only from API 26, so older systems skip creating one.
        // Creating a channel again under an existing id does not reset its user settings, so
        // repeating this on every service creation is harmless.
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }
        // Badge, vibration, lights and sound are all off. The system keeps a channel's behaviour
        // once it is created, so editing these values does not change a channel that already
        // exists on a device.
        NotificationChannel channel = new NotificationChannel("live_text_notification", "超级岛常驻", 3);
        channel.setDescription("自定义内容显示在超级岛");
        channel.setShowBadge(false);
        channel.enableVibration(false);
        channel.enableLights(false);
        channel.setSound(null, null);
        channel.setLockscreenVisibility(1);
        Object systemService = getSystemService(NotificationManager.class);
        systemService.getClass();
        ((NotificationManager) systemService).createNotificationChannel(channel);
    }

    @Override // android.app.Service
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        String titleExtra;
        String bodyExtra;
        String trimmedBody;
        String clickTargetExtra;
        String action = intent != null ? intent.getAction() : null;
        // The hash comparison is followed by equals, so only the exact stop action string matches;
        // any other action, or no action, falls through to showing the notification.
        if (action != null && action.hashCode() == 203970552 && action.equals("com.fenbenor.app.live.ACTION_STOP")) {
            // The flag is cleared before the service leaves the foreground and stops, so the
            // stored state agrees with the service ending.
            getSharedPreferences("live_text_notification", 0).edit().putBoolean("enabled", false).apply();
            stopForeground(1);
            stopSelf();
            return 2;
        }
        // A missing title falls back to a fixed default. A supplied title is cut to its first 24
        // characters, and an empty result becomes a single space, so the title is never empty.
        String title = (intent == null || (titleExtra = intent.getStringExtra("extra_title")) == null) ? "玄戒工具箱" : StringsKt.take(titleExtra, 24);
        if (title.length() == 0) {
            title = " ";
        }
        String body = "超级岛常驻";
        // The body keeps its default unless the extra is present. In that case it is trimmed and cut to 80
        // characters.
        if (intent != null && (bodyExtra = intent.getStringExtra("extra_body")) != null && (trimmedBody = StringsKt.trim((CharSequence) bodyExtra).toString()) != null) {
            body = StringsKt.take(trimmedBody, 80);
        }
        // shortText stays a single space when the extra is missing or when trimming leaves it empty.
        String shortText = " ";
        String shortTextExtra = intent != null ? intent.getStringExtra("extra_short_text") : null;
        if (shortTextExtra != null) {
            String trimmedShortText = StringsKt.trim((CharSequence) shortTextExtra).toString();
            if (trimmedShortText != null && trimmedShortText.length() != 0) {
                shortText = trimmedShortText;
            }
        }
        // When the intent is null or lacks these extras, the close action is shown and the
        // launcher icon is hidden.
        boolean showCloseAction = intent != null ? intent.getBooleanExtra("extra_show_close_action", true) : true;
        boolean showNotificationIcon = intent != null ? intent.getBooleanExtra("extra_show_notification_icon", false) : false;
        // Without a target in the intent, fall back to the saved one
        if (intent == null || (clickTargetExtra = intent.getStringExtra("extra_click_target_package")) == null) {
            // The saved target is trimmed, and a blank value becomes null. An intent extra that is
            // present but blank does not fall back here: it becomes empty at the next trim, and no
            // target is attached.
            String savedTarget = getSharedPreferences("live_text_notification", 0).getString("click_target_package", null);
            if (savedTarget != null) {
                clickTargetExtra = StringsKt.trim((CharSequence) savedTarget).toString();
                if (clickTargetExtra == null || clickTargetExtra.length() == 0) {
                    clickTargetExtra = null;
                }
            } else {
                clickTargetExtra = null;
            }
        }
        // Example: an extra of "  a.b " becomes "a.b". A target missing from both the intent and
        // the preferences ends up as the empty string.
        String clickTargetPackage = clickTargetExtra != null ? StringsKt.trim((CharSequence) clickTargetExtra).toString() : null;
        if (clickTargetPackage == null) {
            clickTargetPackage = "";
        }
        Intent contentIntentTarget = new Intent(this, (Class<?>) MainActivity.class);
        contentIntentTarget.setFlags(603979776);
        // Only a non-empty target is passed to MainActivity; otherwise the activity is launched
        // without the extra.
        if (clickTargetPackage.length() > 0) {
            contentIntentTarget.putExtra("extra_click_target_package", clickTargetPackage);
        }
        // Using the target's hash as the request code gives different targets separate
        // PendingIntents. PendingIntents that differ only in extras count as the same one, so
        // without this a stale target could be reused.
        PendingIntent contentIntent = PendingIntent.getActivity(this, clickTargetPackage.hashCode(), contentIntentTarget, 201326592);
        contentIntent.getClass();
        Intent stopIntent = new Intent(this, (Class<?>) LiveTextNotificationService.class).setAction("com.fenbenor.app.live.ACTION_STOP");
        // The close button sends the stop action back to this service with the fixed request code
        // 1, so every rebuild reuses one PendingIntent.
        PendingIntent service = PendingIntent.getService(this, 1, stopIntent, 201326592);
        Notification.Builder builder = new Notification.Builder(this, "live_text_notification");
        // The small icon follows the same flag as the large icon: the launcher mipmap when the
        // icon is enabled, otherwise the dot drawable.
        builder.setSmallIcon(showNotificationIcon ? R.mipmap.ic_launcher : R.drawable.ic_live_text_dot);
        builder.setContentTitle(title);
        builder.setContentText(body);
        // BigTextStyle repeats the body so that text up to the 80-character limit can run past one
        // line when expanded.
        builder.setStyle(new Notification.BigTextStyle().bigText(body));
        builder.setOngoing(true);
        // Only the first post alerts; later posts under the same id update the notification
        // silently.
        builder.setOnlyAlertOnce(true);
        builder.setShowWhen(false);
        builder.setContentIntent(contentIntent);
        if (showNotificationIcon) {
            Bitmap bitmap = this.cachedLauncherIcon;
            if (bitmap == null) {
                try {
                    PackageManager packageManager = getPackageManager();
                    ApplicationInfo applicationInfo = getApplicationInfo();
                    Drawable applicationIcon = packageManager.getApplicationIcon(applicationInfo);
                    applicationIcon.getClass();
                    bitmap = drawableToBitmap(applicationIcon);
                    // Cached only on success. After a failure the large icon is left off this
                    // post.
                    this.cachedLauncherIcon = bitmap;
                } catch (Exception e) {
                    LogUtils.INSTANCE.w("LiveTextNotification", "Failed to resolve launcher icon", e);
                    bitmap = null;
                }
            }
            if (bitmap != null) {
                builder.setLargeIcon(bitmap);
            }
        }
        // The button sends the stop PendingIntent built above.
        if (showCloseAction) {
            builder.addAction(new Notification.Action.Builder(0, "关闭", service).build());
        }
        // From API 36, setShortCriticalText is called by reflection with shortText. If the method
        // is missing, a warning is logged and the notification is still built. The extras flag
        // asks the system to treat the notification as a promoted ongoing one.
        if (Build.VERSION.SDK_INT >= 36) {
            try {
                builder.getClass().getMethod("setShortCriticalText", String.class).invoke(builder, shortText);
            } catch (Exception e2) {
                LogUtils.INSTANCE.w("LiveTextNotification", "setShortCriticalText is unavailable", e2);
            }
            Bundle bundle = new Bundle();
            bundle.putBoolean("android.requestPromotedOngoing", true);
            builder.addExtras(bundle);
        }
        Notification notification = builder.build();
        notification.getClass();
        // This block only logs diagnostics: whether the built notification is promotable and
        // whether the app may post promoted notifications. Both values fall back to false when
        // reflection fails, and neither changes what gets posted.
        if (Build.VERSION.SDK_INT >= 36) {
            LogUtils logUtils = LogUtils.INSTANCE;
            boolean promotable;
            try {
                Object result = notification.getClass().getMethod("hasPromotableCharacteristics", null).invoke(notification, null);
                Boolean promotableResult = result instanceof Boolean ? (Boolean) result : null;
                promotable = promotableResult != null ? promotableResult.booleanValue() : false;
            } catch (Exception e3) {
                LogUtils.INSTANCE.w("LiveTextNotification", "hasPromotableCharacteristics is unavailable", e3);
                promotable = false;
            }
            Object systemService = getSystemService(NotificationManager.class);
            systemService.getClass();
            boolean canPostPromoted = Companion.checkCanPostPromoted((NotificationManager) systemService);
            logUtils.d("LiveTextNotification", "promotable=" + promotable + ", canPostPromoted=" + canPostPromoted);
        }
        // Posting under 16030 ties the notification to the service's foreground state and gives
        // isRunning the id it looks for. The enabled flag is saved only after the post succeeds.
        startForeground(16030, notification);
        getSharedPreferences("live_text_notification", 0).edit().putBoolean("enabled", true).apply();
        return 1;
    }
}
