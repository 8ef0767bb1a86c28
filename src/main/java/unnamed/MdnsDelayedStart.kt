/*
 * Suspends for delayMillis, then asks WirelessDebuggingManager to start mDNS discovery with the
 * stored context, running as a suspend function on a CoroutineScope.
 */
package unnamed

import android.content.Context
import com.fenbenor.app.adb.WirelessDebuggingManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits [delayMillis] and then starts mDNS discovery.
 */
class MdnsDelayedStart(
    private val delayMillis: Long,
    private val context: Context,
    private val classId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (classId) {
            0 -> {
                // delay is cancellable, so cancelling the coroutine during the wait means
                // discovery never starts.
                delay(delayMillis)
                WirelessDebuggingManager.startMdnsDiscovery(context)
            }
            else -> {
                delay(delayMillis)
                WirelessDebuggingManager.startMdnsDiscovery(context)
            }
        }
    }
}
