/*
 * Coroutine step run after a status bar icon visibility change, with visible acting as the success
 * flag. On success it logs the icon's new state; on failure it logs an error, then restores the
 * opposite of showIcon both in the shared MutableState map and in saved storage. invoke builds a
 * fresh copy through create and runs its body at once, without suspending.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.fenbenor.app.common.LogUtils;
import com.fenbenor.app.ui.StatusBarIconConfig;
import com.fenbenor.app.ui.StatusBarIconsDialogKt;

import java.util.Map;

public final class StatusBarIconVisibilityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final boolean visible;

    public final boolean showIcon;

    public final StatusBarIconConfig iconConfig;

    public final Map<String, MutableState<Boolean>> iconStates;

    public final Context context;

    public StatusBarIconVisibilityCoroutine(boolean visible, boolean showIcon, StatusBarIconConfig iconConfig, Map<String, MutableState<Boolean>> iconStates, Context context, Continuation continuation) {
        super(2, continuation);
        this.visible = visible;
        this.showIcon = showIcon;
        this.iconConfig = iconConfig;
        this.iconStates = iconStates;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured values into a new instance bound to the given continuation; the
        // scope argument is ignored.
        return new StatusBarIconVisibilityCoroutine(visible, showIcon, iconConfig, iconStates, context, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ((StatusBarIconVisibilityCoroutine) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failed Result.
        ResultKt.throwOnFailure(obj);
        if (visible) {
            LogUtils.INSTANCE.i("StatusBarIconsDialog", this.iconConfig.getDisplayName() + " icon set to " + (showIcon ? "显示" : "隐藏"));
        } else {
            LogUtils.INSTANCE.e("StatusBarIconsDialog", "Error setting " + this.iconConfig.getDisplayName());

            // Revert state on error
            MutableState<Boolean> booleanState = iconStates.get(iconConfig.getKey());
            // Example: showIcon true with visible false sets the state to false, undoing the
            // requested show.
            booleanState.setValue(!showIcon);
            // Persists the same reverted value so the stored setting matches what the dialog now
            // displays.
            StatusBarIconsDialogKt.saveStatusBarIconState(context, iconConfig.getKey(), !showIcon);
        }
        return Unit.INSTANCE;
    }
}
