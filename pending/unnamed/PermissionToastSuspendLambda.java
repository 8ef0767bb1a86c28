package unnamed;

import android.content.Context;

import com.fenbenor.app.utils.ToastUtils;

/**
 * Two-argument suspend lambda. All three labels behave the same way: show a permission error
 * toast, then run onActivated.
 */
public final class PermissionToastSuspendLambda extends pr1 implements mh0 {
    public final int label;
    public final Context $context;
    public final hh0 onActivated;

    public PermissionToastSuspendLambda(Context context, hh0 onActivated, yy continuation, int label) {
        super(2, continuation);
        this.label = label;
        this.$context = context;
        this.onActivated = onActivated;
    }

    @Override
    public final yy create(Object obj, yy continuation) {
        // Every call builds a fresh instance carrying the same label, context and callback, so
        // each run has its own state.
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
        switch (this.label) {
            case 0:
                // invoke runs a fresh copy with qz1.a as input. The result of invokeSuspend is
                // ignored, and the caller always receives qz1.a.
                PermissionToastSuspendLambda permissionToastSuspendLambda = (PermissionToastSuspendLambda) create((f00) obj, (yy) obj2);
                qz1 unit = qz1.a;
                permissionToastSuspendLambda.invokeSuspend(unit);
                return unit;
            case 1:
                PermissionToastSuspendLambda permissionToastSuspendLambda2 = (PermissionToastSuspendLambda) create((f00) obj, (yy) obj2);
                qz1 unit2 = qz1.a;
                permissionToastSuspendLambda2.invokeSuspend(unit2);
                return unit2;
            default:
                PermissionToastSuspendLambda permissionToastSuspendLambda3 = (PermissionToastSuspendLambda) create((f00) obj, (yy) obj2);
                qz1 unit3 = qz1.a;
                permissionToastSuspendLambda3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.label) {
            case 0:
                ho0.P(obj);
                // The toast is shown before onActivated runs. The second argument is a fixed
                // string passed as is.
                ToastUtils.INSTANCE.showPermissionError(this.$context, "激活方式");
                this.onActivated.invoke();
                return qz1.a;
            case 1:
                ho0.P(obj);
                ToastUtils.INSTANCE.showPermissionError(this.$context, "激活方式");
                this.onActivated.invoke();
                return qz1.a;
            default:
                ho0.P(obj);
                ToastUtils.INSTANCE.showPermissionError(this.$context, "激活方式");
                this.onActivated.invoke();
                return qz1.a;
        }
    }
}
