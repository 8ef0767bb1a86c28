package unnamed;

import com.fenbenor.app.ui.dialogs.ActivationMethod;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActivationMethodAction implements Function0 {
    public final Function1 callback;
    public final WineDialog dialog;
    public final int kind;

    public ActivationMethodAction(Function1 callback, WineDialog dialog, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.dialog = dialog;
    }

    /**
     * The callback receives the chosen method before the dialog closes: kind 0 gives INDEPENDENT,
     * any other kind SHIZUKU. The result is always Unit.
     */
    @Override
    public Object invoke() {
        WineDialog dialog = this.dialog;
        Function1 callback = this.callback;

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

        return Unit.INSTANCE;
    }
}
