/*
 * Coroutine body that pairs with a wireless debugging pairing endpoint at the given host and port
 * using the given code, and reports the outcome through WirelessDebuggingManager's pairing state
 * flow. It publishes Pairing, resets the connection attempt state and the connection flow, and
 * initialises AdbKeyManager with the context. It then runs one WirelessPairingClient and closes
 * it. A true result publishes Success and stops pairing discovery; a false result, or any
 * Exception on the way, publishes an Error state carrying a user-facing message.
 */
package com.fenbenor.app.adb;

import android.content.Context;
import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class PairingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final String $host;
    public final String $pairingCode;
    public final int $port;

    public PairingCoroutine(String host, int port, Context context, String pairingCode, Continuation continuation) {
        super(2, continuation);
        this.$host = host;
        this.$port = port;
        this.$context = context;
        this.$pairingCode = pairingCode;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PairingCoroutine(this.$host, this.$port, this.$context, this.$pairingCode, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A fresh instance is run with Unit as the resume value, and its return value is dropped.
        PairingCoroutine coroutine = (PairingCoroutine)this.create(((CoroutineScope)scope), ((Continuation)continuation));
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int port = this.$port;
        String host = this.$host;
        Context context = this.$context;
        ResultKt.throwOnFailure(result);
        // This is published before any network work, so observers see Pairing for the whole client
        // call.
        WirelessDebuggingManager._pairingState.setValue(WirelessDebuggingManager.PairingState.Pairing.INSTANCE);
        WirelessDebuggingManager.pairingRequired.set(false);
        try {
            Log.d("WirelessDebuggingMgr", "Pairing with " + host + ":" + port);
            WirelessDebuggingManager manager = WirelessDebuggingManager.INSTANCE;
            manager.clearConnectionAttemptState(context);
            WirelessDebuggingManager._connectionState.setValue(WirelessDebuggingManager.ConnectionState.Disconnected.INSTANCE);
            AdbKeyManager.INSTANCE.init(context);
            // A blank host falls back to the loopback address 127.0.0.1.
            String target = StringsKt.isBlank(host) ? "127.0.0.1" : host;
            WirelessPairingClient client = new WirelessPairingClient(context, target, port, this.$pairingCode);
            boolean paired;
            try {
                paired = client.start();
            }
            catch(Throwable failure) {
                // close the client without hiding the original failure
                CloseableKt.closeFinally(client, failure);
                // After the rethrow, an Exception from start() reaches the outer catch and becomes
                // an Error state. A Throwable that is not an Exception leaves invokeSuspend
                // instead.
                throw failure;
            }

            client.close();
            // The client is already closed here, so both outcomes below only update state.
            if(paired) {
                WirelessDebuggingManager._pairingState.setValue(WirelessDebuggingManager.PairingState.Success.INSTANCE);
                WirelessDebuggingManager.pairingRequired.set(false);
                // Pairing discovery is stopped only on success; after a rejected code it is left
                // as it was.
                manager.stopPairingDiscovery(context);
                return Unit.INSTANCE;
            }

            WirelessDebuggingManager._pairingState.setValue(new WirelessDebuggingManager.PairingState.Error("\u914D\u5BF9\u5931\u8D25\uFF0C\u8BF7\u68C0\u67E5\u914D\u5BF9\u7801\u662F\u5426\u6B63\u786E"));
            return Unit.INSTANCE;
        }
        catch(Exception exception) {
            // The logged exception keeps the stack trace; the state message carries only
            // getMessage(), which may be null.
            Log.e("WirelessDebuggingMgr", "Pairing error", exception);
            WirelessDebuggingManager._pairingState.setValue(new WirelessDebuggingManager.PairingState.Error("\u914D\u5BF9\u51FA\u9519: " + exception.getMessage()));
            return Unit.INSTANCE;
        }
    }
}
