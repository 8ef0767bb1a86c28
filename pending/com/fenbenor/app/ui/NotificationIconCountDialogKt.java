package com.fenbenor.app.ui;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.b60;
import unnamed.WineDialog;
import unnamed.e30;
import unnamed.ActionSuspendLambda;
import unnamed.ih0;
import unnamed.jy1;
import unnamed.l30;
import unnamed.SeekBarRow;
import unnamed.CancellationLogger;
import unnamed.ProgressSuspendLambda;
import unnamed.DialogButtonClickListener;
import unnamed.rd1;
import unnamed.y30;

public final class NotificationIconCountDialogKt {
    public static final void showNotificationIconCountDialog(Context context, ih0 onConfirm) {
        context.getClass();
        onConfirm.getClass();
        rd1 intRef = new rd1();
        WineDialog wineDialog = new WineDialog(context);
        wineDialog.setMessageText("通知图标显示个数");
        LinearLayout linearLayout = new LinearLayout(context);
        // 1 is vertical, which stacks the label above the slider.
        linearLayout.setOrientation(1);
        linearLayout.setPadding(0, 20, 0, 20);
        int i = 0;
        AppCompatTextView appCompatTextView = new AppCompatTextView(context);
        appCompatTextView.setText("当前设置：读取中...");
        appCompatTextView.setPadding(20, 10, 20, 31);
        appCompatTextView.setTextSize(14.0f);
        SeekBarRow seekBarRow = new SeekBarRow(context, i);
        seekBarRow.setMinProgress(0);
        // The range is 0–9 icons, where 0 means none are shown.
        seekBarRow.setMaxProgress(9);
        seekBarRow.setNowProgress(intRef.c);
        // 8 is View.GONE. The label above carries the value instead.
        seekBarRow.getNowText().setVisibility(8);
        seekBarRow.setPadding(20, 0, 20, 0);
        seekBarRow.getSeekBar().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A null SeekBar falls back to the last value stored by onProgressChanged.
                int progress = seekBar != null ? seekBar.getProgress() : intRef.c;
                y30 dispatcher = b60.a;
                // Saving runs once, on release, rather than on every step of a drag.
                e30.V(jy1.a(l30.c), null, null, new ActionSuspendLambda(progress, intRef, onConfirm, context, null), 3);
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the stored value and label. Programmatic progress changes
                // are ignored here.
                if (fromUser) {
                    intRef.c = progress;
                    // For example, progress 3 gives "当前设置：3 个图标". Zero and any negative value both
                    // read "不显示".
                    appCompatTextView.setText(progress == 0 ? "当前设置：不显示" : progress > 0 ? CancellationLogger.joinText(new StringBuilder("当前设置："), intRef.c, " 个图标") : "当前设置：不显示");
                }
            }
        });
        linearLayout.addView(appCompatTextView);
        linearLayout.addView(seekBarRow);
        wineDialog.addContentView(linearLayout);
        y30 dispatcher = b60.a;
        // The load starts only after the views are in place. It receives the row and label it may
        // update.
        e30.V(jy1.a(l30.c), null, null, new ProgressSuspendLambda(1, null, intRef, seekBarRow, appCompatTextView), 3);
        wineDialog.addButton("完成", new DialogButtonClickListener(wineDialog, 3));
        wineDialog.show();
    }
}
