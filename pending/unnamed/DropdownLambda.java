/*
 * One Function1 class serves two call sites, and each constructor fixes kind. Kind 0 reacts to a
 * Boolean toggle by showing an error toast, running the stored action, or launching
 * AppNetworkBlockToggleCoroutine. Kind 1 passes its captured strings, flag, action and keyboard
 * controller to ExposedDropdownMenuKt.e together with a SemanticsPropertyReceiver. The generic
 * first to fifth fields hold different types for each kind and are cast back in invoke, so a
 * constructor and its branch must agree on those positions.
 */
package unnamed;

import android.content.Context;

import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.fenbenor.app.utils.ToastUtils;

import java.util.Set;

public final class DropdownLambda implements Function1 {
    public final int kind;
    public final Object first;
    public final boolean flag;
    public final Function0 action;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public DropdownLambda(Context context, boolean bl, Function0 function0, CoroutineScope scope, MutableState selectedApps, MutableState firstState, MutableState secondState) {
        this.kind = 0;
        this.first = context;
        this.flag = bl;
        this.action = function0;
        this.second = scope;
        this.third = selectedApps;
        this.fourth = firstState;
        this.fifth = secondState;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0: {
                Context context = (Context) this.first;
                CoroutineScope scope = (CoroutineScope) this.second;
                MutableState selectedApps = (MutableState) this.third;
                MutableState firstState = (MutableState) this.fourth;
                MutableState secondState = (MutableState) this.fifth;
                boolean bl = (Boolean) object;
                // Turning on while the selected set is empty shows the error toast and neither
                // runs the action nor launches the coroutine. Turning off always passes this
                // check.
                if (bl && ((Set) selectedApps.getValue()).isEmpty()) {
                    ToastUtils.INSTANCE.showError(context, "\u8bf7\u5148\u9009\u62e9\u8981\u7981\u6b62\u8054\u7f51\u7684\u8f6f\u4ef6");
                } else if (!this.flag) {
                    this.action.invoke();
                } else {
                    BuildersKt.launch(scope, null, null, new AppNetworkBlockToggleCoroutine(bl, context, firstState, secondState, selectedApps, null, 1), 3);
                }
                return Unit.INSTANCE;
            }
            default:
                // Kind 1 returns whatever ExposedDropdownMenuKt.e returns for the incoming
                // receiver, so invoke's Unit result holds only for kind 0.
                return ExposedDropdownMenuKt.e((String) this.first, this.flag, (String) this.second, (String) this.third, (String) this.fourth, this.action, (SoftwareKeyboardController) this.fifth, (SemanticsPropertyReceiver) object);
        }
    }

    public DropdownLambda(String text, boolean bl, String label, String placeholder, String supportingText, Function0 function0, SoftwareKeyboardController keyboardController) {
        this.kind = 1;
        this.first = text;
        this.flag = bl;
        this.second = label;
        this.third = placeholder;
        this.fourth = supportingText;
        this.action = function0;
        this.fifth = keyboardController;
    }
}
