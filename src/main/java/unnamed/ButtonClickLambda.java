package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Merged button actions of the app's dialogs, chosen by kind. Kind 13 ("去开启权限") marks that the
 * permission should be requested and closes the dialog, whose dismiss listener does the rest.
 */
public final class ButtonClickLambda implements Function1<Object, Unit> {
    public final int kind;
    public final Ref.BooleanRef flag;
    public final WineDialog dialog;

    public ButtonClickLambda(int kind, Ref.BooleanRef flag, WineDialog dialog) {
        this.kind = kind;
        this.flag = flag;
        this.dialog = dialog;
    }

    @Override
    public Unit invoke(Object button) {
        flag.element = true;
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
