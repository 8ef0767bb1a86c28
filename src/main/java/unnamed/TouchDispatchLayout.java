/*
 * A dialog that adds a RoundedEditText as content with 25-unit side margins and routes every touch
 * through dispatchTouchWithFocus. That helper receives the context, the current focus, the event,
 * the flag true and a PointerEventLambda built from this dialog and the event, and its boolean
 * result is returned.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class TouchDispatchLayout extends WineDialog {
    /**
     * Created in the constructor but attached only in onCreate.
     */
    public final RoundedEditText contentView;

    public TouchDispatchLayout(ContextThemeWrapper contextThemeWrapper) {
        super(contextThemeWrapper);
        this.contentView = new RoundedEditText(contextThemeWrapper);
    }

    /**
     * A static bridge that lets code outside the class reach Dialog.dispatchTouchEvent, bypassing
     * this class's override.
     */
    public static final boolean callSuperDispatchTouchEvent(TouchDispatchLayout dialog, MotionEvent motionEvent) {
        return dialog.superDispatchTouchEvent(motionEvent);
    }

    private final boolean superDispatchTouchEvent(MotionEvent motionEvent) {
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override // android.app.Dialog
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        Context context = getContext();
        motionEvent.getClass();
        context.getClass();
        // getCurrentFocus may be null when no view has focus, and that value is passed through as
        // is.
        return CoroutineScopeFactory.dispatchTouchWithFocus(context, getCurrentFocus(), motionEvent, true, new PointerEventLambda(0, this, motionEvent));
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        RoundedEditText roundedEditText = this.contentView;
        ViewGroup.LayoutParams layoutParams = roundedEditText.getLayoutParams();
        // Requires the edit text to have layout params by onCreate: null throws
        // NullPointerException, and params that are not LinearLayout params throw
        // ClassCastException.
        layoutParams.getClass();
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) layoutParams;
        // The left and right margins are toPx(25.0f, 1) truncated to int, and the top and bottom
        // stay 0; they are set before addContentView attaches the view.
        layoutParams2.setMargins((int) DimensionUtils.toPx(25.0f, 1), 0, (int) DimensionUtils.toPx(25.0f, 1), 0);
        addContentView(roundedEditText);
    }
}
