/*
 * Combines several flows into one stream of snapshots holding the latest value from each. Every
 * flow is collected in its own child coroutine that sends index-tagged values into a shared
 * channel. The caller's loop folds them into latest and hands a fresh copy to outFlow whenever all
 * slots are filled. The channel closes once the last collector finishes, which ends the loop.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Marks slots that have not received a value yet
private val UNSET: Any = Any()

/**
 * 合并多个流的协程抽象
 */
suspend fun CoroutineScope.combineFlowsCoroutine(
    flows: Array<out Flow<Any?>>,
    arrayFactory: () -> Array<Any?>,
    outFlow: suspend FlowCollector<Any?>.(Array<Any?>) -> Unit,
    flowCollector: FlowCollector<Any?>
) {
    val size = flows.size
    // No flows means nothing is launched and nothing is emitted.
    if (size == 0) return
    val latest = arrayOfNulls<Any?>(size)
    // UNSET rather than null marks empty slots, so a flow that emits null still counts as having a
    // value.
    latest.fill(UNSET)
    // Buffer capacity equals the flow count, letting collectors send ahead while the loop is busy.
    val channel = Channel<IndexedValue<Any?>>(size)
    val activeFlows = AtomicInteger(size)
    for (i in 0 until size) {
        launch {
            try {
                flows[i].collect { v -> channel.send(IndexedValue(i, v)) }
            } finally {
                if (activeFlows.decrementAndGet() == 0) channel.close()
            }
        }
    }
    // Round counter: a slot updated twice in the same round ends the current batch
    var hasAll = 1
    val seen = ByteArray(size)
    var need = size
    while (true) {
        var pair = channel.receiveCatching().getOrNull() ?: break
        // Drains values already in the buffer without suspending, so several updates yield one
        // emission; e.g. with two flows and (0,a),(1,b) buffered, both slots fill in one round and
        // [a,b] is emitted once. A second value for the same slot is still stored but ends the
        // round.
        while (true) {
            val idx = pair.index
            val prev = latest[idx]
            latest[idx] = pair.value
            if (prev === UNSET) need--
            if (seen[idx] == hasAll.toByte()) break
            seen[idx] = hasAll.toByte()
            pair = channel.tryReceive().getOrNull() ?: break
        }
        if (need == 0) {
            val values = arrayFactory()
            // Copies into a newly made array so outFlow never sees later writes to latest.
            latest.copyInto(values)
            (flowCollector.outFlow(values))
        }
        hasAll += 1
    }
}
