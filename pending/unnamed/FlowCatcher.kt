/*
 * Collects the upstream flow into the given collector, then runs a completion handler. If upstream
 * throws, the handler runs on a collector built from that cause, and the same cause is rethrown.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowCatcher<T>(
    val upstream: Flow<T>,
    val exceptionHandler: suspend FlowCollector<T>.(Throwable?) -> Unit,
) : Flow<T> {
  override suspend fun collect(collector: FlowCollector<T>) {
    // The handler receives the failure cause, or null after normal completion.
    try {
      upstream.collect(collector)
    } catch (cause: Throwable) {
      ThrowingCollector(cause).invokeSafely(exceptionHandler, cause)

      throw cause
    }
    // After normal completion, the handler's emits go through a collector bound to the current
    // coroutine context, which is released even if the handler fails.
    val safeCollector = SafeCollector(collector, coroutineContext)
    try {
      exceptionHandler.invoke(safeCollector, null)
    } finally {
      safeCollector.releaseIntercepted()
    }
  }
}
