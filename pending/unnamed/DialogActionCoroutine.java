package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.fenbenor.app.ShizukuUtils;
import com.fenbenor.app.common.LogUtils;
import com.fenbenor.app.ui.ActivateSceneDialogKt;
import com.fenbenor.app.ui.AdvancedPageKt;
import com.fenbenor.app.ui.AnimMicroOpsDialogKt;
import com.fenbenor.app.ui.FirstTimeAdvancedDialogKt;
import com.fenbenor.app.ui.UpdateLogWineDialogKt;
import com.fenbenor.app.ui.pages.ApkExporter;
import com.fenbenor.app.ui.pages.ApkExtractorPageKt;
import com.fenbenor.app.utils.ToastUtils;

import java.util.regex.Pattern;

/**
 * One coroutine class serves seven dialog actions chosen by classId (0 to 6). Ids outside that
 * range behave like 6.
 */
public final class DialogActionCoroutine extends SuspendLambda implements Function2 {
    public final int classId;
    public final Context context;
    public final MutableState state;

    public DialogActionCoroutine(Context context, MutableState mutableState, Continuation continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.context = context;
        this.state = mutableState;
    }

    /**
     * This constructor takes the same fields in the opposite argument order and is used for ids 4
     * and 5.
     */
    public DialogActionCoroutine(MutableState mutableState, Context context, Continuation continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.state = mutableState;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.classId;
        Context context = this.context;
        MutableState mutableState = this.state;
        switch (i) {
            case 0:
                return new DialogActionCoroutine(context, mutableState, continuation, 0);
            case 1:
                return new DialogActionCoroutine(context, mutableState, continuation, 1);
            case 2:
                return new DialogActionCoroutine(context, mutableState, continuation, 2);
            case 3:
                return new DialogActionCoroutine(context, mutableState, continuation, 3);
            case 4:
                return new DialogActionCoroutine(mutableState, context, continuation, 4);
            case 5:
                return new DialogActionCoroutine(mutableState, context, continuation, 5);
            default:
                return new DialogActionCoroutine(context, mutableState, continuation, 6);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                ((DialogActionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((DialogActionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((DialogActionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ((DialogActionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                ((DialogActionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                ((DialogActionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((DialogActionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutableState mutableState = this.state;
        Context context = this.context;
        switch (this.classId) {
            case 0:
                // Rethrows if the coroutine was resumed with a failure, so the dialog is never
                // shown after an error.
                ResultKt.throwOnFailure(obj);
                AnimMicroOpsDialogKt.showAnimMicroOpsWineDialog(context, new BooleanStateCallback(mutableState, 9));
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                ActivateSceneDialogKt.showActivateSceneDialog(context, new BooleanStateCallback(mutableState, 10));
                // The flag is cleared right after the dialog is shown, so a recomposition does not
                // open it again.
                AdvancedPageKt._access$AdvancedPage$lambda$85(mutableState, false);
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(obj);
                FirstTimeAdvancedDialogKt.showFirstTimeAdvancedDialog(context, new StateClickLambda(context, mutableState, 0), new StateClickLambda(context, mutableState, 1));
                AdvancedPageKt._access$AdvancedPage$lambda$27(mutableState, false);
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(obj);
                // The flag is cleared before the directory is opened, so each time it is set the
                // directory opens at most once. When opening fails, the toast tells the user the
                // path to open by hand.
                if (ApkExtractorPageKt._access$ApkExtractorPage$lambda$25(mutableState)) {
                    ApkExtractorPageKt._access$ApkExtractorPage$lambda$26(mutableState, false);
                    if (!ApkExporter.INSTANCE.openExportDirectory(context)) {
                        ToastUtils.INSTANCE.showError(context, "请在文件管理中打开 Download / 玄戒工具箱 / 软件安装包");
                    }
                }
                return Unit.INSTANCE;
            case 4:
                ResultKt.throwOnFailure(obj);
                try {
                    LogUtils.INSTANCE.d("BatteryWizardDialog", "开始读取当前电量设置");
                    // This shell call blocks, which is why case 5 launches this case on the IO
                    // dispatcher.
                    String strRunCommand = ShizukuUtils.INSTANCE.runCommand("dumpsys battery");
                    MatchResult levelMatch = strRunCommand != null ? StdlibHelpers.findMatch(Pattern.compile("level: (\\d+)").matcher(strRunCommand), 0, strRunCommand) : null;
                    String str;
                    Integer numParseIntOrNull = (levelMatch == null || (str = (String) ((GroupValueList) levelMatch.getGroupValues()).get(1)) == null) ? null : SqueezerKt.parseIntOrNull(str);
                    // The level falls back to 50 when there is no output, no "level:" line, or a
                    // number that does not parse. For example, "level: 83" yields 83.
                    int iIntValue = numParseIntOrNull != null ? numParseIntOrNull.intValue() : 50;
                    MatchResult statusMatch = strRunCommand != null ? StdlibHelpers.findMatch(Pattern.compile("status: (\\d+)").matcher(strRunCommand), 0, strRunCommand) : null;
                    MatchResult usbMatch = strRunCommand != null ? StdlibHelpers.findMatch(Pattern.compile("USB powered: (true|false)").matcher(strRunCommand), 0, strRunCommand) : null;
                    String str2;
                    if (statusMatch != null && (str2 = (String) ((GroupValueList) statusMatch.getGroupValues()).get(1)) != null) {
                        SqueezerKt.parseIntOrNull(str2);
                    }
                    ResultKt.areEqual(usbMatch != null ? (String) ((GroupValueList) usbMatch.getGroupValues()).get(1) : null, "true");
                    CoroutineDispatcher coroutineDispatcher = ThemeDefaults.defaultPolicy;
                    // The parsed level is applied on the main dispatcher, not on the IO thread
                    // this runs on.
                    StdlibHelpers.launch(ActivityIntentUtil.createScope(MainDispatcher.dispatcher), null, null, new BatteryLevelLambda(iIntValue, mutableState, null, 0), 3);
                } catch (Exception e) {
                    LogUtils.INSTANCE.e("BatteryWizardDialog", "读取电量设置失败", e);
                    CoroutineDispatcher coroutineDispatcher2 = ThemeDefaults.defaultPolicy;
                    StdlibHelpers.launch(ActivityIntentUtil.createScope(MainDispatcher.dispatcher), null, null, new ShizukuActionSuspendLambda(5, null, context), 3);
                }
                return Unit.INSTANCE;
            case 5:
                ResultKt.throwOnFailure(obj);
                CoroutineDispatcher coroutineDispatcher3 = ThemeDefaults.defaultPolicy;
                // Moves the battery read (case 4) off the caller's thread and passes the same
                // state and context.
                StdlibHelpers.launch(ActivityIntentUtil.createScope(IoDispatcher.dispatcher), null, null, new DialogActionCoroutine(mutableState, context, null, 4), 3);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                UpdateLogWineDialogKt.showUpdateLogDialog(context, new StateCallbackLambda(mutableState, 6));
                return Unit.INSTANCE;
        }
    }
}
