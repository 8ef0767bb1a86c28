/*
 * Single-argument callbacks for several app screens and drawing helpers, chosen by an opcode fixed
 * at construction. Six Object slots carry captured context, state holders and scopes, and each
 * branch casts the slots it needs and reads the argument as an AppInfo, a Boolean, a DrawScope or
 * a DisposableEffectScope. Opcodes 0 and 1 update MutableState values and may hand a new coroutine
 * object to e30.V. Opcodes 2 and 3 forward to border and cache drawing code. The default branch
 * adds a lifecycle observer and returns an object built from the owner and that observer.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.compose.foundation.border.BorderLogic;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.geometry.RoundRect;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import com.fenbenor.app.ui.AppInfo;
import com.fenbenor.app.ui.notification.NotificationViewModel;
import com.fenbenor.app.ui.pages.NotificationManagerPageKt$NotificationManagerPage$lambda$19$0$$inlined$onDispose$1;

import java.io.Serializable;

public final class ContextActionLambda implements ih0 {
    /**
     * Builds the opcode 0 callback; the slot order here must match the casts in that branch of
     * invoke.
     */
    public ContextActionLambda(Context context, ix0 permissionRequester, MutableState mutableState, f00 coroutineScope, MutableState mutableState2, MutableState mutableState3) {
        this.$opcode = 0;
        this.$first = context;
        this.$second = permissionRequester;
        this.$third = mutableState;
        this.$fourth = coroutineScope;
        this.$fifth = mutableState2;
        this.$sixth = mutableState3;
    }

    /**
     * Branches 0 and 1 return unit on every path; the other branches return what their callee
     * returns.
     */
    @Override
    public final Object invoke(Object obj) {
        qz1 unit = qz1.a;
        switch (this.$opcode) {
            case 0:
                Context context = (Context) this.$first;
                ix0 permissionRequester = (ix0) this.$second;
                MutableState mutableState = (MutableState) this.$third;
                f00 coroutineScope = (f00) this.$fourth;
                MutableState mutableState2 = (MutableState) this.$fifth;
                MutableState mutableState3 = (MutableState) this.$sixth;
                AppInfo appInfo = (AppInfo) obj;
                // getClass throws NullPointerException for a null AppInfo before its package name
                // is read.
                appInfo.getClass();
                String packageName = appInfo.getPackageName();
                // The WRITE_EXTERNAL_STORAGE check runs only on API level 28 or lower; newer
                // devices go straight to the export guard below.
                if (Build.VERSION.SDK_INT <= 28) {
                    if (jy1.p(context, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                        // When jy1.p returns nonzero, the package name is stored in the first
                        // state holder and the permission string goes to permissionRequester.a,
                        // and this call returns without creating an ApkExportCoroutine.
                        mutableState.setValue(packageName);
                        permissionRequester.a("android.permission.WRITE_EXTERNAL_STORAGE");
                        return unit;
                    }
                }
                // The Boolean in the fifth slot acts as a guard: while it reads true, no new
                // ApkExportCoroutine is created, so calls in that state start nothing.
                if (!((Boolean) mutableState2.getValue()).booleanValue()) {
                    e30.V(coroutineScope, null, null, new ApkExportCoroutine(context, packageName, mutableState2, mutableState3, null), 3);
                }
                return unit;
            case 1:
                // The incoming Boolean is written to the first state holder before any check, so
                // the stored value follows every call, true or false.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                MutableState mutableState4 = (MutableState) this.$first;
                mutableState4.setValue(Boolean.valueOf(booleanValue));
                // A PageLoadCoroutine is created only when the new value is true and the second
                // and sixth state holders both read false. For example, true with false and false
                // creates one, while true with true and false does not.
                if (booleanValue) {
                    MutableState mutableState5 = (MutableState) this.$second;
                    if (!((Boolean) mutableState5.getValue()).booleanValue()) {
                        MutableState mutableState6 = (MutableState) this.$sixth;
                        if (!((Boolean) mutableState6.getValue()).booleanValue()) {
                            Context context2 = (Context) this.$third;
                            f00 coroutineScope2 = (f00) this.$fourth;
                            MutableState mutableState7 = (MutableState) this.$fifth;
                            // The opcode 1 constructor fills slots out of order, so $sixth holds
                            // that constructor's fifth parameter and $fifth its sixth.
                            e30.V(coroutineScope2, null, null, new PageLoadCoroutine(mutableState6, mutableState7, context2, mutableState5, null), 3);
                            return unit;
                        }
                    }
                }
                return unit;
            case 2:
                // Forwards all six slots plus the DrawScope argument to BorderLogic.a; opcodes 2
                // and 3 can only come from the general constructor.
                return BorderLogic.a((BorderLogic) this.$first, (RoundRect) this.$second, (qd1) this.$third, (td1) this.$fourth, (Path) this.$fifth, (Brush) this.$sixth, (DrawScope) obj);
            case 3:
                return CacheDrawScope.b((ih0) this.$first, (ContentDrawScope) this.$second, (Density) this.$third, (LayoutDirection) this.$fourth, (Density) this.$fifth, (LayoutDirection) this.$sixth, (DrawScope) obj);
            default:
                ((DisposableEffectScope) obj).getClass();
                // Reached for opcode 4 and any unmatched value. The observer is built from the
                // scope, the context, the view model and the first and sixth state holders.
                NotificationLifecycleObserver notificationLifecycleObserver = new NotificationLifecycleObserver((f00) this.$fourth, (Context) this.$third, (NotificationViewModel) this.$fifth, (MutableState) this.$first, (MutableState) this.$sixth);
                ks0 lifecycleOwner = (ks0) this.$second;
                // The observer is added to the owner's lifecycle through a, and the same owner and
                // observer are handed to the returned object, which is this branch's result.
                lifecycleOwner.getLifecycle().a(notificationLifecycleObserver);
                return new NotificationManagerPageKt$NotificationManagerPage$lambda$19$0$$inlined$onDispose$1(lifecycleOwner, notificationLifecycleObserver);
        }
    }

    // Selects which action invoke() performs.
    public final int $opcode;
    public final Object $first;
    public final Object $second;
    public final Object $third;
    public final Object $fourth;
    public final Object $fifth;
    public final Object $sixth;

    /**
     * The opcode comes last, and the fourth slot is typed Serializable rather than Object.
     */
    public ContextActionLambda(Object obj, Object obj2, Object obj3, Serializable serializable, Object obj4, Object obj5, int i) {
        this.$opcode = i;
        this.$first = obj;
        this.$second = obj2;
        this.$third = obj3;
        this.$fourth = serializable;
        this.$fifth = obj4;
        this.$sixth = obj5;
    }

    /**
     * Builds the opcode 1 callback; its four MutableState parameters go to the first, second,
     * sixth and fifth slots in that order.
     */
    public ContextActionLambda(f00 coroutineScope, Context context, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.$opcode = 1;
        this.$first = mutableState;
        this.$second = mutableState2;
        this.$third = context;
        this.$fourth = coroutineScope;
        this.$fifth = mutableState4;
        this.$sixth = mutableState3;
    }

    /**
     * Builds the opcode 4 callback; the lifecycle owner goes to the second slot and the two state
     * holders to the first and sixth.
     */
    public ContextActionLambda(ks0 lifecycleOwner, f00 coroutineScope, Context context, NotificationViewModel notificationViewModel, MutableState mutableState, MutableState mutableState2) {
        this.$opcode = 4;
        this.$second = lifecycleOwner;
        this.$fourth = coroutineScope;
        this.$third = context;
        this.$fifth = notificationViewModel;
        this.$first = mutableState;
        this.$sixth = mutableState2;
    }
}
