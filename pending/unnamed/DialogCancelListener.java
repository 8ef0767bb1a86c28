/*
 * Forwards a dialog cancel to the fragment's onCancel, passing the fragment's own mDialog rather
 * than the dialog argument, and does nothing while mDialog is null.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final androidx.fragment.app.f fragment;

    public DialogCancelListener(androidx.fragment.app.f fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        androidx.fragment.app.f dialogFragment = fragment;
        if (dialogFragment.mDialog != null) {
            dialogFragment.onCancel(dialogFragment.mDialog);
        }
    }
}
