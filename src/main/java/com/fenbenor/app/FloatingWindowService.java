/*
 * A foreground service that shows a draggable, non-focusable text overlay and schedules its
 * automatic closing. Companion.startService sends the text in the "content" extra. On the first
 * request, onStartCommand starts the foreground and adds the window; while the window is showing,
 * it only replaces the text. A main-looper handler holds the pending AutoCloseRunnable: showing,
 * updating and touch-up each queue one 180000 ms ahead, while touch-down and hiding clear the
 * queue. hideFloatingWindow removes the view, clears isShowing and stops the service. The touch
 * and gesture listeners reach windowManager, floatingView and handler directly.
 */
package com.fenbenor.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenbenor.app.common.LogUtils;

import androidx.core.app.NotificationCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.AutoCloseRunnable;

public final class FloatingWindowService extends Service {
    public static final int $stable = 8;
    public static final Companion Companion = new Companion(null);
    public final String tag = "FloatingWindowService";
    /**
     * Created in onCreate; calling removeCallbacksAndMessages(null) on it drops every queued
     * auto-close runnable at once.
     */
    public Handler handler;
    public WindowManager windowManager;
    public View floatingView;
    /**
     * True from a successful addView until hideFloatingWindow; it decides between show and update
     * in onStartCommand and makes repeated hides do nothing.
     */
    public boolean isShowing;

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.INSTANCE.d(tag, "onCreate");

        try {
            Object systemService = getSystemService(WINDOW_SERVICE);
            windowManager = (WindowManager) systemService;
            handler = new Handler(Looper.getMainLooper());
            // On API 26 and later the channel must exist before startForeground posts a
            // notification on it.
            createNotificationChannel();
        } catch (Exception e) {
            LogUtils.INSTANCE.e(tag, "Error in onCreate", e);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.INSTANCE.d(tag, "onStartCommand");
        try {
            String content = "";
            // A null intent and a missing extra both yield an empty string.
            if (intent != null) {
                var string = intent.getStringExtra("content");
                content = string == null ? "" : string;
            }
            LogUtils.INSTANCE.d(tag, "Content received: " + content);
            if (!isShowing) {
                // Called only on the first request: after startForegroundService the service must
                // enter the foreground promptly, and on later requests it already has.
                startForeground(1001, buildNotification());
                showFloatingWindow(content);
            } else {
                updateContent(content);
            }
        } catch (Exception e) {
            LogUtils.INSTANCE.e(tag, "Error in onStartCommand", e);
        }
        // The system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public final void createNotificationChannel() {
        // Below API 26 no channel is created, and the builder ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                NotificationChannel channel = new NotificationChannel(
                        "floating_window_channel",
                        "悬浮窗服务",
                        NotificationManager.IMPORTANCE_LOW
                );
                channel.setDescription("用于显示悬浮窗提示");
                Object systemService = getSystemService(NOTIFICATION_SERVICE);
                NotificationManager notificationManager = (NotificationManager) systemService;
                notificationManager.createNotificationChannel(channel);
                LogUtils.INSTANCE.d(tag, "Notification channel created");
            } catch (Exception e) {
                LogUtils.INSTANCE.e(tag, "Error creating notification channel", e);
            }
        }
    }

    /**
     * If building fails, a notification with only a title and an icon is returned, so
     * startForeground still receives one.
     */
    public final Notification buildNotification() {
        try {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "floating_window_channel");
            builder.setContentTitle("悬浮窗服务");
            builder.setContentText("正在显示设置提示");
            builder.setSmallIcon(R.drawable.ic_launcher_foreground);
            builder.setPriority(NotificationCompat.PRIORITY_LOW);
            return builder.build();
        } catch (Exception e) {
            LogUtils.INSTANCE.e(tag, "Error creating notification", e);
            // Return a minimal notification
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "floating_window_channel");
            builder.setContentTitle("悬浮窗");
            builder.setSmallIcon(R.drawable.ic_launcher_foreground);
            return builder.build();
        }
    }

    public final void showFloatingWindow(String content) {
        if (isShowing) return;
        LogUtils.INSTANCE.d(tag, "showFloatingWindow");
        try {
            var layoutParams = new WindowManager.LayoutParams();
            // Overlay windows need the draw-over-other-apps permission; without it addView throws,
            // and the catch below leaves isShowing false.
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            layoutParams.format = PixelFormat.TRANSLUCENT;
            // The overlay takes no key focus, and with this flag, touches outside it pass to the
            // windows behind.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // x and y are pixel offsets from the top-left corner, so the window starts 100 px
            // below the top.
            layoutParams.gravity = Gravity.TOP | Gravity.START;
            layoutParams.x = 0;
            layoutParams.y = 100;
            var systemService = getSystemService(LAYOUT_INFLATER_SERVICE);
            LayoutInflater inflater = (LayoutInflater) systemService;
            // Inflated without a parent, so the window's WRAP_CONTENT params set its size.
            floatingView = inflater.inflate(R.layout.floating_window, null);
            TextView contentTextView = floatingView != null ? (TextView) floatingView.findViewById(R.id.content_text) : null;
            if (contentTextView != null) contentTextView.setText(content);
            final GestureDetector gestureDetector = new GestureDetector(this, new FloatingWindowService$showFloatingWindow$gestureDetector$1(this));
            if (floatingView != null) {
                floatingView.setOnTouchListener(new FloatingWindowService$showFloatingWindow$1(gestureDetector, layoutParams, this));
            }
            windowManager.addView(floatingView, layoutParams);
            // Set only after addView returns, so a failed add lets the next start try again.
            isShowing = true;
            handler.postDelayed(new AutoCloseRunnable(this, 1), 180000L);
            LogUtils.INSTANCE.d(tag, "Floating window added successfully");
        } catch (Exception e) {
            LogUtils.INSTANCE.e(tag, "Error in showFloatingWindow", e);
        }
    }

    public final void updateContent(String content) {
        try {
            if (floatingView != null) {
                TextView contentTextView = floatingView.findViewById(R.id.content_text);
                if (contentTextView != null) contentTextView.setText(content);
            }
            // Replaces any pending runnable with one due 180000 ms from now, so each update
            // restarts the three-minute countdown.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new AutoCloseRunnable(this, 0), 180000L);
        } catch (Exception e) {
            LogUtils.INSTANCE.e(tag, "Error updating content", e);
        }
    }

    public final void hideFloatingWindow() {
        if (!isShowing) return;
        LogUtils.INSTANCE.d(tag, "hideFloatingWindow");
        try {
            handler.removeCallbacksAndMessages(null);
            if (floatingView != null) {
                // This inner try lets the state reset and stopSelf run even if removeView fails.
                try {
                    windowManager.removeView(floatingView);
                    LogUtils.INSTANCE.d(tag, "View removed from window manager");
                } catch (Exception e) {
                    LogUtils.INSTANCE.e(tag, "Error removing view", e);
                }
            }
            floatingView = null;
            isShowing = false;
        } catch (Exception e) {
            LogUtils.INSTANCE.e(tag, "Error in hideFloatingWindow", e);
        }
        // Runs whenever the early return is passed, whether or not the block above threw.
        stopSelf();
    }

    @Override
    public void onDestroy() {
        LogUtils.INSTANCE.d(tag, "onDestroy");
        try {
            super.onDestroy();
            // Removes a window that is still showing when the service is stopped from outside, for
            // example through Companion.stopService.
            if (isShowing) hideFloatingWindow();
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            LogUtils.INSTANCE.e(tag, "Error in onDestroy", e);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final void startService(Context context, String content) {
            try {
                var intent = new Intent(context, FloatingWindowService.class);
                intent.putExtra("content", content);
                // From API 26 this uses startForegroundService, which pairs with the
                // startForeground call in onStartCommand.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(intent);
                } else {
                    context.startService(intent);
                }
                LogUtils.INSTANCE.d("FloatingWindowService", "Service start requested");
            } catch (Exception e) {
                LogUtils.INSTANCE.e("FloatingWindowService", "Error starting service", e);
            }
        }

        /**
         * Stopping the service leads to onDestroy, which removes the window if it is showing.
         */
        public final void stopService(Context context) {
            try {
                var intent = new Intent(context, FloatingWindowService.class);
                context.stopService(intent);
                LogUtils.INSTANCE.d("FloatingWindowService", "Service stop requested");
            } catch (Exception e) {
                LogUtils.INSTANCE.e("FloatingWindowService", "Error stopping service", e);
            }
        }
    }

}
