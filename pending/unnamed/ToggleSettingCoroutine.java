package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.fenbenor.app.ShizukuUtils;
import com.fenbenor.app.common.LogUtils;
import com.fenbenor.app.ui.AdvancedPageKt;
import com.fenbenor.app.utils.ToastUtils;

import java.util.Iterator;
import java.util.List;

/**
 * kind selects the setting to toggle. Every branch changes $checkedState only on success and
 * reports failures with an error toast.
 */
public final class ToggleSettingCoroutine extends pr1 implements mh0 {
    public final int kind;
    public final MutableState $checkedState;
    public final boolean $checked;
    public final Context context;

    public ToggleSettingCoroutine(boolean checked, Context context, MutableState checkedState, yy continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.$checked = checked;
        this.context = context;
        this.$checkedState = checkedState;
    }

    /**
     * Keeps kind, so a copy runs the same branch. Any value of 6 or more becomes 6, which also
     * reaches the default branch.
     */
    @Override
    public final yy create(Object obj, yy continuation) {
        switch (this.kind) {
            case 0:
                return new ToggleSettingCoroutine(this.$checked, this.context, this.$checkedState, continuation, 0);
            case 1:
                return new ToggleSettingCoroutine(this.$checked, this.context, this.$checkedState, continuation, 1);
            case 2:
                return new ToggleSettingCoroutine(this.$checked, this.context, this.$checkedState, continuation, 2);
            case 3:
                return new ToggleSettingCoroutine(this.$checked, this.context, this.$checkedState, continuation, 3);
            case 4:
                return new ToggleSettingCoroutine(this.$checked, this.context, this.$checkedState, continuation, 4);
            case 5:
                return new ToggleSettingCoroutine(this.$checked, this.context, this.$checkedState, continuation, 5);
            default:
                return new ToggleSettingCoroutine(this.$checked, this.context, this.$checkedState, continuation, 6);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // Each call builds a fresh instance and runs its body directly, returning unit. The
            // body never returns a suspension marker.
            case 0:
                ((ToggleSettingCoroutine) create((f00) obj, (yy) obj2)).invokeSuspend(qz1.a);
                return qz1.a;
            case 1:
                ((ToggleSettingCoroutine) create((f00) obj, (yy) obj2)).invokeSuspend(qz1.a);
                return qz1.a;
            case 2:
                ((ToggleSettingCoroutine) create((f00) obj, (yy) obj2)).invokeSuspend(qz1.a);
                return qz1.a;
            case 3:
                ((ToggleSettingCoroutine) create((f00) obj, (yy) obj2)).invokeSuspend(qz1.a);
                return qz1.a;
            case 4:
                ((ToggleSettingCoroutine) create((f00) obj, (yy) obj2)).invokeSuspend(qz1.a);
                return qz1.a;
            case 5:
                ((ToggleSettingCoroutine) create((f00) obj, (yy) obj2)).invokeSuspend(qz1.a);
                return qz1.a;
            default:
                ((ToggleSettingCoroutine) create((f00) obj, (yy) obj2)).invokeSuspend(qz1.a);
                return qz1.a;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                ho0.P(obj);
                String str2 = this.$checked ? "settings put secure speed_mode_enable 1" : "settings put secure speed_mode_enable 0";
                String str = this.$checked ? "settings put system speed_mode 1" : "settings put system speed_mode 0";
                ShizukuUtils shizukuUtils = ShizukuUtils.INSTANCE;
                // Both commands run even if the first fails. For example, checked writes 1 to both
                // keys.
                boolean executeShellCommand = shizukuUtils.executeShellCommand(str2);
                boolean executeShellCommand2 = shizukuUtils.executeShellCommand(str);
                // The state changes only when both commands succeed, so a partial write leaves the
                // switch as it was.
                if (executeShellCommand && executeShellCommand2) {
                    AdvancedPageKt._access$AdvancedPage$lambda$33(this.$checkedState, this.$checked);
                } else {
                    ToastUtils.INSTANCE.showError(this.context, "操作失败");
                }
                return qz1.a;
            case 1:
                ho0.P(obj);
                // The helper's result alone decides whether the switch moves.
                if (ShizukuUtils.INSTANCE.setAppPreloadDisabled(this.$checked)) {
                    AdvancedPageKt._access$AdvancedPage$lambda$30(this.$checkedState, this.$checked);
                } else {
                    ToastUtils.INSTANCE.showError(this.context, "操作失败");
                }
                return qz1.a;
            case 2:
                ho0.P(obj);
                if (ShizukuUtils.INSTANCE.setTimeFloatingWindow(this.$checked)) {
                    AdvancedPageKt._access$AdvancedPage$lambda$48(this.$checkedState, this.$checked);
                } else {
                    ToastUtils.INSTANCE.showError(this.context, "操作失败");
                }
                return qz1.a;
            case 3:
                ho0.P(obj);
                if (ShizukuUtils.INSTANCE.setGestureLineHidden(this.$checked)) {
                    AdvancedPageKt._access$AdvancedPage$lambda$39(this.$checkedState, this.$checked);
                } else {
                    ToastUtils.INSTANCE.showError(this.context, "操作失败");
                }
                return qz1.a;
            case 4:
                ho0.P(obj);
                // The mapping is inverted: checked writes 0 and unchecked writes 1.
                String str3 = "settings put secure show_rotation_suggestions 1";
                if (this.$checked) {
                    str3 = "settings put secure show_rotation_suggestions 0";
                }
                if (ShizukuUtils.INSTANCE.executeShellCommand(str3)) {
                    AdvancedPageKt._access$AdvancedPage$lambda$42(this.$checkedState, this.$checked);
                } else {
                    ToastUtils.INSTANCE.showError(this.context, "设置失败");
                }
                return qz1.a;
            case 5:
                ho0.P(obj);
                try {
                    Context context = this.context;
                    MutableState mutableState = this.$checkedState;
                    if (this.$checked) {
                        List listOf = e30.a0(new String[]{"dumpsys battery set usb 1", "dumpsys battery set status 2"});
                        pd1 booleanRef = new pd1();
                        booleanRef.c = true;
                        // Commands run in list order, and the loop stops at the first null result.
                        // booleanRef then holds false. For example, if the first command returns
                        // null, the second never runs.
                        Iterator it = listOf.iterator();
                        while (it.hasNext()) {
                            if (ShizukuUtils.INSTANCE.runCommand((String) it.next()) == null) {
                                booleanRef.c = false;
                                break;
                            }
                        }
                        // The outcome is handed to a coroutine launched in a scope built from
                        // hx0.a. That lambda receives the state, and this branch does not write
                        // it.
                        y30 coroutineDispatcher = b60.a;
                        wi0 ioDispatcher = hx0.a;
                        e30.V(jy1.a(ioDispatcher), null, null, new ChargingBatchLambda(booleanRef, context, mutableState, null), 3);
                    } else {
                        // Unchecked runs a single reset. Its output, which may be null, goes to
                        // the follow-up lambda unchanged.
                        String runCommand = ShizukuUtils.INSTANCE.runCommand("dumpsys battery reset");
                        y30 coroutineDispatcher2 = b60.a;
                        wi0 ioDispatcher2 = hx0.a;
                        e30.V(jy1.a(ioDispatcher2), null, null, new ChargingResetLambda(runCommand, context, mutableState, null), 3);
                    }
                } catch (Exception e) {
                    // On any exception the error lambda receives the requested value, and the
                    // exception is logged after launch.
                    y30 coroutineDispatcher3 = b60.a;
                    wi0 ioDispatcher3 = hx0.a;
                    e30.V(jy1.a(ioDispatcher3), null, null, new ChargingErrorLambda(this.context, this.$checked, this.$checkedState, null), 3);
                    LogUtils.INSTANCE.e("BatteryWizardDialog", "Error setting charging state", e);
                }
                return qz1.a;
            default:
                ho0.P(obj);
                try {
                    Context context2 = this.context;
                    MutableState mutableState2 = this.$checkedState;
                    if (this.$checked) {
                        // Same flow as case 5, but with usb 0 and status 4, and with the
                        // not-charging lambdas.
                        List listOf2 = e30.a0(new String[]{"dumpsys battery set usb 0", "dumpsys battery set status 4"});
                        pd1 booleanRef2 = new pd1();
                        booleanRef2.c = true;
                        Iterator it2 = listOf2.iterator();
                        while (it2.hasNext()) {
                            if (ShizukuUtils.INSTANCE.runCommand((String) it2.next()) == null) {
                                booleanRef2.c = false;
                                break;
                            }
                        }
                        y30 coroutineDispatcher4 = b60.a;
                        wi0 ioDispatcher4 = hx0.a;
                        e30.V(jy1.a(ioDispatcher4), null, null, new NotChargingBatchLambda(booleanRef2, context2, mutableState2, null), 3);
                    } else {
                        String runCommand2 = ShizukuUtils.INSTANCE.runCommand("dumpsys battery reset");
                        y30 coroutineDispatcher5 = b60.a;
                        wi0 ioDispatcher5 = hx0.a;
                        e30.V(jy1.a(ioDispatcher5), null, null, new NotChargingResetLambda(runCommand2, context2, mutableState2, null), 3);
                    }
                } catch (Exception e2) {
                    y30 coroutineDispatcher6 = b60.a;
                    wi0 ioDispatcher6 = hx0.a;
                    e30.V(jy1.a(ioDispatcher6), null, null, new NotChargingErrorLambda(this.context, this.$checked, this.$checkedState, null), 3);
                    LogUtils.INSTANCE.e("BatteryWizardDialog", "Error setting not-charging state", e2);
                }
                return qz1.a;
        }
    }
}
