/*
 * Collects an upstream flow through one of two wrapping collectors, chosen by kind, and passes the
 * transform and the downstream collector into whichever wrapper it builds.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowTransformOperator(
    val upstream: Flow<*>,
    val transform: Function2<*, *, *>,
    val kind: Int
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        if (this.kind != 0) {
            val filterCollector = PredicateFilterCollector(this.transform, collector)
            try {
                this.upstream.collect(filterCollector)
            } catch (e: FlowException) {
                // 只吞掉由本收集器发起的中止
                if (e.owner !== filterCollector) throw e
            }
        } else {
            // Kind zero casts upstream and transform to narrower types, so values of other types
            // throw ClassCastException here.
            val state = LaunchState()
            (this.upstream as mr).collect(ContinuationCollector(state, collector, this.transform as CoroutineTask, 1))
        }
    }
}
