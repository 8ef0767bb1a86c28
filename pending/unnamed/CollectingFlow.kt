/*
 * Collects a source in one of four ways chosen by caseIndex, which also decides how the untyped
 * source is cast: a CollectorSource, a nested CollectingFlow, a suspend function, or an array of
 * CollectorSource. Each way wraps the downstream collector and lets the source drive it.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class CollectingFlow(
    source: Any,
    caseIndex: Int,
) : CollectorSource {
    private val caseIndex = caseIndex
    private val source = source

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (caseIndex) {
            0 -> {
                val ref = Ref()
                (source as CollectorSource).collect(FlowEmitter(0, ref, collector))
            }
            1 -> {
                // A new object is made per call, so the identity check below can tell this
                // collection's abort from one thrown for an outer or nested collection.
                val marker = Any()
                return try {
                    (source as CollectingFlow).collect(ContinuationCollector(Ref(), collector, marker, 2))
                } catch (e: FlowException) {
                    // Only the abort raised for this collection ends it quietly
                    if (e.owner !== marker) throw e
                }
            }
            2 -> {
                val safeCollector =
                    SafeCollectorContinuation(collector, coroutineContext)
                // releaseIntercepted runs on both the failing and the normal path, so the wrapper
                // is released before an exception escapes or the call returns.
                try {
                    (source as suspend (Any?) -> Unit).invoke(safeCollector)
                } catch (e: Throwable) {
                    safeCollector.releaseIntercepted()
                    throw e
                }
                return safeCollector.releaseIntercepted()
            }
            else -> {
                val flows = source as Array<CollectorSource>
                val arrayFactory = FlowArrayMapper(flows, 2)
                val transform = DistinctUntilChangedLambda(3, null)
                val combineBlock = CombineFlowsCoroutine(flows, arrayFactory, transform, collector, null)
                // Starts the combine block undispatched in a scope built over this continuation;
                // if the block suspends, COROUTINE_SUSPENDED is passed back so the caller waits,
                // otherwise collection has already finished and Unit is returned.
                return suspendCoroutineUninterceptedOrReturn { continuation ->
                    val scope = ScopeContext(continuation, continuation.context)
                    val result = FlowMerger.startUndispatched(scope, scope, combineBlock)
                    if (result === COROUTINE_SUSPENDED) result else Unit
                }
            }
        }
    }
}
