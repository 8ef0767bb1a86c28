package unnamed

import kotlinx.coroutines.flow.FlowCollector

class PredicateFilterCollector : FlowCollector<Any?> {
    private val mode: Int
    private val block: suspend (Any?) -> Any?
    private val downstream: FlowCollector<Any?>

    // Runs the action on each value, then passes the value on
    constructor(downstream: FlowCollector<Any?>, action: suspend (Any?) -> Any?) {
        mode = 1
        this.downstream = downstream
        block = action
    }

    // Passes values on while the predicate holds, then aborts the flow
    constructor(predicate: suspend (Any?) -> Any?, downstream: FlowCollector<Any?>) {
        mode = 0
        block = predicate
        this.downstream = downstream
    }

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // The predicate's result is cast to Boolean. The first false aborts the flow, so
                // no later values reach downstream.
                if (block(value) as Boolean) {
                    downstream.emit(value)
                } else {
                    throw AbortFlowException(this)
                }
            }
            else -> {
                // The action runs to completion before the value is forwarded.
                block(value)
                downstream.emit(value)
            }
        }
    }
}
