package com.fenbenor.app.ui.pages

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.fenbenor.app.adb.WirelessDebuggingManager
import com.fenbenor.app.ui.theme.IOSDivider
import com.fenbenor.app.ui.theme.IOSSwitchItem
import unnamed.WirelessDebugContent
import unnamed.WirelessDebugPageContent

/**
 * The wireless debugging activation page ("无线调试激活"), opened from the Advanced tab: status,
 * the USB-debugging row, pairing, starting the service and the port settings.
 */
@Composable
fun WirelessDebugPage(onBackClick: () -> Unit) {
    val context = LocalContext.current
    val connectionState = WirelessDebuggingManager.connectionState.collectAsState()
    val pairingState = WirelessDebuggingManager.pairingState.collectAsState()
    val notificationPromptShown = remember(context) { mutableStateOf(false) }
    val pairingCodeFocus = remember(context) { FocusRequester() }
    val pairingCodeInput = remember(context) { mutableStateOf("") }
    val showConfirmDialog = remember(context) { mutableStateOf(false) }
    // Asked before the first search: with the permission the code can be typed in the notification.
    val notificationPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        notificationPromptShown.value = !granted
        WirelessDebuggingManager.startPairingDiscovery(context, granted)
    }
    val content = WirelessDebugPageContent(
        onBackClick, context, connectionState, notificationPromptShown, pairingState,
        notificationPermission, pairingCodeFocus, pairingCodeInput, showConfirmDialog,
    )
    val lifecycleOwner = LocalLifecycleOwner.current
    val pageActive = remember(context) { mutableStateOf(false) }
    // While the page is shown the local adbd port is watched; each resume checks the status again.
    DisposableEffect(lifecycleOwner) {
        pageActive.value = true
        WirelessDebuggingManager.startPortMonitoring()
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) WirelessDebuggingManager.refreshStatus(context)
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    AnimatedVisibility(visible = pageActive.value) { content(this) }
}

/** The status bar (the page's top card) or, with [startRow], the "start service" row. */
@Composable
fun ColumnScope.WirelessCardContent(context: Context, connectionState: State<*>, startRow: Boolean) {
    WirelessDebugContent(context, connectionState, if (startRow) 0 else 1)(this)
}

/**
 * "无 WiFi 自动激活" (port preservation) and, while it is on, the fixed TCP port adbd is moved to.
 */
@Composable
fun ColumnScope.AdvancedSettingsContent(
    portPreservationEnabled: State<Boolean>,
    @Suppress("UNUSED_PARAMETER") compact: Boolean,
    customPort: State<Int?>,
) {
    val context = LocalContext.current
    IOSSwitchItem(
        "无 WiFi 自动激活",
        "允许应用在没有 WiFi 的情况下自动激活（需设备重启后至少成功连接过一次）。开启后将尝试锁定使用固定端口。",
        portPreservationEnabled.value,
        remember(context) { { enabled: Boolean -> WirelessDebuggingManager.setPortPreservationEnabled(context, enabled) } },
    )
    AnimatedVisibility(visible = portPreservationEnabled.value) {
        val text = remember(customPort.value) { mutableStateOf(customPort.value?.toString() ?: "") }
        IOSDivider()
        OutlinedTextField(
            value = text.value,
            onValueChange = { value ->
                text.value = value.filter(Char::isDigit)
                // Only a port adbd may listen on is saved; anything else stays in the field only.
                text.value.toIntOrNull()?.takeIf { it in 1024..65535 }
                    ?.let { WirelessDebuggingManager.setCustomPort(context, it) }
            },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            label = `ComposableSingletons$WirelessDebugPageKt`.INSTANCE.`getLambda$_200173348$app`() as @Composable () -> Unit,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
        )
    }
}

/** The pairing service's status channel, which the user may have switched off. */
fun findNotificationChannel(manager: NotificationManager): NotificationChannel? =
    manager.getNotificationChannel("adb_pairing_channel_high")
