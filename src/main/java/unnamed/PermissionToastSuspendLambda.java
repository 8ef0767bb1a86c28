/*
 * Suspend lambda taking a CoroutineScope and a Continuation. It shows a permission error toast
 * through ToastUtils for the given Context with a fixed label string, then runs onActivated. The
 * label field picks one of three switch branches, and all three do the same work, so create,
 * invoke and invokeSuspend act alike for any label. The body never suspends: invoke builds a copy
 * with create and runs invokeSuspend to completion on the calling thread.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import com.fenbenor.app.utils.ToastUtils;

public final class PermissionToastSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Used only to choose a switch branch. It is final, and create copies it into each new
     * instance.
     */
    public final int label;
    public final Context $context;
    public final Function0 onActivated;

    public PermissionToastSuspendLambda(Context context, Function0 onActivated, Continuation continuation, int label) {
        super(2, continuation);
        this.label = label;
        this.$context = context;
        this.onActivated = onActivated;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.label) {
            case 0:
                return new PermissionToastSuspendLambda(this.$context, this.onActivated, continuation, 0);
            case 1:
                return new PermissionToastSuspendLambda(this.$context, this.onActivated, continuation, 1);
            default:
                return new PermissionToastSuspendLambda(this.$context, this.onActivated, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a CoroutineScope and obj2 a Continuation, or the casts throw
        // ClassCastException.
        switch (this.label) {
            case 0:
                // invoke runs a fresh copy with Unit.INSTANCE as input. The result of invokeSuspend is
                // ignored, and the caller always receives Unit.INSTANCE.
                PermissionToastSuspendLambda permissionToastSuspendLambda = (PermissionToastSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                permissionToastSuspendLambda.invokeSuspend(unit);
                return unit;
            case 1:
                PermissionToastSuspendLambda permissionToastSuspendLambda2 = (PermissionToastSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                permissionToastSuspendLambda2.invokeSuspend(unit2);
                return unit2;
            default:
                PermissionToastSuspendLambda permissionToastSuspendLambda3 = (PermissionToastSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                permissionToastSuspendLambda3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.label) {
            case 0:
                // throwOnFailure rethrows the exception held by a failed Result before any toast
                // is shown. The toast comes before onActivated, so if showing it throws,
                // onActivated is not run.
                ResultKt.throwOnFailure(obj);
                ToastUtils.INSTANCE.showPermissionError(this.$context, "激活方式");
                this.onActivated.invoke();
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                ToastUtils.INSTANCE.showPermissionError(this.$context, "激活方式");
                this.onActivated.invoke();
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                ToastUtils.INSTANCE.showPermissionError(this.$context, "激活方式");
                this.onActivated.invoke();
                return Unit.INSTANCE;
        }
    }
}
