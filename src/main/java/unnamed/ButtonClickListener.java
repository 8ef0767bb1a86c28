package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Click listener of a button added by WineDialog.addButton: hands the button to the caller's
 * action, or closes the dialog when the button was added without one.
 */
public final class ButtonClickListener implements View.OnClickListener {
    private final Function1 onClick;
    private final IosButton button;
    private final WineDialog dialog;

    public ButtonClickListener(Function1 onClick, IosButton button, WineDialog dialog) {
        this.onClick = onClick;
        this.button = button;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (onClick != null) {
            onClick.invoke(button);
        } else {
            dialog.dismiss();
        }
    }
}
