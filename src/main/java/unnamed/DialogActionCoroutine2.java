/*
 * Coroutine body with two behaviours, chosen by variant. Variant 0 reads the system animator
 * duration scale through a shell command and passes it to a text view and a seek bar row. Any
 * other variant opens a wallpaper export result dialog when a wallpaper path is present. create
 * copies the instance with a new continuation, and invoke runs that copy at once. The subject,
 * primary and secondary slots hold different types in each variant and are cast back in each
 * branch.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.runtime.MutableState;

import com.fenbenor.app.ShizukuUtils;
import com.fenbenor.app.common.LogUtils;
import com.fenbenor.app.utils.ToastUtils;

import com.fenbenor.app.ui.pages.WallpaperExtractorPageKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class DialogActionCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int variant;
    public final Context context;
    public final Object subject;
    public final Object primary;
    public final Object secondary;

    /**
     * Variant 0 constructor: subject is the value holder that the read fills, primary the text
     * view and secondary the row, both handed to the UI update.
     */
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
        int i = this.variant;
        Object second = this.secondary;
        Object first = this.primary;
        Object target = this.subject;
        switch (i) {
            // Rebuilds the coroutine with the same captured values; any non-zero variant is
            // rebuilt as 2, which still takes the default branch everywhere.
            case 0:
                return new DialogActionCoroutine2((FloatValue) target, this.context, (AppCompatTextView) first, (SeekBarRow) second, continuation);
            default:
                return new DialogActionCoroutine2(this.context, (Function0) target, (MutableState) first, (MutableState) second, continuation, 2);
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
                // Both branches run the fresh copy with Unit and return Unit without looking at
                // what invokeSuspend gives back.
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
                // Rethrows if the coroutine was resumed with a failure, before any work starts.
                ResultKt.throwOnFailure(result);
                try {
                    LogUtils logUtils = LogUtils.INSTANCE;
                    logUtils.d("AnimMicroOpsDialog", "开始读取当前动画速度设置");
                    String runCommand = ShizukuUtils.INSTANCE.runCommand("settings get global animator_duration_scale");
                    float scale;
                    // A missing or unparsable reply falls back to 1.0, and the value is then
                    // clamped to 0..5: a reply of 0.5 with a trailing newline gives 0.5, text that
                    // is not a number gives 1.0, and 10 becomes 5.0.
                    if (runCommand == null) {
                        scale = 1.0f;
                    } else {
                        String trim = StringsKt.trim((CharSequence) runCommand).toString();
                        Float floatOrNull = StringsKt.toFloatOrNull(trim);
                        scale = floatOrNull != null ? floatOrNull : 1.0f;
                    }
                    floatValue.value = RangesKt.coerceIn(scale, 0.0f, 5.0f);
                    // The log shows the unclamped reading next to the stored value, so the two
                    // differ when the reply is outside 0..5.
                    logUtils.d("AnimMicroOpsDialog", "读取完成 - 当前动画速度: " + scale + ", 设置值: " + floatValue.value);
                    // The UI update is launched on the main thread in its own scope and not
                    // awaited, so this coroutine returns at once.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DialogUiUpdateCoroutine((AppCompatTextView) first, floatValue, (SeekBarRow) second, null, 0));
                } catch (Exception e) {
                    // Any exception during the read or the launch is logged and shown to the user
                    // as an error toast; the coroutine still returns Unit.
                    LogUtils.INSTANCE.e("AnimMicroOpsDialog", "读取动画速度设置失败", e);
                    ToastUtils.INSTANCE.showError(context, "读取当前设置失败");
                }
                return unit;
            }
            default: {
                ResultKt.throwOnFailure(result);
                // The dialog is shown only when the first state yields a path; it receives the
                // second state's value, the path, the subject callback and a click handler.
                String wallpaperPath = WallpaperExtractorPageKt._access$CurrentWallpaperDialog$lambda$7((MutableState) first);
                if (wallpaperPath != null) {
                    WallpaperExtractorPageKt._access$showWallpaperExportResultDialog(context, WallpaperExtractorPageKt._access$CurrentWallpaperDialog$lambda$10((MutableState) second), wallpaperPath, (Function0) target, new PermissionClickHandler(context, 6));
                }
                return unit;
            }
        }
    }

    /**
     * General constructor, used by create for each non-zero variant; subject is cast to Function0
     * in the default branch.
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
