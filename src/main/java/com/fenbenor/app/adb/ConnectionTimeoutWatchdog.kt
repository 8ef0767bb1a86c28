/*
 * Waits 35 seconds, then, if the shared connection state still reads Connecting, stops discovery,
 * clears the connecting flag and publishes a timeout error state.
 */
package com.fenbenor.app.adb

import android.content.Context
import android.util.Log
import kotlinx.coroutines.delay

// Aborts a connection attempt that is still pending after the timeout
internal suspend fun ConnectionTimeoutWatchdog(context: Context) {
    delay(35000) // 35 seconds
    // Only a Connecting state is overwritten, so an attempt that already succeeded or failed keeps
    // its own result.
    if (WirelessDebuggingManager._connectionState.value is WirelessDebuggingManager.ConnectionState.Connecting) {
        Log.w("WirelessDebuggingMgr", "Connection watchdog timeout, aborting current attempt")
        WirelessDebuggingManager.stopDiscovery(context)
        WirelessDebuggingManager.connecting.set(false)
        val error = WirelessDebuggingManager.ConnectionState.Error("连接超时，请重试")
        WirelessDebuggingManager._connectionState.value = error
    }
}
