/*
 * A touch listener that moves an overlay window with the finger. The down event stores, in shared
 * Ref holders, the touched view, its WindowManager.LayoutParams, the window's x and y and the raw
 * screen touch point. Each later move sets x and y to the stored start plus the finger's raw
 * travel and pushes the params through WindowManager.updateViewLayout. Other actions, including
 * up, are not consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import kotlin.jvm.internal.Ref;

/**
 * Drags FloatingWindowManager's overlay: a touch down records the window's position, its layout
 * params and the view; each move offsets the window by the finger's travel.
 */
public final class FloatingWindowDragListener implements View.OnTouchListener {
    public final Ref.IntRef initialX;
    public final Ref.IntRef initialY;
    public final FloatValue initialTouchX;
    public final FloatValue initialTouchY;
    public final Ref.ObjectRef<WindowManager.LayoutParams> params;
    public final Ref.ObjectRef<View> view;
    public final WindowManager windowManager;

    public FloatingWindowDragListener(Ref.IntRef initialX, Ref.IntRef initialY, FloatValue initialTouchX, FloatValue initialTouchY,
            Ref.ObjectRef<WindowManager.LayoutParams> params, Ref.ObjectRef<View> view, WindowManager windowManager) {
        this.initialX = initialX;
        this.initialY = initialY;
        this.initialTouchX = initialTouchX;
        this.initialTouchY = initialTouchY;
        this.params = params;
        this.view = view;
        this.windowManager = windowManager;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.element = v;
                params.element = (WindowManager.LayoutParams) v.getLayoutParams();
                // The start position and the touch point are kept apart so each move is measured
                // from the start rather than added up. For example, start x 50 and a down at raw
                // 300, then a move to raw 340, give x 90.
                initialX.element = params.element.x;
                initialY.element = params.element.y;
                initialTouchX.value = event.getRawX();
                initialTouchY.value = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A move with no earlier down has no params to move, so it is left unconsumed.
                if (params.element == null) return false;
                params.element.x = initialX.element + (int) (event.getRawX() - initialTouchX.value);
                params.element.y = initialY.element + (int) (event.getRawY() - initialTouchY.value);
                windowManager.updateViewLayout(view.element, params.element);
                return true;
            default:
                return false;
        }
    }
}
