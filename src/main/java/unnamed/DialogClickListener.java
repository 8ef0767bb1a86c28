package unnamed;

import android.view.View;

import kotlin.jvm.internal.Ref;

/**
 * Kind 1: "打开保存目录" on the wallpaper result dialog. Marks that the folder should open once the
 * dialog is gone, then closes it.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Ref.BooleanRef flag;
    public final WineDialog dialog;

    public DialogClickListener(int kind, Ref.BooleanRef flag, WineDialog dialog) {
        this.kind = kind;
        this.flag = flag;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        flag.element = true;
        dialog.dismiss();
    }
}
