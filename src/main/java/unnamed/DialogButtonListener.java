package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Button action that closes its dialog ("完成" is kind 4, "知道了" kind 5).
 */
public final class DialogButtonListener implements Function1<Object, Unit> {
    public final WineDialog dialog;
    public final int kind;

    public DialogButtonListener(WineDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object button) {
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
