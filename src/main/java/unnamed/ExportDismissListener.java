package unnamed;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/**
 * Dismiss listener of the wallpaper result dialog: ends the flow, then opens the save folder when
 * "打开保存目录" closed the dialog.
 */
public final class ExportDismissListener implements DialogInterface.OnDismissListener {
    public final Function0 onDismiss;
    public final Ref.BooleanRef flag;
    public final Function0 afterDismiss;

    public ExportDismissListener(Function0 onDismiss, Ref.BooleanRef flag, Function0 afterDismiss) {
        this.onDismiss = onDismiss;
        this.flag = flag;
        this.afterDismiss = afterDismiss;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        onDismiss.invoke();
        if (flag.element) {
            afterDismiss.invoke();
        }
    }
}
