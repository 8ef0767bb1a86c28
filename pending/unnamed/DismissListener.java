/*
 * Runs follow-up work when a dialog is dismissed, in one of two forms chosen by which constructor
 * built it. Kind 0 runs action and then, only if the pd1's c is true, the second hh0. Kind 1 first
 * removes the pending countdown callback held in the td1's c from the Handler, so it cannot run
 * after dismissal, and then runs action.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import com.fenbenor.app.ui.dialog.WineDialogFactory$createCountdownDialog$2$4;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final hh0 action;
    public final Object primary;
    public final Object secondary;
    public final int kind;

    public DismissListener(hh0 action, pd1 primary, hh0 secondary) {
        this.action = action;
        this.primary = primary;
        this.secondary = secondary;
        kind = 0;
    }
    /**
     * The argument order differs from the kind 0 constructor: secondary comes first and the
     * Handler last.
     */
    public DismissListener(td1 secondary, hh0 action, Handler primary) {
        this.secondary = secondary;
        this.action = action;
        this.primary = primary;
        kind = 1;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Object primary = this.primary;
        hh0 action = this.action;
        Object secondary = this.secondary;
        switch (kind) {
            case 0:
                pd1 _state = (pd1)primary;
                hh0 onDismiss = (hh0)secondary;
                action.invoke();
                if (_state.c) onDismiss.invoke();
                break;
            default:
                td1 provider = (td1)secondary;
                Handler handler = (Handler)primary;
                WineDialogFactory$createCountdownDialog$2$4 cooldownJob = (WineDialogFactory$createCountdownDialog$2$4)provider.c;
                if (cooldownJob != null)
                    handler.removeCallbacks(cooldownJob);
                action.invoke();
                break;
        }
    }
}
