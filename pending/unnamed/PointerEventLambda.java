package unnamed;

import android.view.MotionEvent;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.HitPathTracker;

/**
 * classId 0 dispatches the touch through the layout's super path. Every other id goes to
 * HitPathTracker, and first and second must match the casts of the chosen branch.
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
                return TouchDispatchLayout.callSuperDispatchTouchEvent((TouchDispatchLayout) this.first, (MotionEvent) this.second);
            default:
                return HitPathTracker.a((HitPathTracker) this.first, (Modifier.Node) this.second);
        }
    }
}
