package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Click listener that runs a Function0 (kind 1, the one the dialogs use).
 */
public final class Function0ClickListener implements View.OnClickListener {
    private final Function0 action;

    public Function0ClickListener(int kind, Function0 action) {
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        action.invoke();
    }
}
