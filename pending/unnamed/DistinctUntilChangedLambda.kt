package unnamed

import kotlinx.coroutines.flow.FlowCollector

class DistinctUntilChangedLambda : suspend (FlowCollector<StateValue>, Array<StateValue>) -> Unit {
  override suspend operator fun invoke(
    collector: FlowCollector<StateValue>,
    states: Array<StateValue>,
  ) {
    // Emits the first state that is not idle, or idle when all are.
    val resolved = states.firstOrNull(
      predicate = { state -> state != StateValue.IDLE },
    ) ?: StateValue.IDLE

    collector.emit(value = resolved)
  }
}
