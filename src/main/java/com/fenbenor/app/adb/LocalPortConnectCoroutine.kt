/*
 * Connects ADB to the given loopback port. On success it records activation, and any exception
 * becomes an Error connection state that carries the exception's message.
 */
package com.fenbenor.app.adb

import android.content.Context
import android.util.Log

suspend fun WirelessDebuggingManager.LocalPortConnectCoroutine(port: Int, context: Context) {
    try {
        WirelessDebuggingManager.connectAdb("127.0.0.1", port)
        // This runs only when connectAdb returns without throwing.
        WirelessDebuggingManager.persistActivationState(context, true)
    } catch (e: Exception) {
        Log.e("WirelessDebuggingMgr", "Local connection failed", e)
        WirelessDebuggingManager._connectionState.value = WirelessDebuggingManager.ConnectionState.Error("连接本地端口失败: ${e.message}")
    }
}
