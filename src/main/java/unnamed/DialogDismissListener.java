/*
 * Handles one dialog's close through refs shared with the code that shows it: a one-shot guard, a
 * slot check, then a choice between two callbacks.
 */
package unnamed;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/**
 * Dismiss listener of the all-files-access dialog. Runs once: frees the shared dialog slot, then
 * requests the permission when "去开启权限" closed the dialog, or cancels the flow otherwise.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final Ref.ObjectRef dialogHolder;
    public final Ref.BooleanRef dismissedState;
    public final Ref.BooleanRef launchState;
    public final Function0 permissionRequest;
    public final Function0 dismissAction;

    public DialogDismissListener(Ref.ObjectRef dialogHolder, Ref.BooleanRef dismissedState, Ref.BooleanRef launchState,
            Function0 permissionRequest, Function0 dismissAction) {
        this.dialogHolder = dialogHolder;
        this.dismissedState = dismissedState;
        this.launchState = launchState;
        this.permissionRequest = permissionRequest;
        this.dismissAction = dismissAction;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (dismissedState.element) {
            return;
        }
        // Set before any callback runs, so a repeated dismiss returns early and neither callback
        // fires twice.
        dismissedState.element = true;
        // Compares by identity and clears the slot only if it still holds this dialog, so a newer
        // dialog stored there stays.
        if (AllFilesAccessDialogSlot.activeDialog == dialogHolder.element) {
            AllFilesAccessDialogSlot.activeDialog = null;
        }
        // Only one of the two callbacks runs.
        if (launchState.element) {
            permissionRequest.invoke();
        } else {
            dismissAction.invoke();
        }
    }
}
