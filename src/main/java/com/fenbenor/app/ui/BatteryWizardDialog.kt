/*
 * Shows a centred dialog, once the Shizuku service is connected, where the user sets a charge
 * level with a slider and switches between two simulated charging states. BatteryWizardDialog
 * checks the connection and then hands the content to the shared container. BatteryWizardContent
 * keeps the level, both switch states and the pending slider job in remembered state. Slider drags
 * go through BatteryWizardSeekBarListener. Switch and button taps build a ToggleSettingCoroutine
 * and start it on the IO dispatcher through launchBatteryCommand. Each switch clears the other
 * before its command starts.
 */
package com.fenbenor.app.ui

import android.content.res.Configuration
import android.widget.SeekBar
import android.widget.TextView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.fenbenor.app.ShizukuUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.ToggleSettingCoroutine

// 电量魔法师弹窗实现

/**
 * 电量魔法师弹窗
 * 提供电量设置功能，支持假装充电、假装没充电等操作
 */
@Composable
fun BatteryWizardDialog(
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    
    // Without a connected service the dialog is never shown. The effect keyed on Unit runs
    // permissionToastSuspendLambda with the context and onDismiss once, and the early return stops
    // anything else from being emitted.
    if (!ShizukuUtils.isServiceConnected()) {
        LaunchedEffect(Unit) {
            permissionToastSuspendLambda(context, onDismiss)
        }
        return
    }

    // The content lambda gets a dismiss callback from the container and wires it to its 完成 button.
    BatteryWizardCustomDialog(
        title = "电量魔法师",
        onDismiss = onDismiss,
        content = { dismiss ->
            BatteryWizardContent(dismiss)
        }
    )
}

/**
 * 定制化居中弹窗容器
 */
@Composable
fun BatteryWizardCustomDialog(
    title: String,
    onDismiss: () -> Unit,
    content: @Composable (() -> Unit) -> Unit
) {
    // The same centred container as the update block dialog
    SystemUpdateBlockCustomDialog(title = title, onDismiss = onDismiss, content = content)
}

/**
 * 弹窗内容组件
 * 包含电量设置视图、开关选项和按钮
 */
@Composable
fun BatteryWizardContent(
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    // 50 is both the slider's first position and the value the reset button writes back.
    val defaultSliderProgress = 50
    val chargeLevel = remember { mutableStateOf(defaultSliderProgress) }
    val fakeCharging = remember { mutableStateOf(false) }
    val fakeDischarging = remember { mutableStateOf(false) }
    // Holds the job started by the latest slider drag, so the listener can cancel it when the next
    // drag arrives. It starts as null, so the first cancel is skipped by the safe call.
    val debounceJob = remember { mutableStateOf<Job?>(null) }

    // Runs once when the content first composes, passing the starting level of 50 to
    // DebounceHandler before any drag.
    LaunchedEffect(Unit) {
        DebounceHandler(
            context = context,
            chargeLevel = chargeLevel
        ).handle(chargeLevel.value)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 6.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The update block reads chargeLevel, so every change to that state rewrites the label.
        // For example, dragging to 73 shows 73%.
        AndroidView(
            factory = { viewContext -> TextView(viewContext).apply { text = "${chargeLevel.value}%" } },
            modifier = Modifier.fillMaxWidth(),
            update = { it.text = "${chargeLevel.value}%" }
        )

        // 电量调节滑块
        AndroidView(
            factory = { viewContext ->
                SeekBar(viewContext).apply {
                    // Only the factory attaches the listener. Later, update just copies
                    // chargeLevel into progress, and SeekBar reports those code-made changes with
                    // fromUser false, so the listener ignores them.
                    progress = chargeLevel.value
                    val listener = BatteryWizardSeekBarListener(viewContext, chargeLevel, debounceJob)
                    setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                            listener.onChanged(seekBar, progress, fromUser)
                        }

                        // Touch start and stop do nothing; all work happens in onProgressChanged.
                        override fun onStartTrackingTouch(seekBar: SeekBar) {}

                        override fun onStopTrackingTouch(seekBar: SeekBar) {}
                    })
                }
            },
            modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
            update = { it.progress = chargeLevel.value }
        )

        // Clears the other switch first, then sends the inverse of its own state together with the
        // fakeCharging state object.
        BatteryWizardSwitchItem(
            title = "假装充电",
            checked = fakeCharging.value,
            onClick = {
                fakeDischarging.value = false
                launchBatteryCommand(ToggleSettingCoroutine(!fakeCharging.value, context, fakeCharging, null, 5))
            }
        )

        // Mirrors the switch above, but uses fakeDischarging and its own number.
        BatteryWizardSwitchItem(
            title = "假装没充电",
            checked = fakeDischarging.value,
            onClick = {
                fakeCharging.value = false
                launchBatteryCommand(ToggleSettingCoroutine(!fakeDischarging.value, context, fakeDischarging, null, 6))
            }
        )

        Spacer(Modifier.height(18.dp))

        // Puts the slider state back to 50 and clears the discharge switch locally. It then sends
        // false with the fakeCharging state and the same number the 假装充电 switch uses.
        WineUIButton(
            text = "恢复真实状态",
            onClick = {
                chargeLevel.value = defaultSliderProgress
                fakeDischarging.value = false
                // dumpsys battery reset hands the battery back to the real readings
                launchBatteryCommand(ToggleSettingCoroutine(false, context, fakeCharging, null, 5))
            },
            modifier = Modifier.fillMaxWidth(),
            used = true
        )

        Spacer(Modifier.height(20.dp))

        // Starts no command of its own and only calls the dismiss callback.
        WineUIButton(
            text = "完成",
            onClick = onDismiss,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Tapping anywhere on the row behaves like tapping the switch: onClick receives the opposite of
 * checked. Setting indication to null draws no ripple on the row.
 */
@Composable
fun BatteryWizardSwitchItem(
    title: String,
    checked: Boolean,
    onClick: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onClick.invoke(!checked) }
            )
            .padding(vertical = 6.dp, horizontal = 0.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.bodyLarge.copy(
                fontSize = 17.sp,
                fontWeight = FontWeight.Normal
            ),
            color = MaterialTheme.colorScheme.onSurface,
            modifier = Modifier.weight(1f).padding(horizontal = 14.dp)
        )
        Spacer(Modifier.width(12.dp))
        WineUISwitch(checked, onClick)
    }
}

// The shell commands run off the main thread; the switch moves once they have gone through
@Suppress("UNCHECKED_CAST")
private fun launchBatteryCommand(command: ToggleSettingCoroutine) {
    // Each call makes a new scope with no parent, so leaving the dialog does not cancel a command
    // that is already running. The cast treats the command object as the suspend block that launch
    // runs.
    CoroutineScope(Dispatchers.IO).launch(block = command as suspend CoroutineScope.() -> Unit)
}
