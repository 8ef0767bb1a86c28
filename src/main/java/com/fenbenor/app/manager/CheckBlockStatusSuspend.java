/*
 * Runs as a coroutine body that reports whether system updates are blocked. It asks
 * SystemUpdateBlockManager which block path type is in effect and turns that type's position in
 * its enum into a BlockStatus. The body makes no suspending call, so one invokeSuspend call
 * produces the answer. An exception raised while querying is logged and reported as UNKNOWN
 * instead of reaching the caller.
 */
package com.fenbenor.app.manager;

import com.fenbenor.app.common.LogUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import unnamed.AppRuntimeException;

public final class CheckBlockStatusSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not kept. Each call yields a fresh instance bound to the given
        // continuation, with arity 2 to match Function2.
        return new CheckBlockStatusSuspend(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CheckBlockStatusSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SystemUpdateBlockManager systemUpdateBlockManager = SystemUpdateBlockManager.INSTANCE;
        try {
            LogUtils.INSTANCE.d("SystemUpdateBlockManager", "开始检查阻止系统更新状态");
            // The mapping depends on the declaration order of the path type's constants. Ordinal
            // 1, the second constant, yields PATH_CONFLICT, so reordering those constants changes
            // the reported status.
            int ordinal = systemUpdateBlockManager.queryBlockPathType().ordinal();
            if (ordinal == 0) {
                return SystemUpdateBlockManager.BlockStatus.ENABLED;
            }
            if (ordinal == 1) {
                return SystemUpdateBlockManager.BlockStatus.PATH_CONFLICT;
            }
            if (ordinal == 2) {
                return SystemUpdateBlockManager.BlockStatus.DISABLED;
            }
            if (ordinal == 3) {
                return SystemUpdateBlockManager.BlockStatus.UNKNOWN;
            }
            // Only an ordinal above 3 reaches this line.
            throw new AppRuntimeException();
        } catch (Exception e) {
            // Query failures end here, logged together with their exception, so callers receive
            // UNKNOWN rather than the exception.
            LogUtils.INSTANCE.e("SystemUpdateBlockManager", "检查状态失败", e);
            return SystemUpdateBlockManager.BlockStatus.UNKNOWN;
        }
    }

    public CheckBlockStatusSuspend(int i, Continuation continuation) {
        super(i, continuation);
    }
}
