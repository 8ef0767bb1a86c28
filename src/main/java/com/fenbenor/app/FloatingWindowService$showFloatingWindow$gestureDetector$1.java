/*
 * Closes the overlay on a long press reported by the window's gesture detector: it logs, shows a
 * toast, then calls hideFloatingWindow, which removes the view and stops the service.
 */
package com.fenbenor.app;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.fenbenor.app.common.LogUtils;
import com.fenbenor.app.utils.ToastUtils;

public final class FloatingWindowService$showFloatingWindow$gestureDetector$1 extends GestureDetector.SimpleOnGestureListener {
        public final FloatingWindowService this$0;

        public FloatingWindowService$showFloatingWindow$gestureDetector$1(FloatingWindowService service) {
            super();
            this$0 = service;
        }

        /**
         * Fires from events that the overlay's touch listener feeds to the detector.
         */
        @Override
        public void onLongPress(MotionEvent e) {
            LogUtils.INSTANCE.d(this$0.tag, "Long press detected, closing window");
            ToastUtils.INSTANCE.showInfo(this$0.getApplicationContext(), "关闭悬浮窗");
            this$0.hideFloatingWindow();
        }
    }
