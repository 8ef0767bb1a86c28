/*
 * Coroutine body that applies one boolean setting through the ShizukuUtils singleton and returns
 * the outcome. Kind 0 hands enabled to setSystemUpdateSuspended and returns its result. Any other
 * kind checks isActivationReady, then runs a connectivity shell command with enabled appended, and
 * returns whether any output came back. invoke creates a fresh instance for the continuation and
 * runs invokeSuspend once with Unit.
 */
package unnamed;

import com.fenbenor.app.ShizukuUtils;
import com.fenbenor.app.common.LogUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShizukuSettingsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final boolean enabled;

    public ShizukuSettingsCoroutine(int i, Continuation continuation, boolean z) {
        super(2, continuation);
        this.kind = i;
        this.enabled = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new ShizukuSettingsCoroutine(0, continuation, this.enabled);
            default:
                return new ShizukuSettingsCoroutine(1, continuation, this.enabled);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                return ((ShizukuSettingsCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
            default:
                return ((ShizukuSettingsCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        boolean enabled = this.enabled;
        switch (i) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // The result of setSystemUpdateSuspended is returned as is, so this kind's result
                // type follows that method.
                return ShizukuUtils.INSTANCE.setSystemUpdateSuspended(enabled);
            default:
                ResultKt.throwOnFailure(obj);
                ShizukuUtils utils = ShizukuUtils.INSTANCE;
                Boolean result;
                // When no activation method is ready, the command is never run, and the result is
                // FALSE after a warning log.
                if (!utils.isActivationReady()) {
                    LogUtils.INSTANCE.w("ShizukuUtils", "No activation method ready");
                    result = Boolean.FALSE;
                } else {
                    boolean success = false;
                    try {
                        // enabled is appended as text, so the command ends in "true" or "false".
                        String output = utils.runCommand("cmd connectivity set-chain3-enabled " + enabled);
                        boolean hasOutput;
                        // Success means only that the output is non-null; the output is logged,
                        // but its content is not checked.
                        if (output != null) {
                            hasOutput = true;
                        } else {
                            hasOutput = false;
                        }
                        LogUtils.INSTANCE.d("ShizukuUtils",
                                "Set connectivity chain enabled: " + enabled + ", success=" + hasOutput + ", output=" + output);
                        success = hasOutput;
                    } catch (Exception e) {
                        LogUtils.INSTANCE.e("ShizukuUtils", "Error setting connectivity chain state", e);
                    }
                    result = success;
                }
                return result;
        }
    }
}
