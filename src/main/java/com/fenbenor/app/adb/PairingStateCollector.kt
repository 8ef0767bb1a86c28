/*
 * Turns each pairing state taken from a flow into notification changes on the service. Success
 * swaps in a success notification and stops the service after a pause. Error posts a failure
 * notification that carries the host and port. All other states are ignored.
 */
package com.fenbenor.app.adb

import android.app.NotificationManager
import android.content.Context
import com.fenbenor.app.adb.WirelessDebuggingManager.PairingState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class PairingStateCollector(private val service: WirelessPairingService) : FlowCollector<PairingState> {
    override suspend fun emit(value: PairingState) {
        when (value) {
            is PairingState.Success -> {
                val nm = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Id 2002 is cancelled before the success notification is posted under 2001. The
                // same 2001 id is used for the error case, so each new result replaces the
                // previous one.
                nm.cancel(2002)
                val successNotification = service.buildNotification(false, "配对成功", 0, null)
                nm.notify(2001, successNotification)
                // emit suspends here, so the collector takes no further states during the 3
                // seconds before the service stops.
                delay(3000)
                service.stopSelf()
            }
            is PairingState.Error -> {
                val nm = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Unlike the success branch, this one does not stop the service, so it stays
                // running after a failed pairing.
                val notification = WirelessPairingService.`access$createNotification`(
                    service,
                    "配对失败: " + value.message,
                    true,
                    service.host,
                    service.port
                )
                nm.notify(2001, notification)
            }
            else -> {}
        }
    }
}
