package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import kotlin.jvm.functions.Function0;

/**
 * Touch handling of the dialog kit's input dialogs.
 */
public final class CoroutineScopeFactory {
    private CoroutineScopeFactory() {
    }

    /**
     * A press outside the focused input field hides the keyboard, and with clearFocus also drops the
     * field's focus; the touch then goes on through dispatch either way.
     */
    public static boolean dispatchTouchWithFocus(Context context, View focus, MotionEvent event, boolean clearFocus, Function0<Boolean> dispatch) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && focus instanceof EditText) {
            Rect bounds = new Rect();
            focus.getGlobalVisibleRect(bounds);
            if (!bounds.contains((int) event.getRawX(), (int) event.getRawY())) {
                ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
                if (clearFocus) {
                    focus.clearFocus();
                }
            }
        }
        return dispatch.invoke();
    }
}
