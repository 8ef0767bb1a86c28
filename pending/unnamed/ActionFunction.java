package unnamed;

import android.content.Context;

import androidx.compose.material3.ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.TextStyle;

import com.fenbenor.app.ui.NotificationIconCountDialogKt;

public final class ActionFunction implements hh0 {
    public final boolean flag;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int mode;

    /**
     * This constructor always selects mode 2: first is the text state, second the item text, third
     * the selection callback.
     */
    public ActionFunction(MutableState first, String second, ih0 third, boolean flag) {
        mode = 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
    }

    /**
     * This constructor always selects mode 1: first is a Context, second the fallback action,
     * third the scope.
     */
    public ActionFunction(boolean flag, f00 third, hh0 second, Context first) {
        mode = 1;
        this.flag = flag;
        this.third = third;
        this.second = second;
        this.first = first;
    }

    /**
     * The caller chooses the mode. Mode 0 needs a Context, an hh0 and a MutableIntState, while
     * other modes above 2 need two TextStyles and a State. Wrong types throw ClassCastException
     * when invoked.
     */
    public ActionFunction(boolean flag, Object first, Object second, State third, int mode) {
        this.mode = mode;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Modes 0 and 1 return qz1.a, while modes 2 and above return their delegate's result.
     */
    @Override
    public Object invoke() {
        Object unit = qz1.a;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        boolean flag = this.flag;
        switch (mode) {
            case 0: {
                Context context = (Context)first;
                hh0 originalAction = (hh0)second;
                MutableIntState subscription = (MutableIntState)third;

                // When flag is set, the count dialog is shown instead of the original action.
                if (flag) {
                    y6 action = new y6(subscription, 0);
                    NotificationIconCountDialogKt.showNotificationIconCountDialog(context, action);
                } else
                    originalAction.invoke();
                break;
            }
            case 1: {
                f00 scope = (f00)third;
                hh0 originalAction = (hh0)second;
                Context context = (Context)first;

                // When flag is set, the Shizuku lambda is launched in scope instead of running the
                // original action.
                if (flag)
                    e30.V(scope,null, null,
                            new ShizukuActionSuspendLambda(2, null, context),
                            3);
                else originalAction.invoke();
                break;
            }
            case 2: {
                MutableState text = (MutableState)first;
                String itemText = (String)second;
                ih0 onItemSelected = (ih0)third;
                boolean clickable = flag;

                unit = ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1.i(text,
                        itemText, onItemSelected, clickable);
                break;
            }
            default: {
                TextStyle contentColor = (TextStyle)first;
                TextStyle textVisibleEasterEgg = (TextStyle)second;
                State clickCount = (State)third;
                boolean squareViewSelected = flag;

                unit = NavigationItemKt.p(squareViewSelected, contentColor,
                        textVisibleEasterEgg, clickCount);
                break;
            }
        }

        return unit;
    }
}
