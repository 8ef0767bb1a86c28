/*
 * Shows a dialog with a status label and a slider from 0 to 9 for the notification icon count.
 * Once the views exist, a coroutine on an IO scope runs ProgressSuspendLambda with the shared
 * counter, the slider row and the label. While the user drags, the counter and label follow the
 * slider. Each release launches another IO coroutine with ActionSuspendLambda, carrying the
 * released value, the counter, onConfirm and the context. onConfirm reaches only that coroutine.
 */
package com.fenbenor.app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.WineDialog;
import unnamed.ActionSuspendLambda;
import unnamed.SeekBarRow;
import unnamed.ProgressSuspendLambda;

public final class NotificationIconCountDialogKt {
    public static final void showNotificationIconCountDialog(Context context, Function1 onConfirm) {
        context.getClass();
        onConfirm.getClass();
        // The mutable int shared by the listener and both coroutines. It starts at 0, which is the
        // slider's first position.
        Ref.IntRef intRef = new Ref.IntRef();
        WineDialog wineDialog = new WineDialog(context);
        wineDialog.setMessageText("通知图标显示个数");
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(1);
        linearLayout.setPadding(0, 20, 0, 20);
        int i = 0;
        AppCompatTextView appCompatTextView = new AppCompatTextView(context);
        appCompatTextView.setText("当前设置：读取中...");
        appCompatTextView.setPadding(20, 10, 20, 31);
        appCompatTextView.setTextSize(14.0f);
        SeekBarRow seekBarRow = new SeekBarRow(context, i);
        seekBarRow.setMinProgress(0);
        seekBarRow.setMaxProgress(9);
        // Runs before the listener is attached, while intRef.element is still 0.
        seekBarRow.setNowProgress(intRef.element);
        seekBarRow.getNowText().setVisibility(8);
        seekBarRow.setPadding(20, 0, 20, 0);
        seekBarRow.getSeekBar().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // If seekBar is null, the value last stored by onProgressChanged is used instead.
                int progress = seekBar != null ? seekBar.getProgress() : intRef.element;
                // Each release builds a new IO scope and launches on it, so quick successive
                // releases can leave several of these coroutines running at once.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActionSuspendLambda(progress, intRef, onConfirm, context, null));
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only changes made by the user update the counter and label; progress set from
                // code passes through untouched.
                if (fromUser) {
                    intRef.element = progress;
                    // For example, progress 3 sets the label to the text for 3 icons, and progress
                    // 0 gives the "not shown" text. The final branch is reached only for negative
                    // progress, which the 0 minimum rules out for drags.
                    appCompatTextView.setText(progress == 0 ? "当前设置：不显示" : progress > 0 ? "当前设置：" + intRef.element + " 个图标" : "当前设置：不显示");
                }
            }
        });
        linearLayout.addView(appCompatTextView);
        linearLayout.addView(seekBarRow);
        wineDialog.addContentView(linearLayout);
        // Launched after the label and slider row exist, because the coroutine receives both along
        // with intRef and the first argument 1.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProgressSuspendLambda(1, null, intRef, seekBarRow, appCompatTextView));
        // The finish button gets no listener. The value is sent on each slider release, not when
        // this button is pressed.
        wineDialog.addButton("完成", null);
        wineDialog.show();
    }
}
