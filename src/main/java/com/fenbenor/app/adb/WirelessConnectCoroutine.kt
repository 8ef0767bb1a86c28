/*
 * Runs one connection attempt. It checks WiFi, tries a saved custom port first, then falls back to
 * mDNS discovery, auto-enabling wireless debugging when it is off. Each branch that gives up
 * writes an Error into _connectionState and returns. The finally block always clears connectJob,
 * and resets connectingStartTime and reconnectJob only when the attempt is no longer Connecting.
 */
package com.fenbenor.app.adb

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

suspend fun WirelessDebuggingManager.WirelessConnectCoroutine(context: Context) {
    try {
        // Without WiFi, the attempt continues only when port preservation is enabled.
        if (!WirelessDebuggingManager.isWifiConnected(context)) {
            if (!WirelessDebuggingManager._portPreservationEnabled.value) {
                WirelessDebuggingManager._connectionState.value = WirelessDebuggingManager.ConnectionState.Error(
                    "WiFi未连接，如需在无WiFi下使用请到高级设置开启「无 WiFi 自动激活」"
                )
                return
            }
        }

        if (WirelessDebuggingManager.shouldTryCustomPort()) {
            try {
                // If _customPortState is null here, the !! throws into the catch below, and the
                // attempt falls back to mDNS unless isPairingError says otherwise.
                val customPort = WirelessDebuggingManager._customPortState.value!!
                Log.d("WirelessDebuggingMgr", "Trying custom ADB port first: $customPort")
                WirelessDebuggingManager.connectAdb("127.0.0.1", customPort)
                // A successful custom-port connection skips mDNS entirely, and the finally block
                // still runs.
                return
            } catch (e: Exception) {
                // Cancellation is rethrown so that a cancelled connectJob propagates instead of
                // being treated as a failed port and falling back to mDNS.
                if (e is CancellationException) throw e
                // A pairing failure ends the attempt, because trying mDNS discovery would hit the
                // same missing pairing.
                if (WirelessDebuggingManager.isPairingError(e)) {
                    WirelessDebuggingManager.pairingRequired.set(true)
                    WirelessDebuggingManager._pairingState.value = WirelessDebuggingManager.PairingState.Error("配对已失效，请重新配对")
                    WirelessDebuggingManager._connectionState.value = WirelessDebuggingManager.ConnectionState.Error("需要先配对设备，请点击「配对设备」按钮")
                    return
                }
                Log.w("WirelessDebuggingMgr", "Custom port connection failed, fallback to mDNS", e)
            }
        }

        if (WirelessDebuggingManager.isWirelessDebuggingEnabled(context)) {
            WirelessDebuggingManager.startMdnsDiscovery(context)
        } else {
            // Discovery starts only after a successful auto-enable and a 500 ms pause; otherwise
            // the attempt ends with an error.
            if (WirelessDebuggingManager.tryAutoEnableWirelessDebugging(context)) {
                delay(500)
                WirelessDebuggingManager.startMdnsDiscovery(context)
            } else {
                WirelessDebuggingManager._connectionState.value = WirelessDebuggingManager.ConnectionState.Error("系统无线调试未开启")
            }
        }
    } catch (e: Exception) {
        Log.e("WirelessDebuggingMgr", "Connection process failed", e)
        WirelessDebuggingManager._connectionState.value = WirelessDebuggingManager.ConnectionState.Error("连接失败: ${e.message}")
    } finally {
        // This runs on every exit path, including the early returns and any caught exception.
        WirelessDebuggingManager.connectJob = null
        // Only reset the connecting bookkeeping once the attempt is no longer in progress
        if (WirelessDebuggingManager._connectionState.value !is WirelessDebuggingManager.ConnectionState.Connecting) {
            WirelessDebuggingManager.connectingStartTime = 0
            WirelessDebuggingManager.reconnectJob?.cancel()
            WirelessDebuggingManager.reconnectJob = null
        }
    }
}
