/*
 * Turns user drags into updates of the shared chargeLevel state and into a DebounceHandler run on
 * the IO dispatcher. Before storing each new job, it cancels the one held in debounceJob, so only
 * the latest one is kept.
 */
package com.fenbenor.app.ui

import android.content.Context
import android.widget.SeekBar
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.SeekBarChangeListener

class BatteryWizardSeekBarListener(
    private val context: Context,
    private val chargeLevel: MutableState<Int>,
    private val debounceJob: MutableState<Job?>
) : SeekBarChangeListener {

    override fun onChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            chargeLevel.value = progress

            // 取消上一次尚未完成的设置任务
            debounceJob.value?.cancel()
            // The job reads chargeLevel when it starts. Dragging from 40 to 41 cancels the job for
            // 40 and keeps the one for 41.
            debounceJob.value = CoroutineScope(Dispatchers.IO).launch {
                DebounceHandler(context, chargeLevel).handle(
                    chargeLevel.value
                )
            }
        }
    }

}
