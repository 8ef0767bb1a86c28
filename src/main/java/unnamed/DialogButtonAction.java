package unnamed;

import android.view.View;

/**
 * Click listener of a dialog's cancel button; kind 3 just closes the dialog.
 */
public final class DialogButtonAction implements View.OnClickListener {
    public final WineDialog dialog;
    public final int kind;

    public DialogButtonAction(WineDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
