/*
 * Handles clicks on the charging-lock toggle in the screen timeout dialog. Each click cancels the
 * previous job, flips the shared Boolean and refreshes the button, both edit texts and the label.
 * It then runs settings commands through ShizukuUtils and launches a main-thread coroutine with
 * the outcome. The Ref holders passed in carry state across clicks.
 */
package unnamed;

import kotlin.jvm.internal.Ref;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.fenbenor.app.ShizukuUtils;
import com.fenbenor.app.common.LogUtils;
import com.fenbenor.app.ui.ScreenTimeoutDialogKt;

/**
 * 充电时不会锁定开关点击监听器
 */
public final class ScreenTimeoutClickListener implements View.OnClickListener {
    /**
     * Holds the Job launched by an earlier click, which the next click cancels first.
     */
    public final Ref.ObjectRef cancellableJobHolder;
    public final Ref.BooleanRef launchStateHolder;
    public final IosButton iosButton;
    public final AppCompatEditText controlView;
    public final AppCompatEditText controlView2;
    /**
     * Minutes and seconds used to build screen_off_timeout when the toggle is off.
     */
    public final Ref.IntRef intRef1;
    public final Ref.IntRef intRef2;
    public final AppCompatTextView labelText;

    public ScreenTimeoutClickListener(
            Ref.ObjectRef cancellableJobHolder,
            Ref.BooleanRef launchStateHolder,
            IosButton iosButton,
            AppCompatEditText controlView,
            AppCompatEditText controlView2,
            Ref.IntRef intRef1,
            Ref.IntRef intRef2,
            AppCompatTextView labelText) {
        this.cancellableJobHolder = cancellableJobHolder;
        this.launchStateHolder = launchStateHolder;
        this.iosButton = iosButton;
        this.controlView = controlView;
        this.controlView2 = controlView2;
        this.intRef1 = intRef1;
        this.intRef2 = intRef2;
        this.labelText = labelText;
    }

    @Override
    public final void onClick(View view) {
        // 取消之前的job
        Ref.ObjectRef holder = this.cancellableJobHolder;
        Object existingJob = holder.element;
        if (existingJob != null) {
            Job baseCallback = (Job) existingJob;
            baseCallback.cancel(null);
        }

        // 更新状态
        Ref.BooleanRef stateHolder = this.launchStateHolder;
        boolean newChecked = !stateHolder.element;
        stateHolder.element = newChecked;

        // 更新按钮文字
        String buttonText = newChecked ? "充电时不会锁定：开启" : "充电时不会锁定：关闭";
        // The text follows the new value. The button's setCancel and both edit texts' setEnabled
        // then get the inverse, so the inputs are enabled only while the toggle is off.
        this.iosButton.setText(buttonText);

        // 更新按钮选中状态
        this.iosButton.setCancel(!stateHolder.element);

        // 更新控件状态
        this.controlView.setEnabled(!stateHolder.element);
        this.controlView2.setEnabled(!stateHolder.element);

        // 更新UI
        AppCompatTextView labelText = this.labelText;
        Ref.IntRef intRef1 = this.intRef1;
        Ref.IntRef intRef2 = this.intRef2;
        // The label is refreshed before any command runs, so it shows the new state even when the
        // commands fail.
        ScreenTimeoutDialogKt.updateTimeoutLabel(stateHolder, labelText, intRef1, intRef2);

        // 保存设置
        boolean isChecked = stateHolder.element;
        int minutes = this.intRef1.element;
        int seconds = this.intRef2.element;
        
        try {
            boolean success = true;
            // When on, the code writes 15 to stay_on_while_plugged_in. When off, it writes 0 there
            // and then the timeout; because of &&, the timeout command is skipped when the first
            // call returns null.
            if (isChecked) {
                // 充电时保持唤醒
                success = (ShizukuUtils.INSTANCE.runCommand("settings put global stay_on_while_plugged_in 15") != null);
            } else {
                // 设置超时时间
                int timeoutMillis = (minutes * 60 + seconds) * 1000;
                // For example, 2 minutes 30 seconds gives (120 + 30) * 1000 = 150000 milliseconds.
                String timeoutCommand = "settings put system screen_off_timeout " + timeoutMillis;
                success = (ShizukuUtils.INSTANCE.runCommand("settings put global stay_on_while_plugged_in 0") != null) 
                    && (ShizukuUtils.INSTANCE.runCommand(timeoutCommand) != null);
            }
            
            // 启动协程处理结果
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            // Each click creates a fresh main-dispatcher scope. The new Job is stored back in the
            // holder so the next click can cancel it.
            holder.element = BuildersKt.launch(
                CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new ScreenTimeoutCoroutine(success, isChecked, null)
            );
        } catch (Exception e) {
            // An exception from runCommand or launch is only logged, and the holder keeps the job
            // that was cancelled above.
            LogUtils.INSTANCE.e("ScreenTimeoutDialog", "设置充电时不会锁定失败", e);
        }
    }
}
