/*
 * Builds a collector lambda that emits transform's result for each received value.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

fun <T, R> emitTransformed(transform: suspend (value: T) -> R): suspend FlowCollector<R>.(value: T) -> Unit = { value ->
    emit(transform(value))
}
