/*
 * Waits 15 seconds after discovery begins, and retries only if the connection state is still
 * Connecting by then. Each retry stops discovery and replaces portWaitJob with a new launch on
 * scope that uses the retry delay. Once retryCount reaches maxRetries, it sets an Error state and
 * resets the counter.
 */
package com.fenbenor.app.adb

import android.content.Context
import android.util.Log
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.MdnsDelayedStart

suspend fun WirelessDebuggingManager.DiscoveryTimeoutCoroutine(context: Context) {
    // If the state has left Connecting during this wait, the function returns without doing
    // anything.
    delay(15000)
    if (WirelessDebuggingManager._connectionState.value is WirelessDebuggingManager.ConnectionState.Connecting) {
        WirelessDebuggingManager.stopDiscovery(context)
        if (WirelessDebuggingManager.retryCount < WirelessDebuggingManager.maxRetries) {
            WirelessDebuggingManager.retryCount++
            // Back off linearly with each retry
            val delay = WirelessDebuggingManager.retryCount * 1000L
            Log.d("WirelessDebuggingMgr", "Discovery timeout, retry ${WirelessDebuggingManager.retryCount}/${WirelessDebuggingManager.maxRetries} after ${delay}ms")
            // Cancelling the previous job first keeps only one delayed restart pending.
            WirelessDebuggingManager.portWaitJob?.cancel()
            WirelessDebuggingManager.portWaitJob = WirelessDebuggingManager.scope.launch(block = MdnsDelayedStart(delay, context, 0))
        } else {
            WirelessDebuggingManager._connectionState.value = WirelessDebuggingManager.ConnectionState.Error("未发现无线调试服务，请确认系统无线调试已开启")
            // Resetting the counter means the next connection attempt starts counting from its
            // first retry.
            WirelessDebuggingManager.retryCount = 0
        }
    }
}
