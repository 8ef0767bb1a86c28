/*
 * Waits 15 seconds, then does nothing if the service's discovery listener has been cleared;
 * otherwise it either gives up or asks the service for another discovery retry. The class wraps
 * this check as a suspend block that takes a CoroutineScope.
 */
package com.fenbenor.app.adb

import android.app.NotificationManager
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun discoveryTimeoutCheck(service: WirelessPairingService) {
    delay(15000)
    if (service.discoveryListener == null) return
    // After three or more retries it gives up: it posts the timeout notification under id 2001,
    // reports the error and stops the service. With retryCount 2 it falls through to another retry
    // instead.
    if (service.retryCount >= 3) {
        val nm = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = service.buildNotification(false, "搜索配对服务超时，请重试", 0, null)
        nm.notify(2001, notification)
        WirelessDebuggingManager.onPairingError("搜索配对服务超时，请重试")
        service.stopSelf()
        return
    }
    WirelessPairingService.`_access$scheduleDiscoveryRetry`(service, "搜索配对服务超时")
}

/** The pairing service's discovery timeout as a block it can launch. */
class PairingDiscoveryTimeoutCoroutine(private val service: WirelessPairingService) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = discoveryTimeoutCheck(service)
}
