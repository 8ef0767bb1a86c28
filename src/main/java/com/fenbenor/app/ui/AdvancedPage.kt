package com.fenbenor.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenbenor.app.ActivationPreference
import com.fenbenor.app.R
import com.fenbenor.app.ShizukuUtils
import com.fenbenor.app.adb.WirelessDebuggingManager
import com.fenbenor.app.di.ViewModelFactory
import com.fenbenor.app.shizuku.ShizukuHelper
import com.fenbenor.app.ui.dialogs.ActivationMethodDialog
import com.fenbenor.app.ui.dialogs.toPreferenceMethod
import com.fenbenor.app.ui.theme.IOSCard
import com.fenbenor.app.ui.theme.IOSListItem
import com.fenbenor.app.ui.theme.IOSStatusIcon
import com.fenbenor.app.ui.theme.IOSStatusType
import com.fenbenor.app.ui.update.UpdateViewModel
import unnamed.initAdvancedPageEffect

/**
 * The Advanced tab. Its features run through a privileged channel, Shizuku or the app's own
 * wireless debugging; the card at the top shows which one is connected and chooses between them.
 */
@Composable
fun AdvancedPage(updateViewModel: UpdateViewModel = viewModel(factory = ViewModelFactory(LocalContext.current))) {
    val context = LocalContext.current
    val shizukuConnected by ShizukuHelper.isReady().collectAsState()
    val connectionState by WirelessDebuggingManager.connectionState.collectAsState()
    var showActivationOptions by remember { mutableStateOf(false) }
    val initialized = remember { mutableStateOf(false) }

    LaunchedEffect(Unit) { initAdvancedPageEffect(initialized, context) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(vertical = 16.dp)
            .padding(bottom = 80.dp)
    ) {
        Text(
            text = stringResource(R.string.advanced_title),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.headlineLarge
        )
        Text(
            text = stringResource(R.string.advanced_description),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(Modifier.height(16.dp))
        IOSCard(modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()) {
            // Both channels connected, then Shizuku alone, then each wireless state; an error shows
            // its own message.
            val subtitle = when {
                shizukuConnected && connectionState is WirelessDebuggingManager.ConnectionState.Connected -> "Shizuku已连接（无线调试也已连接）"
                shizukuConnected -> "Shizuku已连接"
                connectionState is WirelessDebuggingManager.ConnectionState.Connected -> "无线调试已连接"
                connectionState is WirelessDebuggingManager.ConnectionState.Connecting -> "无线调试连接中..."
                connectionState is WirelessDebuggingManager.ConnectionState.Error ->
                    (connectionState as WirelessDebuggingManager.ConnectionState.Error).message
                else -> "点击选择激活方式"
            }
            val ready = shizukuConnected || connectionState is WirelessDebuggingManager.ConnectionState.Connected
            IOSListItem(
                "请选择激活方式",
                subtitle,
                { showActivationOptions = true },
                trailingIcon = { IOSStatusIcon(if (ready) IOSStatusType.SUCCESS else IOSStatusType.WARNING, size = 20) }
            )
        }
    }

    if (showActivationOptions) {
        ActivationMethodDialog(
            onDismissRequest = { showActivationOptions = false },
            onConfirm = { method ->
                ActivationPreference.savePreferredMethod(context, method.toPreferenceMethod())
                showActivationOptions = false
            }
        )
    }
}
