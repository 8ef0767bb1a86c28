/*
 * Moves the overlay window by dragging and turns a touch that was not dragged into a click. Every
 * event goes to the service's gesture detector first, so a long press can close the window. DOWN
 * records the window position and the raw touch point and clears the service handler. MOVE shifts
 * the shared layout params by the offset from that point and pushes them to the window manager. UP
 * and CANCEL queue a new AutoCloseRunnable 180000 ms, that is three minutes, later.
 */
package com.fenbenor.app;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import unnamed.AutoCloseRunnable;

public final class FloatingWindowService$showFloatingWindow$1 implements View.OnTouchListener {
        /**
         * This is the same object the service passed to addView, so changing x and y here and
         * calling updateViewLayout moves the live window.
         */
        public final WindowManager.LayoutParams $layoutParams;

        public final GestureDetector $gestureDetector;
        public final FloatingWindowService this$0;
        public float touchStartRawX;
        public float touchStartRawY;
        public boolean hasMoved;
        public int startParamX;
        public int startParamY;

        public FloatingWindowService$showFloatingWindow$1(GestureDetector gestureDetector, WindowManager.LayoutParams layoutParams, FloatingWindowService floatingWindowService) {
            this.$gestureDetector = gestureDetector;
            this.$layoutParams = layoutParams;
            this.this$0 = floatingWindowService;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (event == null) return false;
            $gestureDetector.onTouchEvent(event);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startParamX = $layoutParams.x;
                    startParamY = $layoutParams.y;
                    touchStartRawX = event.getRawX();
                    touchStartRawY = event.getRawY();
                    hasMoved = false;
                    // Clearing on DOWN means the window cannot close mid-touch. UP or CANCEL posts
                    // a new runnable.
                    this$0.handler.removeCallbacksAndMessages(null);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float offsetX = Math.abs(event.getRawX() - touchStartRawX);
                    float offsetY = Math.abs(event.getRawY() - touchStartRawY);
                    // Example: a touch down at raw (200, 300) with the window at (0, 100), then a
                    // move to (215, 305), gives offsetX 15 > 10, so the window goes to (15, 105).
                    if (offsetX > 10 || offsetY > 10) {
                        hasMoved = true;
                        $layoutParams.x = startParamX + (int) (event.getRawX() - touchStartRawX);
                        $layoutParams.y = startParamY + (int) (event.getRawY() - touchStartRawY);
                        this$0.windowManager.updateViewLayout(this$0.floatingView, $layoutParams);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    // A touch that never moved more than 10 px from its start counts as a click.
                    if (!hasMoved && view != null) {
                        view.performClick();
                    }
                    this$0.handler.postDelayed(new AutoCloseRunnable(this$0, 2), 180000L);
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    this$0.handler.postDelayed(new AutoCloseRunnable(this$0, 2), 180000L);
                    return true;
            }
            return false;
        }

    }
