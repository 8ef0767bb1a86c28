/*
 * Runs a page's notification permission effect as a two-argument suspend block: invoke makes a
 * fresh copy through create and runs that copy's invokeSuspend at once. The copy keeps the same
 * kind, so the variant picked by the constructor holds through create, invoke and invokeSuspend.
 * Both variants pass the same scope, context, view model and two states to the same page helper,
 * and differ only in whether a status test guards that call.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.fenbenor.app.common.LogUtils;
import com.fenbenor.app.notification.NotificationPermissionStatus;
import com.fenbenor.app.ui.notification.NotificationViewModel;
import com.fenbenor.app.ui.pages.NotificationManagerPageKt;

/**
 * Coroutine body with two variants. Kind 0 always runs the permission check and connect; kind 1
 * runs it only while the permission status reads GRANTED.
 */
public final class NotificationPermissionEffect extends SuspendBlock implements BinaryFunction {
    /**
     * The first constructor sets 0 and the second sets 1; every switch treats any value other than
     * 0 like 1.
     */
    public final int kind;
    public final Context context;
    public final MutableState permissionState;
    public final MutableState state;
    public final LaunchScope scope;
    public final NotificationViewModel viewModel;

    /**
     * The scope comes first here and permissionState first in the other constructor, and this
     * argument order is the only way the two are told apart.
     */
    public NotificationPermissionEffect(LaunchScope launchScope, Context context, NotificationViewModel notificationViewModel, MutableState mutableState, MutableState mutableState2, SuspendContinuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.scope = launchScope;
        this.context = context;
        this.viewModel = notificationViewModel;
        this.permissionState = mutableState;
        this.state = mutableState2;
    }

    /**
     * Both constructors store the two MutableStates in the same fields, and only kind differs
     * between them.
     */
    public NotificationPermissionEffect(MutableState mutableState, LaunchScope launchScope, Context context, NotificationViewModel notificationViewModel, MutableState mutableState2, SuspendContinuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.permissionState = mutableState;
        this.scope = launchScope;
        this.context = context;
        this.viewModel = notificationViewModel;
        this.state = mutableState2;
    }

    @Override
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
        // The obj argument is ignored, so the copy reuses this instance's scope, context, view
        // model and states, and takes only the new continuation.
        switch (this.kind) {
            case 0:
                MutableState mutableState = this.permissionState;
                MutableState mutableState2 = this.state;
                return new NotificationPermissionEffect(this.scope, this.context, this.viewModel, mutableState, mutableState2, continuation);
            default:
                return new NotificationPermissionEffect(this.permissionState, this.scope, this.context, this.viewModel, this.state, continuation);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object created;
        // Both cases do the same work, and the casts throw ClassCastException if obj is not a
        // LaunchScope or obj2 is not a SuspendContinuation.
        switch (this.kind) {
            case 0:
                // The body runs synchronously right away, and its result is discarded in favour of
                // Unit.
                created = create((LaunchScope) obj, (SuspendContinuation) obj2);
                ((NotificationPermissionEffect) created).invokeSuspend(UnitResult.INSTANCE);
                return UnitResult.INSTANCE;
            default:
                created = create((LaunchScope) obj, (SuspendContinuation) obj2);
                ((NotificationPermissionEffect) created).invokeSuspend(UnitResult.INSTANCE);
                return UnitResult.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                // The resumed value is checked before any logging or helper call.
                RuntimeUtils.throwOnFailure(obj);
                LogUtils.INSTANCE.d("NotificationManagerPage", "\u9875\u9762\u521d\u59cb\u5316\uff0c\u5f00\u59cb\u667a\u80fd\u6743\u9650\u68c0\u67e5");
                // The helper is called without any status test, so kind 0 reaches it whatever
                // permissionState holds.
                NotificationManagerPageKt._access$NotificationManagerPage$smartPermissionCheckAndConnect(this.scope, this.context, this.viewModel, this.permissionState, this.state);
                return UnitResult.INSTANCE;
            default:
                RuntimeUtils.throwOnFailure(obj);
                // Only GRANTED triggers the refresh, and every other status does nothing.
                if (NotificationManagerPageKt._access$NotificationManagerPage$lambda$8(this.permissionState) == NotificationPermissionStatus.GRANTED) {
                    LogUtils.INSTANCE.d("NotificationManagerPage", "\u6743\u9650\u72b6\u6001\u53d8\u4e3a\u5df2\u6388\u6743\uff0c\u81ea\u52a8\u5237\u65b0\u901a\u77e5\u5217\u8868");
                    // The same helper and arguments as kind 0, so after the status test both
                    // variants do identical work.
                    NotificationManagerPageKt._access$NotificationManagerPage$smartPermissionCheckAndConnect(this.scope, this.context, this.viewModel, this.permissionState, this.state);
                }
                return UnitResult.INSTANCE;
        }
    }
}
