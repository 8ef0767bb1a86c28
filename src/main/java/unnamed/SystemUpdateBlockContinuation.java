/*
 * Runs one SystemUpdateBlockManager operation as a suspendable function. Kind 0 calls
 * removeWithFileSystem and every other kind calls createWithFileSystem. invoke makes a fresh
 * instance through create, keeping the kind and taking the given completion, then runs its body
 * with Unit. The result is whatever the manager call returns.
 */
package unnamed;

import com.fenbenor.app.manager.SystemUpdateBlockManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class SystemUpdateBlockContinuation extends SuspendLambda implements Function1<Object, Object> {
    public final int kind;

    public SystemUpdateBlockContinuation(int arity, int kind, Continuation completion) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public final Continuation create(Continuation completion) {
        switch (this.kind) {
            case 0:
                return new SystemUpdateBlockContinuation(1, 0, completion);
            default:
                return new SystemUpdateBlockContinuation(1, 1, completion);
        }
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                // Each call runs on a new instance from create, so the same object can be invoked
                // repeatedly without sharing run state.
                return ((SystemUpdateBlockContinuation) this.create((Continuation) argument)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SystemUpdateBlockContinuation) this.create((Continuation) argument)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object value;
        switch (this.kind) {
            case 0:
                // throwOnFailure rethrows if result holds a failure, so the manager is not called
                // after an upstream error.
                ResultKt.throwOnFailure(result);
                value = SystemUpdateBlockManager.INSTANCE.removeWithFileSystem();
                break;
            default:
                ResultKt.throwOnFailure(result);
                value = SystemUpdateBlockManager.INSTANCE.createWithFileSystem();
        }

        return value;
    }
}
