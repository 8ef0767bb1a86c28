/*
 * Runs one of seven settings toggles as a suspend lambda, with kind choosing the branch and
 * $checked giving the requested value. create builds a fresh instance with the same captured
 * values and kind, and invoke builds that instance, calls invokeSuspend directly and returns Unit.
 * Kinds 0 to 4 apply the change through ShizukuUtils, write $checkedState only on success and show
 * an error toast otherwise. The remaining kinds run dumpsys battery commands and pass the outcome
 * to a coroutine launched on the main dispatcher.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.fenbenor.app.ShizukuUtils;
import com.fenbenor.app.common.LogUtils;
import com.fenbenor.app.utils.ToastUtils;

import java.util.Iterator;
import java.util.List;

/**
 * Arity 2 is passed to SuspendLambda because invoke takes a scope and a continuation.
 */
public final class ToggleSettingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    /**
     * The toggle's UI state. Kinds 0 to 4 write it here, and the battery kinds hand it to the
     * launched lambdas.
     */
    public final MutableState $checkedState;
    public final boolean $checked;
    public final Context context;

    public ToggleSettingCoroutine(boolean checked, Context context, MutableState checkedState, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.$checked = checked;
        this.context = context;
        this.$checkedState = checkedState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Kinds 0 to 5 each copy themselves. Any other value produces kind 6, so a constructor
        // kind above 6 becomes 6 on the first create.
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
        // Every branch is identical: obj must be a CoroutineScope and obj2 a Continuation.
        // Discarding invokeSuspend's result loses nothing, because every branch of invokeSuspend
        // returns Unit.
        switch (this.kind) {
            case 0:
                ((ToggleSettingCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((ToggleSettingCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((ToggleSettingCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ((ToggleSettingCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                ((ToggleSettingCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                ((ToggleSettingCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((ToggleSettingCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                // Rethrows a failure passed in as the resume value before any command runs, and
                // every branch starts this way.
                ResultKt.throwOnFailure(obj);
                // Both commands run even when the first fails, because both results are taken
                // before the check, and the state follows $checked only when both succeed.
                // Example: $checked true runs speed_mode_enable 1 and then speed_mode 1. If the
                // second returns false, the switch keeps its old value and an error toast appears.
                String str2 = this.$checked ? "settings put secure speed_mode_enable 1" : "settings put secure speed_mode_enable 0";
                String str = this.$checked ? "settings put system speed_mode 1" : "settings put system speed_mode 0";
                ShizukuUtils shizukuUtils = ShizukuUtils.INSTANCE;
                boolean executeShellCommand = shizukuUtils.executeShellCommand(str2);
                boolean executeShellCommand2 = shizukuUtils.executeShellCommand(str);
                if (executeShellCommand && executeShellCommand2) {
                    this.$checkedState.setValue(this.$checked);
                } else {
                    ToastUtils.INSTANCE.showError(this.context, "操作失败");
                }
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                // setAppPreloadDisabled reports success as a boolean, and $checkedState changes
                // only on true.
                if (ShizukuUtils.INSTANCE.setAppPreloadDisabled(this.$checked)) {
                    this.$checkedState.setValue(this.$checked);
                } else {
                    ToastUtils.INSTANCE.showError(this.context, "操作失败");
                }
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(obj);
                // Same pattern with the time floating window setting.
                if (ShizukuUtils.INSTANCE.setTimeFloatingWindow(this.$checked)) {
                    this.$checkedState.setValue(this.$checked);
                } else {
                    ToastUtils.INSTANCE.showError(this.context, "操作失败");
                }
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(obj);
                // Same pattern with the gesture line setting.
                if (ShizukuUtils.INSTANCE.setGestureLineHidden(this.$checked)) {
                    this.$checkedState.setValue(this.$checked);
                } else {
                    ToastUtils.INSTANCE.showError(this.context, "操作失败");
                }
                return Unit.INSTANCE;
            case 4:
                ResultKt.throwOnFailure(obj);
                // The value is inverted: $checked true writes show_rotation_suggestions 0, and
                // false writes 1. This branch's failure toast text differs from the other kinds'.
                String str3 = "settings put secure show_rotation_suggestions 1";
                if (this.$checked) {
                    str3 = "settings put secure show_rotation_suggestions 0";
                }
                if (ShizukuUtils.INSTANCE.executeShellCommand(str3)) {
                    this.$checkedState.setValue(this.$checked);
                } else {
                    ToastUtils.INSTANCE.showError(this.context, "设置失败");
                }
                return Unit.INSTANCE;
            case 5:
                ResultKt.throwOnFailure(obj);
                try {
                    Context context = this.context;
                    MutableState mutableState = this.$checkedState;
                    if (this.$checked) {
                        // The commands run in list order and the loop stops at the first null
                        // result, so a failed usb command skips the status command. Any non-null
                        // output, even an empty one, counts as success.
                        List listOf = CollectionsKt.listOf(new String[]{"dumpsys battery set usb 1", "dumpsys battery set status 2"});
                        // A Ref.BooleanRef rather than a local boolean, so the launched lambda
                        // holds the same flag object.
                        Ref.BooleanRef booleanRef = new Ref.BooleanRef();
                        booleanRef.element = true;
                        Iterator it = listOf.iterator();
                        while (it.hasNext()) {
                            if (ShizukuUtils.INSTANCE.runCommand((String) it.next()) == null) {
                                booleanRef.element = false;
                                break;
                            }
                        }
                        // The outcome is handed to a coroutine launched in a scope built from
                        // the main dispatcher. That lambda receives the state, and this branch does not write
                        // it.
                        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                        // CoroutineScope(mainDispatcher) creates its own Job, so the launched
                        // coroutine is not a child of this one and is not cancelled with it.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(mainDispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChargingBatchLambda(booleanRef, context, mutableState, null));
                    } else {
                        // Turning the setting off runs a single dumpsys battery reset and passes
                        // its raw output, which may be null, to the reset lambda without checking
                        // it here.
                        String runCommand = ShizukuUtils.INSTANCE.runCommand("dumpsys battery reset");
                        MainCoroutineDispatcher mainDispatcher2 = Dispatchers.getMain();
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(mainDispatcher2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChargingResetLambda(runCommand, context, mutableState, null));
                    }
                } catch (Exception e) {
                    // Any exception from the commands or the launches ends up here. The error
                    // lambda gets the requested $checked value and the state, and the exception is
                    // then logged under the BatteryWizardDialog tag.
                    MainCoroutineDispatcher mainDispatcher3 = Dispatchers.getMain();
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(mainDispatcher3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChargingErrorLambda(this.context, this.$checked, this.$checkedState, null));
                    LogUtils.INSTANCE.e("BatteryWizardDialog", "Error setting charging state", e);
                }
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 to 5 mirrors kind 5. Enabling runs usb 0 and then status
                // 4, disabling runs the same reset, and results go to the not-charging lambdas
                // with their own log message.
                ResultKt.throwOnFailure(obj);
                try {
                    Context context2 = this.context;
                    MutableState mutableState2 = this.$checkedState;
                    if (this.$checked) {
                        List listOf2 = CollectionsKt.listOf(new String[]{"dumpsys battery set usb 0", "dumpsys battery set status 4"});
                        Ref.BooleanRef booleanRef2 = new Ref.BooleanRef();
                        booleanRef2.element = true;
                        Iterator it2 = listOf2.iterator();
                        while (it2.hasNext()) {
                            if (ShizukuUtils.INSTANCE.runCommand((String) it2.next()) == null) {
                                booleanRef2.element = false;
                                break;
                            }
                        }
                        MainCoroutineDispatcher mainDispatcher4 = Dispatchers.getMain();
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(mainDispatcher4), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotChargingBatchLambda(booleanRef2, context2, mutableState2, null));
                    } else {
                        String runCommand2 = ShizukuUtils.INSTANCE.runCommand("dumpsys battery reset");
                        MainCoroutineDispatcher mainDispatcher5 = Dispatchers.getMain();
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(mainDispatcher5), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotChargingResetLambda(runCommand2, context2, mutableState2, null));
                    }
                } catch (Exception e2) {
                    MainCoroutineDispatcher mainDispatcher6 = Dispatchers.getMain();
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(mainDispatcher6), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotChargingErrorLambda(this.context, this.$checked, this.$checkedState, null));
                    LogUtils.INSTANCE.e("BatteryWizardDialog", "Error setting not-charging state", e2);
                }
                return Unit.INSTANCE;
        }
    }
}
