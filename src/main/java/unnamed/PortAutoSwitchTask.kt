/*
 * Helpers for the wireless debugging port. Both switch functions read the custom port state and
 * pass it to switchPort, and each logs and swallows any Exception.
 */
package unnamed

import android.util.Log
import com.fenbenor.app.adb.WirelessDebuggingManager
import com.fenbenor.app.notification.NotificationEventBus
import kotlinx.coroutines.delay

/**
 * Any positive value counts as set; zero and negatives do not.
 */
suspend fun isPortSet(port: Int): Boolean = port > 0

suspend fun clearNotifications() {
    // Emitting an empty list publishes an empty notification set.
    NotificationEventBus.emitNotifications(emptyList())
}

suspend fun portAutoSwitch() {
    try {
        // The port is read after this 2-second wait, so a change made during the wait is the one
        // used.
        delay(2000)
        Log.d("WirelessDebuggingMgr", "Port preservation enabled. Auto-switching to ${WirelessDebuggingManager._customPortState.value}")
        WirelessDebuggingManager.switchPort(WirelessDebuggingManager._customPortState.value)
    } catch (e: Exception) {
        Log.e("WirelessDebuggingMgr", "Auto-switch port failed", e)
    }
}

suspend fun switchPortDynamically() {
    try {
        Log.d("WirelessDebuggingMgr", "Port preservation enabled dynamically. Switching port...")
        WirelessDebuggingManager.switchPort(WirelessDebuggingManager._customPortState.value)
    } catch (e: Exception) {
        Log.e("WirelessDebuggingMgr", "Dynamic switch failed", e)
    }
}
