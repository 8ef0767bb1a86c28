/*
 * Coroutine body whose work is selected by classId. create copies the captured context and states
 * into a fresh instance bound to the new continuation. invoke builds that instance and runs
 * invokeSuspend once, and invokeSuspend performs the chosen action and finishes without
 * suspending. Ids 0 and 1 show a dialog from the context with a callback bound to state, id 7 sets
 * one of two flags, and any other id only checks the resumed value.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import androidx.compose.runtime.MutableState;

import com.fenbenor.app.ui.ActivateSceneDialogKt;
import com.fenbenor.app.ui.AnimMicroOpsDialogKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * One coroutine class serves the dialog actions chosen by classId: 0 and 1 open the Advanced tab's
 * animation speed and Scene dialogs, 7 is CurrentWallpaperDialog's entry check.
 */
public final class DialogActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int classId;
    public final Context context;
    public final MutableState state;
    public final MutableState requestState;
    /**
     * requestState and grantedState are set only by the three-state constructor, so id 7 must be
     * built through it; the other constructors leave them null.
     */
    public final MutableState grantedState;

    public DialogActionCoroutine(Context context, MutableState mutableState, Continuation continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.context = context;
        this.state = mutableState;
        this.requestState = null;
        this.grantedState = null;
    }

    /**
     * Same fields as the constructor above, with the parameters taken in the opposite order.
     */
    public DialogActionCoroutine(MutableState mutableState, Context context, Continuation continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.state = mutableState;
        this.context = context;
        this.requestState = null;
        this.grantedState = null;
    }

    /**
     * Id 7, CurrentWallpaperDialog's entry check: state holds the kept result message.
     */
    public DialogActionCoroutine(MutableState messageState, MutableState requestState, MutableState grantedState, Continuation continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.state = messageState;
        this.context = null;
        this.requestState = requestState;
        this.grantedState = grantedState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.classId;
        Context context = this.context;
        MutableState mutableState = this.state;
        switch (i) {
            case 0:
                return new DialogActionCoroutine(context, mutableState, continuation, 0);
            case 1:
                return new DialogActionCoroutine(context, mutableState, continuation, 1);
            case 7:
                return new DialogActionCoroutine(mutableState, this.requestState, this.grantedState, continuation, 7);
            // Every id other than 0, 1 and 7 is recreated as id 6, which does nothing but check
            // the resumed value.
            default:
                return new DialogActionCoroutine(context, mutableState, continuation, 6);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // No case uses the scope argument, and the result of invokeSuspend is dropped in favour of
        // Unit.
        switch (this.classId) {
            default:
                ((DialogActionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutableState mutableState = this.state;
        Context context = this.context;
        switch (this.classId) {
            case 0:
                // throwOnFailure rethrows if the resumed value carries a failure, before any
                // dialog is shown.
                ResultKt.throwOnFailure(obj);
                AnimMicroOpsDialogKt.showAnimMicroOpsWineDialog(context, new BooleanStateCallback(mutableState, 9));
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                ActivateSceneDialogKt.showActivateSceneDialog(context, new BooleanStateCallback(mutableState, 10));
                // The state is set to false right after the show call returns, not from the
                // dialog's callback.
                mutableState.setValue(false);
                return Unit.INSTANCE;
            case 7:
                ResultKt.throwOnFailure(obj);
                // Case 7, CurrentWallpaperDialog on entry: nothing to do once a result is kept
                // (after recreation). Otherwise access is granted at once below API 30 or with
                // all-files access, and the permission dialog is shown when it is missing.
                if (mutableState.getValue() == null) {
                    // Environment.isExternalStorageManager exists only from API 30, and the
                    // short-circuit on SDK_INT keeps it from running below that.
                    if (Build.VERSION.SDK_INT < 30 || Environment.isExternalStorageManager()) {
                        this.grantedState.setValue(Boolean.TRUE);
                    } else {
                        this.requestState.setValue(Boolean.TRUE);
                    }
                }
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
        }
    }
}
