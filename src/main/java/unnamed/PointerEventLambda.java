package unnamed;

import android.view.MotionEvent;

import kotlin.jvm.functions.Function0;

/**
 * classId 0 dispatches the touch through the layout's super path; first and second must be the
 * layout and the event.
 */
public final class PointerEventLambda implements Function0 {
    public final int classId;
    public final Object first;
    public final Object second;

    public PointerEventLambda(int i, Object obj, Object obj2) {
        this.classId = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
            default:
                return TouchDispatchLayout.callSuperDispatchTouchEvent((TouchDispatchLayout) this.first, (MotionEvent) this.second);
        }
    }
}
