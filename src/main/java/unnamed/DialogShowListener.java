package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

/**
 * Once an input dialog shows, its field takes the focus and the keyboard opens for it.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    private final TouchDispatchLayout dialog;

    public DialogShowListener(TouchDispatchLayout dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        RoundedEditText field = dialog.contentView;
        field.requestFocus();
        ((InputMethodManager) field.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
    }
}
