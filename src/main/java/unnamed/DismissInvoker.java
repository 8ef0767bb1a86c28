/*
 * Dialog dismissal listener that calls a stored no-argument callback on every dismiss; kind is
 * stored but never changes the behavior.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import android.content.DialogInterface;

public final class DismissInvoker implements DialogInterface.OnDismissListener {

    public final int kind;
    public final Function0 callback;

    public DismissInvoker(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Every kind runs the same callback.
        this.callback.invoke();
    }
}
