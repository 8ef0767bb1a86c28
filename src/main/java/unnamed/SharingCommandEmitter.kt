/*
 * Turns one subscription count into sharing commands. A positive count emits START. Zero or less
 * yields, emits STOP, then waits Long.MAX_VALUE ms, so the reset follows only once that wait
 * completes uncancelled.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted

class SharingCommandEmitter(
    private val collector: SharingStarted,
) : suspend (FlowCollector<SharingCommand>, Int) -> Unit {
    override suspend fun invoke(target: FlowCollector<SharingCommand>, callerInvocationIndex: Int) {
        if (callerInvocationIndex > 0) {
            target.emit(SharingCommand.START)
        } else {
            delay(0L)
            target.emit(SharingCommand.STOP)
            delay(Long.MAX_VALUE)
            target.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
        }
    }
}
