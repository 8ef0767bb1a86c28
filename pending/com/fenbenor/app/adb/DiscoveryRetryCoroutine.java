package com.fenbenor.app.adb;

import android.content.Context;
import android.util.Log;

import unnamed.BaseCallback;
import unnamed.BuildersKt;
import unnamed.Continuation;
import unnamed.CoroutineScope;
import unnamed.Function2;
import unnamed.MdnsDelayedStart;
import unnamed.MutableStateFlow;
import unnamed.ResultKt;
import unnamed.StateFlow;
import unnamed.SuspendLambda;
import unnamed.Unit;
import unnamed.VectorPathHelpers;

/**
 * Manager-level discovery failure. It retries with a delay growing by 1 s per retry up to
 * maxRetries, then reports an Error carrying the failure code.
 */
public final class DiscoveryRetryCoroutine extends SuspendLambda implements Function2 {
    public final Context $context;
    public final int $errorCode;

    public DiscoveryRetryCoroutine(int errorCode, Continuation continuation, Context context) {
        super(2, continuation);
        this.$context = context;
        this.$errorCode = errorCode;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DiscoveryRetryCoroutine(this.$errorCode, continuation, this.$context);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        DiscoveryRetryCoroutine coroutine = (DiscoveryRetryCoroutine)this.create(((CoroutineScope)scope), ((Continuation)continuation));
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        WirelessDebuggingManager manager = WirelessDebuggingManager.INSTANCE;
        Context context = this.$context;
        // Stop the failed discovery before any restart is scheduled.
        WirelessDebuggingManager._access$stopDiscovery(manager, context);
        if(WirelessDebuggingManager.retryCount < WirelessDebuggingManager.maxRetries) {
            WirelessDebuggingManager.retryCount = WirelessDebuggingManager.retryCount + 1;
            // Retry 1 waits 1000 ms, retry 2 waits 2000 ms, and so on.
            long delayMillis = WirelessDebuggingManager.retryCount * 1000L;
            Log.d("WirelessDebuggingMgr", "Discovery failed, retry " + WirelessDebuggingManager.retryCount + "/" + WirelessDebuggingManager.maxRetries + " after " + delayMillis + "ms");
            // Only one delayed restart may be pending; an earlier one is cancelled.
            BaseCallback pendingWait = WirelessDebuggingManager.portWaitJob;
            if(pendingWait != null) {
                pendingWait.cancel(null);
            }

            WirelessDebuggingManager.portWaitJob = BuildersKt.launch(WirelessDebuggingManager.access$getScope$p(), null, null, new MdnsDelayedStart(delayMillis, context, null, 1), 3);
        }
        else {
            BaseCallback reconnect = WirelessDebuggingManager.reconnectJob;
            if(reconnect != null) {
                reconnect.cancel(null);
            }

            WirelessDebuggingManager.reconnectJob = null;
            StateFlow connectionState = WirelessDebuggingManager.access$get_connectionState$p();
            WirelessDebuggingManager.ConnectionState.Error error = new WirelessDebuggingManager.ConnectionState.Error(VectorPathHelpers.appendTail(new StringBuilder("\u641C\u7D22\u670D\u52A1\u5931\u8D25 (\u4EE3\u7801 "), this.$errorCode, ')'));
            ((MutableStateFlow)connectionState).updateState(null, error);
            // Reset so the next failure starts a new cycle at retry 1.
            WirelessDebuggingManager.retryCount = 0;
        }
        return Unit.INSTANCE;
    }
}
