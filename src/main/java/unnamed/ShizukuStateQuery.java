/*
 * Runs one device-state read inside a coroutine, with caseId choosing which read. Eight cases
 * return a value from ShizukuUtils: some pass its result through, and others run a settings
 * command and turn the trimmed output into an int or a boolean. Any other caseId recomputes the
 * local ADB port from WirelessDebuggingManager and stores it in that manager's _localPort flow.
 * Each run goes through invoke, which has create build a fresh copy with the same caseId and then
 * calls invokeSuspend on that copy.
 */
package unnamed;

import android.util.Log;

import com.fenbenor.app.ShizukuUtils;
import com.fenbenor.app.adb.WirelessDebuggingManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

// Suspend block reading one device state, chosen by caseId.
public final class ShizukuStateQuery extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Values 0 to 7 select a distinct read. Any other value falls through every switch to the port
     * refresh, and create normalises it to 8.
     */
    public final int caseId;

    /**
     * Builds a template instance with arity 2 and no continuation. Actual runs happen on copies
     * made by create.
     */
    public ShizukuStateQuery(int caseId) {
        super(2, null);
        this.caseId = caseId;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies keep the template's caseId. For example, a template with caseId 3 yields new
        // ShizukuStateQuery(2, 3, continuation), and a caseId of 12 yields caseId 8.
        switch (this.caseId) {
            case 0: {
                return new ShizukuStateQuery(2, 0, continuation);
            }
            case 1: {
                return new ShizukuStateQuery(2, 1, continuation);
            }
            case 2: {
                return new ShizukuStateQuery(2, 2, continuation);
            }
            case 3: {
                return new ShizukuStateQuery(2, 3, continuation);
            }
            case 4: {
                return new ShizukuStateQuery(2, 4, continuation);
            }
            case 5: {
                return new ShizukuStateQuery(2, 5, continuation);
            }
            case 6: {
                return new ShizukuStateQuery(2, 6, continuation);
            }
            case 7: {
                return new ShizukuStateQuery(2, 7, continuation);
            }
        }
        return new ShizukuStateQuery(2, 8, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Cases 0 to 7 hand back the value from invokeSuspend. The fallthrough case discards it
        // and returns Unit, which matches the Unit that the port refresh returns anyway.
        switch (this.caseId) {
            case 0: {
                return ((ShizukuStateQuery) this.create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                return ((ShizukuStateQuery) this.create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                return ((ShizukuStateQuery) this.create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }
            case 3: {
                return ((ShizukuStateQuery) this.create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }
            case 4: {
                return ((ShizukuStateQuery) this.create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }
            case 5: {
                return ((ShizukuStateQuery) this.create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }
            case 6: {
                return ((ShizukuStateQuery) this.create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }
            case 7: {
                return ((ShizukuStateQuery) this.create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        ((ShizukuStateQuery) this.create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Every branch calls throwOnFailure first, so a failed resumption result is rethrown
        // before any command runs.
        switch (this.caseId) {
            case 0: {
                ResultKt.throwOnFailure(result);
                return ShizukuUtils.INSTANCE.readAppPreloadDisabledState();
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                return ShizukuUtils.INSTANCE.isGameAnimationTripleSpeedEnabled();
            }
            case 2: {
                ResultKt.throwOnFailure(result);
                return ShizukuUtils.INSTANCE.readGestureLineHiddenState();
            }
            case 3: {
                ResultKt.throwOnFailure(result);
                // -1 stands for "unknown": it is kept when the command returns null or when the
                // trimmed text is not an integer. For example, output "1\n" trims to "1" and
                // yields 1, while "null" yields -1.
                int iconSetting = -1;
                String output = ShizukuUtils.INSTANCE.runCommand("settings get system status_bar_show_notification_icon");
                if (output != null) {
                    String trimmed = StringsKt.trim((CharSequence) output).toString();
                    if (trimmed != null) {
                        Integer parsed = StringsKt.toIntOrNull(trimmed);
                        if (parsed != null) {
                            iconSetting = parsed;
                        }
                    }
                }
                return new Integer(iconSetting);
            }
            case 4: {
                ResultKt.throwOnFailure(result);
                String output = ShizukuUtils.INSTANCE.runCommand("settings get secure show_rotation_suggestions");
                String trimmed = output != null ? StringsKt.trim((CharSequence) output).toString() : null;
                // This is true only when the trimmed output is exactly "0". A null output compares
                // as null, which gives false.
                return Intrinsics.areEqual(trimmed, "0");
            }
            case 5: {
                ResultKt.throwOnFailure(result);
                String output = ShizukuUtils.INSTANCE.runCommand("settings get secure speed_mode_enable");
                String trimmed = output != null ? StringsKt.trim((CharSequence) output).toString() : null;
                // This is true only when the trimmed output is exactly "1". Null output or any
                // other text, such as "0" or "", gives false.
                return Intrinsics.areEqual(trimmed, "1");
            }
            case 6: {
                ResultKt.throwOnFailure(result);
                return ShizukuUtils.INSTANCE.readSystemUpdateSuspensionState();
            }
            case 7: {
                ResultKt.throwOnFailure(result);
                return ShizukuUtils.INSTANCE.readTimeFloatingWindowState();
            }
        }
        ResultKt.throwOnFailure(result);
        try {
            int systemPropertyPort = WirelessDebuggingManager.INSTANCE.getAdbTcpPort();
            // A connected port takes priority, then the system-property port, otherwise -1. For
            // example, activePort 0 with property 5555 resolves to 5555, and activePort 37000 with
            // property 5555 resolves to 37000.
            int resolvedPort = WirelessDebuggingManager.activePort > 0 ? WirelessDebuggingManager.activePort : (systemPropertyPort > 0 ? systemPropertyPort : -1);
            int currentPort = ((Number) WirelessDebuggingManager._localPort.getValue()).intValue();
            // The flow is written, and the debug line logged, only when the resolved port differs
            // from the stored value.
            if (currentPort != resolvedPort) {
                MutableStateFlow localPortFlow = WirelessDebuggingManager._localPort;
                Integer newPort = new Integer(resolvedPort);
                localPortFlow.setValue(newPort);
                Log.d("WirelessDebuggingMgr", "Local ADB port updated: " + resolvedPort + " (SysProp: " + systemPropertyPort + ", Connected: " + WirelessDebuggingManager.activePort + ")");
            }
        }
        catch (Exception exception) {
            // If reading the port throws, the fallback uses only activePort when it is positive,
            // otherwise -1. Again the flow is written only when the value changes.
            Log.e("WirelessDebuggingMgr", "Failed to check local port", exception);
            if (WirelessDebuggingManager.activePort > 0) {
                if (((Number) WirelessDebuggingManager._localPort.getValue()).intValue() != WirelessDebuggingManager.activePort) {
                    MutableStateFlow localPortFlow = WirelessDebuggingManager._localPort;
                    int activePort = WirelessDebuggingManager.activePort;
                    Integer newPort = new Integer(activePort);
                    localPortFlow.setValue(newPort);
                }
            } else if (((Number) WirelessDebuggingManager._localPort.getValue()).intValue() != -1) {
                MutableStateFlow localPortFlow = WirelessDebuggingManager._localPort;
                Integer newPort = new Integer(-1);
                localPortFlow.setValue(newPort);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Used by create to build per-run copies bound to the caller's continuation.
     */
    public ShizukuStateQuery(int arity, int caseId, Continuation continuation) {
        super(arity, continuation);
        this.caseId = caseId;
    }
}
