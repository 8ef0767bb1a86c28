/*
 * Shows a small draggable text bubble drawn over other apps. At most one bubble is tracked, in the
 * static fields windowManager and floatingView, so showing a new one first removes the old one. A
 * failure while building or adding the view is caught and reported through a permission-error
 * toast.
 */
package com.fenbenor.app.ui.components;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenbenor.app.utils.ToastUtils;

import kotlin.jvm.internal.Ref;
import unnamed.FloatValue;
import unnamed.FloatingWindowDragListener;

public final class FloatingWindowManager {
    public static final int $stable = 0;
    public static final FloatingWindowManager INSTANCE = new FloatingWindowManager();
    public static WindowManager windowManager;
    public static TextView floatingView;

    private FloatingWindowManager() {
    }

    public final void showFloatingWindow(Context context, String content) {
        try {
            // The static fields hold only one view, so the old bubble must be removed before they
            // are overwritten, or it would stay on screen with nothing left to remove it.
            dismissCurrentFloatingWindow();
            Object systemService = context.getSystemService("window");
            WindowManager manager = (WindowManager) systemService;
            windowManager = manager;
            TextView textView = new TextView(context);
            textView.setText(content);
            // -1 is the packed ARGB value for opaque white.
            textView.setTextColor(-1);
            textView.setTextSize(14.0f);
            textView.setPadding(24, 16, 24, 16);
            GradientDrawable background = new GradientDrawable();
            // #99000000 is black with an alpha of 0x99, about 60% opacity.
            background.setColor(Color.parseColor("#99000000"));
            background.setCornerRadius(16.0f);
            textView.setBackground(background);
            textView.setElevation(8.0f);
            Ref.IntRef initialX = new Ref.IntRef();
            Ref.IntRef initialY = new Ref.IntRef();
            FloatValue initialTouchX = new FloatValue();
            FloatValue initialTouchY = new FloatValue();
            Ref.ObjectRef layoutParamsHolder = new Ref.ObjectRef();
            Ref.ObjectRef viewHolder = new Ref.ObjectRef();
            textView.setOnTouchListener(new FloatingWindowDragListener(initialX, initialY, initialTouchX, initialTouchY, layoutParamsHolder, viewHolder, manager));
            floatingView = textView;
            // Width and height are WRAP_CONTENT (-2), the type is TYPE_APPLICATION_OVERLAY (2038),
            // the flag is FLAG_NOT_FOCUSABLE (8) so keys and focus stay with the app underneath,
            // and the format is TRANSLUCENT (-3) so the rounded corners can be see-through.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(-2, -2, 2038, 8, -3);
            layoutParams.x = 100;
            layoutParams.y = 200;
            // 8388659 is Gravity.TOP | Gravity.START, so x and y are offsets from the top-left
            // corner: 100 px right and 200 px down.
            layoutParams.gravity = 8388659;
            manager.addView(textView, layoutParams);
        } catch (Exception e) {
            // addView throws when the app lacks overlay permission, and any other exception in
            // this block lands here too.
            ToastUtils.INSTANCE.showPermissionError(context, "悬浮窗");
        }
    }

    public final void dismissCurrentFloatingWindow() {
        try {
            TextView view = floatingView;
            if (view != null) {
                WindowManager manager = windowManager;
                if (manager != null) {
                    // The fields are cleared only after removeView returns, so if it throws, the
                    // exception is swallowed and the fields keep their old values.
                    manager.removeView(view);
                    floatingView = null;
                    windowManager = null;
                }
            }
        } catch (Exception ignored) {
        }
    }
}
