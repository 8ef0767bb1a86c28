package unnamed;

import com.fenbenor.app.ui.dialogs.ActivationMethod;

public final class ActivationMethodAction implements hh0 {
    public final ih0 callback;
    public final WineDialog dialog;
    public final int kind;

    public ActivationMethodAction(ih0 callback, WineDialog dialog, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.dialog = dialog;
    }

    /**
     * The callback receives the chosen method before the dialog closes: kind 0 gives INDEPENDENT,
     * any other kind SHIZUKU. The result is always qz1.a.
     */
    @Override
    public Object invoke() {
        WineDialog dialog = this.dialog;
        ih0 callback = this.callback;

        switch (kind) {
            case 0: {
                callback.invoke(ActivationMethod.INDEPENDENT);
                dialog.dismiss();
                break;
            }
            default: {
                callback.invoke(ActivationMethod.SHIZUKU);
                dialog.dismiss();
                break;
            }
        }

        return qz1.a;
    }
}
