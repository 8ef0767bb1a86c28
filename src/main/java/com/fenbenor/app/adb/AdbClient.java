package com.fenbenor.app.adb;

import android.content.Context;

import com.fenbenor.app.adb.protocol.AdbConnection;

import java.io.Closeable;
import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.io.CloseableKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import unnamed.CoroutineTask;
import unnamed.OutputCallback;

/**
 * Client for one ADB host and port. Each call opens its own AdbConnection and closes it before
 * returning, so the client keeps no open connection. The context argument is not stored.
 */
public final class AdbClient implements Closeable {
    public final String host;
    public final int port;
    public static final int $stable = 8;

    public AdbClient(String host, int port, Context context) {
        this.host = host;
        this.port = port;
    }

    /**
     * Returns COROUTINE_SUSPENDED while the task is still pending, otherwise Unit.
     */
    public final Object connect(Continuation<? super Unit> continuation) {
        CoroutineDispatcher dispatcher = Dispatchers.getIO();

        Object result = BuildersKt.withContext(
                dispatcher,
                new CoroutineTask(this, null, 0),
                continuation
        );
        // run the connect task in the given coroutine context

        return result == CoroutineSingletons.COROUTINE_SUSPENDED
                ? result
                : Unit.INSTANCE;
        // return the suspension marker or Unit
    }

    /**
     * Buffers the command's entire shell output and returns it only once the command finishes;
     * nothing is streamed. Any failure, checked or not, propagates unchanged.
     */
    public final AdbStreamWrapper openShell(String command) {
        try {
            StringBuilder result = new StringBuilder();
            // store output text

            AdbConnection conn = new AdbConnection(host, port);
            // create ADB connection

            try {
                conn.connect();
                // connect

                conn.shellCommand(command, new OutputCallback(result, 0));
                // run shell command and save output
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(conn, e);
                    // close connection, keeping the original error
                }
            }
            // Reached only on success; the failure path has already closed the connection in the
            // finally above.
            conn.close();
            return new AdbStreamWrapper(result.toString());
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only satisfies Java's definite-return
            // rule.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Like openShell, but sends through command() and returns the buffered output as a plain
     * string.
     */
    public final String sendCommand(String command) throws IOException {
        StringBuilder result = new StringBuilder();
        // store result

        AdbConnection conn = new AdbConnection(host, port);
        // create connection

        try {
            conn.connect();
            // connect

            conn.command(command, new OutputCallback(result, 1));
            // send command and save output
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(conn, e);
                // close connection, keeping the original error
            }
        }
        conn.close();
        return result.toString();
        // return full result
    }

    @Override
    public void close() {
        // nothing to close here
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
