/*
 * A Function1 that ignores its argument, runs the stored action, then dismisses the WineDialog and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DismissActionLambda implements Function1 {
    public final int kind;
    public final Function0 action;
    public final WineDialog dialog;

    public DismissActionLambda(Function0 function0, WineDialog wineDialog, int i) {
        this.kind = i;
        this.action = function0;
        this.dialog = wineDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        Function0 function0 = this.action;
        WineDialog wineDialog = this.dialog;
        // All branches do the same thing. For kinds 0 to 4 and any other value, the action runs
        // before dismiss, so kind changes nothing in behavior.
        switch (this.kind) {
            case 0:
                function0.invoke();
                wineDialog.dismiss();
                return Unit.INSTANCE;
            case 1:
                function0.invoke();
                wineDialog.dismiss();
                return Unit.INSTANCE;
            case 2:
                function0.invoke();
                wineDialog.dismiss();
                return Unit.INSTANCE;
            case 3:
                function0.invoke();
                wineDialog.dismiss();
                return Unit.INSTANCE;
            case 4:
                function0.invoke();
                wineDialog.dismiss();
                return Unit.INSTANCE;
            default:
                function0.invoke();
                wineDialog.dismiss();
                return Unit.INSTANCE;
        }
    }
}
