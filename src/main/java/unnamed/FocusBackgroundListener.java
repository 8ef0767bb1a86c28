package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Gives a RoundedEditText the focused background while it holds the focus, and the plain one after.
 */
public final class FocusBackgroundListener implements View.OnFocusChangeListener {
    private final RoundedEditText editText;

    public FocusBackgroundListener(Context context, RoundedEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        editText.setBackgroundStyle(hasFocus ? BackgroundStyle.FOCUSED : BackgroundStyle.NORMAL);
    }
}
