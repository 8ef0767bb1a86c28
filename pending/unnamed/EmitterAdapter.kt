package unnamed

import kotlinx.coroutines.flow.FlowCollector

class EmitterAdapter(
  private val source: mo,
  private val index: Int,
) : FlowCollector<Any?> {
  /**
   * index stays fixed, so every value from this collector carries the same tag.
   */
  override suspend fun emit(value: Any?) {
    // tag the value with this collector's index before passing it on
    val entry = dm0(index, value)
    source.d(entry)
    aw1.n()
  }
}
