/*
 * Tries an ADB connection to the port of a discovered service and handles the outcome. On success
 * it clears the discovery jobs, stops discovery, resets retryCount and cancels reconnectJob. On
 * failure it logs the exception and each of its causes, then asks isPairingError which case
 * applies. A pairing failure stops discovery and reconnects, sets pairingRequired, and puts both
 * the pairing state and the connection state into Error. Any other failure leaves discovery
 * running.
 */
package com.fenbenor.app.adb

import android.content.Context
import android.net.nsd.NsdServiceInfo
import android.util.Log

suspend fun WirelessDebuggingManager.ServiceConnectFailureCoroutine(serviceInfo: NsdServiceInfo, context: Context) {
    try {
        WirelessDebuggingManager.connectAdb("127.0.0.1", serviceInfo.port)
        WirelessDebuggingManager.clearDiscoveryJobs()
        WirelessDebuggingManager.stopDiscovery(context)
        // With the counter back at zero, a later discovery timeout starts its backoff from the
        // first retry.
        WirelessDebuggingManager.retryCount = 0
        WirelessDebuggingManager.reconnectJob?.cancel()
        WirelessDebuggingManager.reconnectJob = null
    } catch (e: Exception) {
        Log.e("WirelessDebuggingMgr", "Connection failed to ${serviceInfo.port}", e)
        // Walk the cause chain for logging
        val exceptionChain = generateSequence<Throwable>(e) { it.cause }.toList()
        Log.d("WirelessDebuggingMgr", "Exception chain size: ${exceptionChain.size}")
        exceptionChain.forEachIndexed { index, ex ->
            Log.d("WirelessDebuggingMgr", "Exception[$index]: ${ex.javaClass.name} - ${ex.message}")
        }

        val isPairingError = WirelessDebuggingManager.isPairingError(e)
        Log.d("WirelessDebuggingMgr", "isPairingError: $isPairingError")
        if (isPairingError) {
            WirelessDebuggingManager.stopDiscovery(context)
            WirelessDebuggingManager.clearDiscoveryJobs()
            WirelessDebuggingManager.reconnectJob?.cancel()
            WirelessDebuggingManager.reconnectJob = null

            WirelessDebuggingManager.pairingRequired.set(true)
            WirelessDebuggingManager._pairingState.value = WirelessDebuggingManager.PairingState.Error("配对已失效，请重新配对")
            WirelessDebuggingManager._connectionState.value = WirelessDebuggingManager.ConnectionState.Error("需要先配对设备，请点击「配对设备」按钮")
            Log.w("WirelessDebuggingMgr", "Pairing required, stopped discovery")
        } else {
            Log.d("WirelessDebuggingMgr", "Will continue discovering other services")
        }
    }
}
