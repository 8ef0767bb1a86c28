/*
 * Binds a fixed int, arg, to one of nine two-argument helpers chosen by kind. invoke passes that
 * int together with its single argument, cast to FocusTargetNode or, for kinds 4 and 5, to
 * Integer.
 */
package unnamed;

import androidx.compose.material3.DatePickerKt;
import androidx.compose.ui.focus.FocusOwnerImpl;
import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.platform.AndroidComposeView;

public final class IndexedCallback implements ih0 {
    public final int arg;
    public final int kind;

    /**
     * The parameters run arg then kind, the reverse of the assignment order, so swapping the two
     * arguments silently picks another branch.
     */
    public IndexedCallback(int arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.arg;
        switch (this.kind) {
            case 0:
                return AndroidComposeView.c(i, (FocusTargetNode) obj);
            case 1:
                return AndroidComposeView.f(i, (FocusTargetNode) obj);
            case 2:
                return AndroidComposeView.o(i, (FocusTargetNode) obj);
            case 3:
                return AndroidComposeView.v(i, (FocusTargetNode) obj);
            case 4:
                return DatePickerKt.q(i, (Integer) obj);
            case 5:
                return DatePickerKt.u(i, (Integer) obj);
            case 6:
                return FocusOwnerImpl.e(i, (FocusTargetNode) obj);
            case 7:
                return FocusOwnerImpl.d(i, (FocusTargetNode) obj);
            default:
                // Kind 8 and any other unlisted value land here.
                return FocusTargetNode.d(i, (FocusTargetNode) obj);
        }
    }
}
