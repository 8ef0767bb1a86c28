package unnamed

import com.fenbenor.app.adb.WirelessPairingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Suspend block that waits [delayMillis] and then runs [target]; [kind] selects the target type.
 */
class DelayedInvokeCoroutine(
    @JvmField val delayMillis: Long,
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A cancelled delay, such as a retry cancelled by STOP_PAIRING, means the target never runs.
        delay(delayMillis)
        when (kind) {
            0 -> (target as () -> Unit).invoke()
            else -> (target as WirelessPairingService).startDiscovery()
        }
    }
}
