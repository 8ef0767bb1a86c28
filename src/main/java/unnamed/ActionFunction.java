/*
 * Wraps a deferred UI action as a Kotlin Function0, where flag picks between the stored fallback
 * Function0 and an alternative path. In mode 0 the alternative opens the notification icon count
 * dialog and stores the chosen count in a MutableIntState. In mode 1 it launches a
 * ShizukuActionSuspendLambda coroutine in the stored scope. first, second and third are untyped
 * and cast inside invoke according to mode.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;

import com.fenbenor.app.ui.NotificationIconCountDialogKt;

public final class ActionFunction implements Function0<Unit> {
    public final boolean flag;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int mode;

    public ActionFunction(boolean flag, CoroutineScope third, Function0 second, Context first) {
        // This constructor always sets mode 1, placing Context, fallback and scope where the casts
        // in case 1 expect them.
        mode = 1;
        this.flag = flag;
        this.third = third;
        this.second = second;
        this.first = first;
    }

    /**
     * The caller chooses the mode. Mode 0 needs a Context, a Function0 and a MutableIntState. Wrong
     * types throw ClassCastException when invoked.
     */
    public ActionFunction(boolean flag, Object first, Object second, State third, int mode) {
        this.mode = mode;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Both modes return Unit.INSTANCE.
     */
    @Override
    public Unit invoke() {
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        boolean flag = this.flag;
        // A mode other than 0 or 1 matches no case, so nothing runs.
        switch (mode) {
            case 0: {
                Context context = (Context)first;
                Function0 originalAction = (Function0)second;
                MutableIntState subscription = (MutableIntState)third;

                if (flag) {
                    // The lambda casts the count to Integer, so any other value throws
                    // ClassCastException when it is called.
                    Function1 action = count -> { subscription.setIntValue((Integer) count); return Unit.INSTANCE; };
                    NotificationIconCountDialogKt.showNotificationIconCountDialog(context, action);
                } else
                    originalAction.invoke();
                break;
            }
            case 1: {
                CoroutineScope scope = (CoroutineScope)third;
                Function0 originalAction = (Function0)second;
                Context context = (Context)first;

                if (flag)
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShizukuActionSuspendLambda(2, null, context));
                else originalAction.invoke();
                break;
            }
        }

        return unit;
    }
}
