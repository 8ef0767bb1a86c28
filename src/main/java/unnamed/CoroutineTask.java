package unnamed;

import com.fenbenor.app.adb.AdbClient;
import com.fenbenor.app.adb.WirelessDebuggingManager;
import com.fenbenor.app.adb.protocol.AdbConnection;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Suspend block whose work is chosen by caseId.
public final class CoroutineTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * caseId 0 takes an AdbClient; any other value takes a String command. (Cases 1 to 5 of the
     * release build are the compiled lambdas of the built BaseTileService, NotificationHiderService
     * and NotificationViewModel, and library internals; they are not repeated here.)
     */
    public final int caseId;
    public Object target;

    public CoroutineTask(Object target, Continuation continuation, int caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Builds a fresh instance for each run, carrying this target and caseId.
        switch (this.caseId) {
            case 0: {
                return new CoroutineTask((AdbClient) this.target, continuation, 0);
            }
            default: {
                // Every caseId not listed above lands here, not just 6, and the copy is renumbered
                // 6.
                return new CoroutineTask((String) this.target, continuation, 6);
            }
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Case 0 discards the block's result and returns Unit; the default passes it through.
        switch (this.caseId) {
            case 0: {
                ((CoroutineTask) this.create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                return ((CoroutineTask) this.create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The outer catch rethrows every Throwable unchanged through sneakyThrow, checked
        // exceptions included.
        try {
            switch (this.caseId) {
                case 0: {
                    AdbClient adbClient = (AdbClient) this.target;
                    // Each branch first rethrows a failed result passed in on resumption.
                    ResultKt.throwOnFailure(result);
                    try {
                        // The connection is opened only to test reachability and is closed right
                        // after a successful connect.
                        AdbConnection adbConnection = new AdbConnection(adbClient.host, adbClient.port);
                        try {
                            adbConnection.connect();
                        } catch (Throwable throwable) {
                            try {
                                throw throwable;
                            } catch (Throwable rethrown) {
                                // On a connect failure the connection is closed with the original
                                // error attached, and then that error is rethrown.
                                CloseableKt.closeFinally(adbConnection, throwable);
                                throw rethrown;
                            }
                        }
                        adbConnection.close();
                    } catch (Exception exception) {
                        // Any Exception from construction, connect or close is wrapped with
                        // host:port. Errors pass through unwrapped.
                        throw new Exception("Failed to connect to " + adbClient.host + ":" + adbClient.port, exception);
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    ResultKt.throwOnFailure(result);
                    return WirelessDebuggingManager.INSTANCE.runShellCommand((String) this.target);
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw is never reached and only satisfies the
            // compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
