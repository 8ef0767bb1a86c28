package unnamed

import com.fenbenor.app.adb.WirelessPairingService
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine bodies that a service starts from onCreate, chosen by [kind]. Kind 4 follows the
 * pairing state for [WirelessPairingService] until the service's scope ends.
 */
class ServiceStartupCoroutine(
    private val service: WirelessPairingService,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            4 -> collectPairingState(service)
        }
    }
}
