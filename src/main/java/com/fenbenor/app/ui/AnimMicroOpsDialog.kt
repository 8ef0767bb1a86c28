/*
 * Builds a Wine dialog with a text label above a seek bar from 0 to 500 that sets the global
 * animator duration scale. While the bar is dragged, showProgress divides the progress by 100,
 * stores the result in the shared FloatValue and prints it in the label. When the bar is released,
 * the progress is formatted and written through a settings command that ShizukuUtils runs on the
 * IO dispatcher. A toast then appears on the main thread if that fails. DialogActionCoroutine2 is
 * launched on IO with the same FloatValue, label and row as soon as the dialog is built.
 */
package com.fenbenor.app.ui

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatTextView
import com.fenbenor.app.ShizukuUtils
import com.fenbenor.app.utils.ToastUtils
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DialogActionCoroutine2
import unnamed.FloatValue
import unnamed.SeekBarLongClickListenerAdapter
import unnamed.SeekBarRow
import unnamed.WineDialog

/**
 * 动画微操大师: one slider for the phone's animator duration scale, 0.00–5.00 in steps of 0.01. The
 * current value is read when the dialog opens; a value is written when the slider is let go.
 */
@Suppress("UNCHECKED_CAST")
fun showAnimMicroOpsWineDialog(context: Context, onDismiss: () -> Unit) {
    val rate = FloatValue()
    val dialog = WineDialog(context)
    dialog.setMessageText("动画微操大师")
    val layout = LinearLayout(context)
    layout.orientation = LinearLayout.VERTICAL
    layout.setPadding(0, 20, 0, 20)
    val label = AppCompatTextView(context)
    label.text = "当前速度：读取中..."
    label.setPadding(20, 10, 20, 31)
    label.textSize = 14f
    val row = SeekBarRow(context, 0)
    row.setMinProgress(0)
    row.setMaxProgress(500)
    // The row's own value text is hidden, so the label above is the only place the speed is
    // printed.
    row.nowText.visibility = View.GONE
    row.setPadding(20, 0, 20, 0)
    // Progress 0..500 is a speed of 0.00..5.00; a long press on the bar shows its value the same way
    val showProgress = { _: Any?, progress: Any? ->
        rate.value = (progress as Int) / 100f
        label.text = "当前速度：${String.format("%.2f", rate.value)}"
    }
    row.seekBar.setLongClickListener(SeekBarLongClickListenerAdapter(showProgress))
    row.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Changes made in code arrive with fromUser false and leave both the label and rate
            // untouched.
            if (fromUser) showProgress.invoke(seekBar, progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            // Locale.US keeps a dot as the decimal separator in the shell command, whatever the
            // device locale. For example, progress 150 becomes "1.50".
            val scale = String.format(Locale.US, "%.2f", seekBar.progress / 100f)
            CoroutineScope(Dispatchers.IO).launch {
                val success = ShizukuUtils.executeShellCommand("settings put global animator_duration_scale $scale")
                withContext(Dispatchers.Main) {
                    // Only failure is reported; a successful write shows nothing.
                    if (!success) ToastUtils.showError(context, "设置失败")
                }
            }
        }
    })
    layout.addView(label)
    layout.addView(row)
    dialog.addContentView(layout)
    CoroutineScope(Dispatchers.IO).launch(
        block = DialogActionCoroutine2(rate, context, label, row, null) as suspend CoroutineScope.() -> Unit
    )
    dialog.addButton("完成", null)
    dialog.setOnDismissListener { onDismiss() }
    dialog.show()
}
