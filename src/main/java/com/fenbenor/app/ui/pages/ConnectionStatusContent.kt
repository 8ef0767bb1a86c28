/*
 * Renders one clickable row for a ConnectionState: a status text that takes the remaining width,
 * and a 停止 label that appears only while connected. An Error shows the state's own message, and
 * any state not matched by the first three branches falls to the not-connected text. Because
 * clickable comes before padding, the whole row including its padding is the tap target. The click
 * fires in every state, not only when 停止 is shown.
 */
package com.fenbenor.app.ui.pages

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.fenbenor.app.adb.WirelessDebuggingManager.ConnectionState

/**
 * The status bar's row: what the wireless-debugging channel is doing. A tap acts on it (the page
 * passes "stop the service").
 */
@Composable
fun ConnectionStatusContent(connectionState: ConnectionState, contentColor: Color, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = when (connectionState) {
                is ConnectionState.Connected -> "无线调试已连接"
                is ConnectionState.Connecting -> "正在连接..."
                is ConnectionState.Error -> connectionState.message
                else -> "无线调试未连接"
            },
            color = contentColor,
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.weight(1f),
        )
        if (connectionState is ConnectionState.Connected) {
            Text("停止", color = contentColor, style = MaterialTheme.typography.labelLarge)
        }
    }
}
