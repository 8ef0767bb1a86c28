package unnamed;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.runtime.MutableState;

import com.fenbenor.app.ShizukuUtils;
import com.fenbenor.app.common.LogUtils;
import com.fenbenor.app.notification.NotificationEventBus;
import com.fenbenor.app.notification.NotificationPermissionManager;
import com.fenbenor.app.notification.NotificationPermissionStatus;
import com.fenbenor.app.ui.notification.NotificationViewModel;
import com.fenbenor.app.ui.pages.NotificationManagerPageKt;
import com.fenbenor.app.ui.pages.WallpaperExtractorPageKt;
import com.fenbenor.app.utils.ToastUtils;

/**
 * One coroutine class serves three actions, picked by variant: 0 reads the animation speed, 1
 * checks notification permission, any other value shows the wallpaper export result. The three
 * Object fields are cast to different types in each branch.
 */
public final class DialogActionCoroutine2 extends SuspendLambda implements Function2 {
    public final int variant;
    public final Context context;
    public final Object subject;
    public final Object primary;
    public final Object secondary;

    public DialogActionCoroutine2(FloatValue floatValue, Context context, AppCompatTextView textView, SeekBarRow seekBarRow, Continuation continuation) {
        super(2, continuation);
        this.variant = 0;
        this.subject = floatValue;
        this.context = context;
        this.primary = textView;
        this.secondary = seekBarRow;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The copy must keep the same variant so it runs the same branch. Variant 0 goes through
        // the five-argument constructor; the others pass their variant explicitly.
        int i = this.variant;
        Object second = this.secondary;
        Object first = this.primary;
        Object target = this.subject;
        switch (i) {
            case 0:
                return new DialogActionCoroutine2((FloatValue) target, this.context, (AppCompatTextView) first, (SeekBarRow) second, continuation);
            case 1:
                return new DialogActionCoroutine2(this.context, (NotificationViewModel) target, (MutableState) first, (MutableState) second, continuation, 1);
            default:
                return new DialogActionCoroutine2(this.context, (Function0Action) target, (MutableState) first, (MutableState) second, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        switch (i) {
            case 0: {
                // Every branch runs a fresh copy for this call and always returns Unit, whatever
                // invokeSuspend returns.
                DialogActionCoroutine2 coroutine = (DialogActionCoroutine2) create(coroutineScope, continuation);
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                DialogActionCoroutine2 coroutine = (DialogActionCoroutine2) create(coroutineScope, continuation);
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                DialogActionCoroutine2 coroutine = (DialogActionCoroutine2) create(coroutineScope, continuation);
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.variant;
        Object target = this.subject;
        Object second = this.secondary;
        Object first = this.primary;
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        switch (i) {
            case 0: {
                FloatValue floatValue = (FloatValue) target;
                ResultKt.throwOnFailure(result);
                try {
                    LogUtils logUtils = LogUtils.INSTANCE;
                    logUtils.d("AnimMicroOpsDialog", "开始读取当前动画速度设置");
                    String runCommand = ShizukuUtils.INSTANCE.runCommand("settings get global animator_duration_scale");
                    float scale;
                    // No output from the command means a speed of 1.0.
                    if (runCommand == null) {
                        scale = 1.0f;
                    } else {
                        String trim = StringUtils.trim(runCommand).toString();
                        Float floatOrNull = null;
                        if (trim != null) {
                            try {
                                if (StringNumbers.isNumeric(trim)) {
                                    floatOrNull = Float.parseFloat(trim);
                                } else {
                                    floatOrNull = null;
                                }
                            } catch (NumberFormatException ignored) {
                                floatOrNull = null;
                            }
                        }
                        // Output that is not numeric or fails to parse also falls back to 1.0.
                        scale = floatOrNull != null ? floatOrNull : 1.0f;
                    }
                    // Only the stored value is clamped to 0..5. A reading of 10 is stored as 5,
                    // while the log line still prints 10.
                    floatValue.value = ActivityIntentUtil.clamp(scale, 0.0f, 5.0f);
                    logUtils.d("AnimMicroOpsDialog", "读取完成 - 当前动画速度: " + scale + ", 设置值: " + floatValue.value);
                    ThemeDefaults defaultDispatcher = DispatcherRegistry.defaultDispatcher;
                    // The UI update is launched in its own scope and not awaited, so this
                    // coroutine returns at once.
                    BuildersKt.launch$default(ActivityIntentUtil.scopeOf(IoDispatcher.INSTANCE), null, null, new DialogUiUpdateCoroutine((AppCompatTextView) first, floatValue, (SeekBarRow) second, null, 0), 3);
                } catch (Exception e) {
                    LogUtils.INSTANCE.e("AnimMicroOpsDialog", "读取动画速度设置失败", e);
                    ToastUtils.INSTANCE.showError(context, "读取当前设置失败");
                }
                return unit;
            }
            case 1: {
                NotificationViewModel viewModel = (NotificationViewModel) target;
                MutableState mutableState = (MutableState) second;
                ResultKt.throwOnFailure(result);
                MutableState loadingState = (MutableState) first;
                // The loading flag is raised before the check and cleared in finally, so it resets
                // even when the check throws.
                NotificationManagerPageKt._access$NotificationManagerPage$lambda$12(loadingState, true);
                try {
                    NotificationManagerPageKt._access$NotificationManagerPage$lambda$9(mutableState, NotificationPermissionManager.INSTANCE.getPermissionStatus(context));
                    // Only GRANTED fetches notifications. If the service is not connected, the
                    // view model is asked to connect first and then fetch.
                    if (NotificationManagerPageKt._access$NotificationManagerPage$lambda$8(mutableState) == NotificationPermissionStatus.GRANTED) {
                        if (NotificationEventBus.INSTANCE.isServiceConnected()) {
                            LogUtils.INSTANCE.d("NotificationManagerPage", "Service已连接，直接获取通知");
                            viewModel.getNotifications();
                        } else {
                            LogUtils.INSTANCE.d("NotificationManagerPage", "权限已授予但Service未连接，主动触发连接");
                            viewModel.connectServiceAndGetNotifications();
                        }
                    } else {
                        LogUtils.INSTANCE.d("NotificationManagerPage", "权限未授予: " + NotificationManagerPageKt._access$NotificationManagerPage$lambda$8(mutableState));
                    }
                } catch (Exception e) {
                    LogUtils.INSTANCE.e("NotificationManagerPage", "智能权限检查失败", e);
                } finally {
                    NotificationManagerPageKt._access$NotificationManagerPage$lambda$12(loadingState, false);
                }
                return unit;
            }
            default: {
                ResultKt.throwOnFailure(result);
                String wallpaperPath = WallpaperExtractorPageKt._access$CurrentWallpaperDialog$lambda$7((MutableState) first);
                // Nothing is shown while no wallpaper path is stored.
                if (wallpaperPath != null) {
                    WallpaperExtractorPageKt._access$showWallpaperExportResultDialog(context, WallpaperExtractorPageKt._access$CurrentWallpaperDialog$lambda$10((MutableState) second), wallpaperPath, (Function0Action) target, new PermissionClickHandler(context, 6));
                }
                return unit;
            }
        }
    }

    /**
     * Constructor for variants 1 and 2. The variant decides which branch create and invokeSuspend
     * take.
     */
    public DialogActionCoroutine2(Context context, Object subject, MutableState primary, MutableState secondary, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.context = context;
        this.subject = subject;
        this.primary = primary;
        this.secondary = secondary;
    }
}
