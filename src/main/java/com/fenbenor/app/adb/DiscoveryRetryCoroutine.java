/*
 * Coroutine body run after a discovery failure with a given error code: it stops discovery first,
 * then either schedules another attempt or gives up. The retry counter, the limit and the jobs are
 * static fields of WirelessDebuggingManager, so they are shared with the manager across runs. A
 * retry replaces portWaitJob with an MdnsDelayedStart launched on the manager's scope. Giving up
 * cancels and clears reconnectJob, publishes an Error connection state, and resets the counter so
 * the next failure starts counting from zero.
 */
package com.fenbenor.app.adb;

import android.content.Context;
import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

import unnamed.MdnsDelayedStart;

public final class DiscoveryRetryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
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
        // Each call runs a new instance's body directly, with Unit as the resume value, and
        // returns Unit whatever the body returned.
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
        manager.stopDiscovery(context);
        if(WirelessDebuggingManager.retryCount < WirelessDebuggingManager.maxRetries) {
            WirelessDebuggingManager.retryCount = WirelessDebuggingManager.retryCount + 1;
            // The delay grows with the count: starting from 0, the first retry waits 1000 ms and
            // the second 2000 ms.
            long delayMillis = WirelessDebuggingManager.retryCount * 1000L;
            Log.d("WirelessDebuggingMgr", "Discovery failed, retry " + WirelessDebuggingManager.retryCount + "/" + WirelessDebuggingManager.maxRetries + " after " + delayMillis + "ms");
            Job pendingWait = WirelessDebuggingManager.portWaitJob;
            if(pendingWait != null) {
                // The previous job in portWaitJob is cancelled before the field is overwritten
                // with the new one.
                pendingWait.cancel(null);
            }

            WirelessDebuggingManager.portWaitJob = BuildersKt.launch(WirelessDebuggingManager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MdnsDelayedStart(delayMillis, context, 1));
        }
        else {
            Job reconnect = WirelessDebuggingManager.reconnectJob;
            if(reconnect != null) {
                reconnect.cancel(null);
            }

            WirelessDebuggingManager.reconnectJob = null;
            MutableStateFlow connectionState = WirelessDebuggingManager._connectionState;
            WirelessDebuggingManager.ConnectionState.Error error = new WirelessDebuggingManager.ConnectionState.Error(new StringBuilder("\u641C\u7D22\u670D\u52A1\u5931\u8D25 (\u4EE3\u7801 ").append(this.$errorCode).append(')').toString());
            connectionState.setValue(error);
            WirelessDebuggingManager.retryCount = 0;
        }
        return Unit.INSTANCE;
    }
}
