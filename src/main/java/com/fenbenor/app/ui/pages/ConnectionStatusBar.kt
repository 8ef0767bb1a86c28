/*
 * Draws a full-width bar whose colours follow the wireless debugging connection state, and hands
 * its content and click handling to ConnectionStatusContent. Both colours animate over the same
 * 300 ms tween, so background and text change together.
 */
package com.fenbenor.app.ui.pages

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.fenbenor.app.adb.WirelessDebuggingManager.ConnectionState

/**
 * 连接状态栏组件，显示当前无线调试的连接状态。
 *
 * 功能：
 * - 根据连接状态（Connected/Connecting/其他）动态变换背景色与内容颜色
 * - 将状态内容放置在占满宽度的 Surface 容器中
 *
 * @param connectionState 当前连接状态，影响颜色的动画变化
 * @param onClick 状态栏内容的点击回调
 */
@Composable
fun ConnectionStatusBar(
    connectionState: ConnectionState,
    onClick: () -> Unit,
) {
    // Connected is green, Connecting is amber, and every other state is red.
    val bgColor by animateColorAsState(
        targetValue = when (connectionState) {
            is ConnectionState.Connected -> Color(0xFF4CAF50)
            is ConnectionState.Connecting -> Color(0xFFFFCA28)
            else -> Color(0xFFEF5350)
        },
        animationSpec = tween(durationMillis = 300),
        label = "bgColor",
    )
    // Black only while connecting, for contrast on the amber background; white on green and on
    // red.
    val contentColor by animateColorAsState(
        targetValue = if (connectionState is ConnectionState.Connecting) Color.Black else Color.White,
        animationSpec = tween(durationMillis = 300),
        label = "contentColor",
    )

    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = bgColor,
        contentColor = contentColor,
    ) {
        // Receives the animated content colour as well, so its own drawing stays in step with the
        // Surface.
        ConnectionStatusContent(
            connectionState = connectionState,
            contentColor = contentColor,
            onClick = onClick,
        )
    }
}
