/*
 * Shows a dialog for setting the screen-off timeout as separate minute and second fields, and
 * writes the chosen value as a system setting through a shell command. The dialog method keeps its
 * state in four Ref holders (minutes, seconds, launchState and the pending apply job), which the
 * text watchers, the toggle's click listener and the load and apply coroutines all share. Each
 * valid edit refreshes the label, cancels the previous pending job and starts a new
 * TimeoutApplyCoroutine unless launchState is set. Dismissing the dialog cancels any pending job
 * before the caller's callback runs.
 */
package com.fenbenor.app.ui;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.fenbenor.app.ShizukuUtils;
import com.fenbenor.app.common.LogUtils;

import java.util.Arrays;

import unnamed.DimensionUtils;
import unnamed.IosButton;
import unnamed.ScreenTimeoutClickListener;
import unnamed.ScreenTimeoutLoadCoroutine;
import unnamed.TimeoutAppliedNotice;
import unnamed.TimeoutApplyCoroutine;
import unnamed.WineDialog;

public final class ScreenTimeoutDialogKt {
    public static final void updateTimeoutLabel(Ref.BooleanRef launchState, AppCompatTextView appCompatTextView, Ref.IntRef minutesRef, Ref.IntRef secondsRef) {
        // When launchState is set, the label shows the fixed charging text and the minute and
        // second values are not shown.
        if (launchState.element) {
            appCompatTextView.setText("当前设置：充电时不会锁定");
            return;
        }
        // Each value is zero-padded to two digits, so minutes 5 and seconds 7 produce "05:07".
        String format = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(minutesRef.element), Integer.valueOf(secondsRef.element)}, 2));
        appCompatTextView.setText("当前设置：" + format);
    }

    /** Writes the screen-off timeout through a Shizuku shell command; totals under 10 seconds are ignored. */
    public static final void applyTimeoutImmediately(int minutes, int seconds) {
        // For example, 1 minute 30 seconds gives 90 seconds, which becomes 90000 ms below; 0:05
        // gives 5 and returns without running the command.
        int totalSeconds = minutes * 60 + seconds;
        if (totalSeconds < 10) {
            return;
        }
        int timeoutMs = totalSeconds * 1000;
        try {
            String command = "settings put system screen_off_timeout " + timeoutMs;
            // Success here only means runCommand returned a non-null result. If it throws, the
            // catch below logs the error and no notice is launched.
            boolean success = ShizukuUtils.INSTANCE.runCommand(command) != null;
            // The notice runs on the main dispatcher in a new scope and gets both the applied
            // seconds and the success flag, so it is launched whether the command succeeded or
            // not.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TimeoutAppliedNotice(totalSeconds, null, success));
        } catch (Exception e) {
            LogUtils.INSTANCE.e("ScreenTimeoutDialog", "设置屏幕超时时间失败", e);
        }
    }

    public static final void showScreenTimeoutWineDialog(Context context, Function0 callback) {
        Ref.IntRef minutesRef = new Ref.IntRef();
        // Starts at 5 minutes and 0 seconds (IntRef defaults to 0), so the label and fields show
        // 05:00 until something else changes the refs.
        minutesRef.element = 5;
        Ref.IntRef secondsRef = new Ref.IntRef();
        Ref.BooleanRef launchState = new Ref.BooleanRef();
        // Holds the most recent apply Job so that a later edit or the dismiss listener can cancel
        // it.
        Ref.ObjectRef applyJobHolder = new Ref.ObjectRef();
        WineDialog wineDialog = new WineDialog(context);
        wineDialog.setMessageText("屏幕锁定时间");
        LinearLayout linearLayout = new LinearLayout(context);
        // Orientation 1 is VERTICAL: the label, the input row and the toggle button stack top to
        // bottom.
        linearLayout.setOrientation(1);
        linearLayout.setPadding(0, (int) DimensionUtils.toPx(12, 1), 0, 0);
        AppCompatTextView appCompatTextView = new AppCompatTextView(context);
        String format = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(minutesRef.element), Integer.valueOf(secondsRef.element)}, 2));
        appCompatTextView.setText("当前设置：" + format);
        appCompatTextView.setPadding(20, 0, 20, (int) DimensionUtils.toPx(12, 1));
        appCompatTextView.setTextSize(14.0f);
        LinearLayout linearLayout2 = new LinearLayout(context);
        // Orientation 0 is HORIZONTAL and gravity 17 is CENTER, so the minute field, its unit, the
        // second field and its unit sit side by side in the middle.
        linearLayout2.setOrientation(0);
        linearLayout2.setPadding(20, (int) DimensionUtils.toPx(12, 1), 20, (int) DimensionUtils.toPx(12, 1));
        linearLayout2.setGravity(17);
        AppCompatEditText minutesField = new AppCompatEditText(context);
        // The text is set before the watcher is attached below, so filling in the initial value
        // does not start an apply job.
        minutesField.setText(String.valueOf(minutesRef.element));
        // Input type 2 is TYPE_CLASS_NUMBER, which shows a numeric keyboard; the watcher still
        // checks the range because pasted or long text can arrive.
        minutesField.setInputType(2);
        minutesField.setGravity(17);
        minutesField.setTextSize(16.0f);
        minutesField.setPadding((int) DimensionUtils.toPx(12, 1), (int) DimensionUtils.toPx(8, 1), (int) DimensionUtils.toPx(12, 1), (int) DimensionUtils.toPx(8, 1));
        minutesField.setLayoutParams(new LinearLayout.LayoutParams((int) DimensionUtils.toPx(80, 1), (int) DimensionUtils.toPx(48, 1)));
        minutesField.setFocusable(true);
        minutesField.setFocusableInTouchMode(true);
        minutesField.setClickable(true);
        boolean isDark = false;
        try {
            // Masking uiMode with 48 (UI_MODE_NIGHT_MASK) and comparing with 32
            // (UI_MODE_NIGHT_YES) detects night mode. If reading the configuration throws, the
            // field keeps the light colours.
            if ((context.getResources().getConfiguration().uiMode & 48) == 32) {
                isDark = true;
            }
        } catch (Exception unused) {
        }
        if (isDark) {
            minutesField.setBackgroundColor(Color.parseColor("#2C2C2C"));
            minutesField.setTextColor(Color.parseColor("#FFFFFF"));
            minutesField.setHintTextColor(Color.parseColor("#CCCCCC"));
        } else {
            minutesField.setBackgroundColor(Color.parseColor("#FFFFFF"));
            minutesField.setTextColor(Color.parseColor("#000000"));
            minutesField.setHintTextColor(Color.parseColor("#666666"));
        }
        int strokeColor = isDark ? Color.parseColor("#555555") : Color.parseColor("#CCCCCC");
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(0);
        gradientDrawable.setColor(isDark ? Color.parseColor("#2C2C2C") : Color.parseColor("#FFFFFF"));
        gradientDrawable.setStroke(2, strokeColor);
        gradientDrawable.setCornerRadius(8.0f);
        // This rounded, stroked drawable replaces the plain background colour set just above, so
        // the drawable's fill is what actually shows.
        minutesField.setBackground(gradientDrawable);
        minutesField.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Empty or non-numeric text gives null and is ignored, so clearing the field keeps
                // the previous minutes value instead of resetting it.
                Integer parsed = StringsKt.toIntOrNull(String.valueOf(editable));
                if (parsed != null) {
                    int intValue = parsed.intValue();
                    // Only 0 to 59 is accepted. Typing 75 leaves 75 visible in the field while
                    // minutesRef and the label keep the last valid value.
                    if (intValue >= 0 && intValue < 60) {
                        minutesRef.element = parsed.intValue();
                        if (launchState.element) {
                            appCompatTextView.setText("当前设置：充电时不会锁定");
                        } else {
                            ScreenTimeoutDialogKt.updateTimeoutLabel(launchState, appCompatTextView, minutesRef, secondsRef);
                        }
                        // Cancelling first keeps at most one pending job: typing "45" fires for
                        // "4" and then "45", and the job from "4" is cancelled.
                        Job job = (Job) applyJobHolder.element;
                        if (job != null) {
                            job.cancel(null);
                        }
                        // With launchState set, no new job starts, and the holder still points at
                        // the job just cancelled; cancelling an already cancelled Job again does
                        // nothing.
                        if (launchState.element) {
                            return;
                        }
                        // Each launch uses a fresh scope that is not tied to the dialog, so the
                        // holder reference is the only way to cancel this job.
                        applyJobHolder.element = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TimeoutApplyCoroutine(minutesRef, secondsRef, null, 0));
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        AppCompatTextView appCompatTextView2 = new AppCompatTextView(context);
        appCompatTextView2.setText("分");
        appCompatTextView2.setTextSize(16.0f);
        appCompatTextView2.setPadding((int) DimensionUtils.toPx(8, 1), 0, (int) DimensionUtils.toPx(16, 1), 0);
        appCompatTextView2.setGravity(16);
        AppCompatEditText secondsField = new AppCompatEditText(context);
        // As with the minutes field, the text is set before the watcher exists, so the initial 0
        // does not trigger an apply.
        secondsField.setText(String.valueOf(secondsRef.element));
        secondsField.setInputType(2);
        secondsField.setGravity(17);
        secondsField.setTextSize(16.0f);
        secondsField.setPadding((int) DimensionUtils.toPx(12, 1), (int) DimensionUtils.toPx(8, 1), (int) DimensionUtils.toPx(12, 1), (int) DimensionUtils.toPx(8, 1));
        secondsField.setLayoutParams(new LinearLayout.LayoutParams((int) DimensionUtils.toPx(80, 1), (int) DimensionUtils.toPx(48, 1)));
        secondsField.setFocusable(true);
        secondsField.setFocusableInTouchMode(true);
        secondsField.setClickable(true);
        boolean isDark2 = false;
        try {
            if ((context.getResources().getConfiguration().uiMode & 48) == 32) {
                isDark2 = true;
            }
        } catch (Exception unused2) {
        }
        if (isDark2) {
            secondsField.setBackgroundColor(Color.parseColor("#2C2C2C"));
            secondsField.setTextColor(Color.parseColor("#FFFFFF"));
            secondsField.setHintTextColor(Color.parseColor("#CCCCCC"));
        } else {
            secondsField.setBackgroundColor(Color.parseColor("#FFFFFF"));
            secondsField.setTextColor(Color.parseColor("#000000"));
            secondsField.setHintTextColor(Color.parseColor("#666666"));
        }
        int strokeColor2 = isDark2 ? Color.parseColor("#555555") : Color.parseColor("#CCCCCC");
        GradientDrawable gradientDrawable2 = new GradientDrawable();
        gradientDrawable2.setShape(0);
        gradientDrawable2.setColor(isDark2 ? Color.parseColor("#2C2C2C") : Color.parseColor("#FFFFFF"));
        gradientDrawable2.setStroke(2, strokeColor2);
        gradientDrawable2.setCornerRadius(8.0f);
        secondsField.setBackground(gradientDrawable2);
        secondsField.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Works like the minutes watcher but stores into secondsRef and passes 1 instead
                // of 0 as the last argument.
                Integer parsed = StringsKt.toIntOrNull(String.valueOf(editable));
                if (parsed != null) {
                    int intValue = parsed.intValue();
                    if (intValue >= 0 && intValue < 60) {
                        secondsRef.element = parsed.intValue();
                        if (launchState.element) {
                            appCompatTextView.setText("当前设置：充电时不会锁定");
                        } else {
                            ScreenTimeoutDialogKt.updateTimeoutLabel(launchState, appCompatTextView, minutesRef, secondsRef);
                        }
                        Job job = (Job) applyJobHolder.element;
                        if (job != null) {
                            job.cancel(null);
                        }
                        if (launchState.element) {
                            return;
                        }
                        applyJobHolder.element = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TimeoutApplyCoroutine(minutesRef, secondsRef, null, 1));
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        AppCompatTextView appCompatTextView3 = new AppCompatTextView(context);
        appCompatTextView3.setText("秒");
        appCompatTextView3.setTextSize(16.0f);
        appCompatTextView3.setPadding((int) DimensionUtils.toPx(8, 1), 0, 0, 0);
        appCompatTextView3.setGravity(16);
        // The views are added in display order: minutes, the 分 label, seconds, the 秒 label.
        linearLayout2.addView(minutesField);
        linearLayout2.addView(appCompatTextView2);
        linearLayout2.addView(secondsField);
        linearLayout2.addView(appCompatTextView3);
        IosButton iosButton = new IosButton(context);
        iosButton.setText("充电时不会锁定：关闭");
        iosButton.setCancel(true);
        // Width -1 is MATCH_PARENT, so the toggle button spans the dialog at a fixed 48 height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, (int) DimensionUtils.toPx(48, 1));
        layoutParams.setMargins((int) DimensionUtils.toPx(6, 1), (int) DimensionUtils.toPx(18, 1), (int) DimensionUtils.toPx(6, 1), 0);
        iosButton.setLayoutParams(layoutParams);
        // The listener receives all four shared refs together with both fields, the button itself
        // and the label.
        iosButton.setOnClickListener(new ScreenTimeoutClickListener(applyJobHolder, launchState, iosButton, minutesField, secondsField, minutesRef, secondsRef, appCompatTextView));
        linearLayout.addView(appCompatTextView);
        linearLayout.addView(linearLayout2);
        linearLayout.addView(iosButton);
        // MATCH_PARENT width and WRAP_CONTENT height for the whole content column.
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
        layoutParams2.setMargins(0, 0, 0, (int) DimensionUtils.toPx(12, 1));
        linearLayout.setLayoutParams(layoutParams2);
        wineDialog.addContentView(linearLayout);
        // This coroutine is launched only after every view exists, so it is handed the finished
        // fields, button and label along with the refs. It is not stored in applyJobHolder, so
        // dismissing the dialog does not cancel it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScreenTimeoutLoadCoroutine(minutesRef, secondsRef, launchState, minutesField, secondsField, iosButton, appCompatTextView, null));
        wineDialog.addButton("完成", button -> {
            // The button only dismisses the dialog; cancelling the pending job and running the
            // callback happen in the dismiss listener below.
            wineDialog.dismiss();
            return Unit.INSTANCE;
        });
        wineDialog.setOnDismissListener(dialog -> {
            // An edit still waiting out its one-second delay is dropped with the dialog.
            Job job = (Job) applyJobHolder.element;
            if (job != null) {
                job.cancel(null);
            }
            // The callback runs on every dismissal, whether it came from the 完成 button or from any
            // other way the dialog closes.
            callback.invoke();
        });
        wineDialog.show();
    }
}
