/*
 * Exposes an upstream source both as a flow and as a value holder. collect and getValue pass
 * straight through to the upstream. buffer returns this same object in the narrow cases below and
 * otherwise hands off to fuse.
 */
package unnamed;

public final class FlowWrapper implements ReadOnlyState, CollectorSource, FusibleSource {
   public final tp1 upstream;

   public FlowWrapper(tp1 upstream) {
      this.upstream = upstream;
   }

   @Override
   public final CollectorSource buffer(vz context, int capacity, BufferOverflow onBufferOverflow) {
      // Keeps this flow for a buffer of fewer than two elements that drops the oldest; otherwise delegates.
      return (capacity < 0 || capacity >= 2) && capacity != -2 || onBufferOverflow != BufferOverflow.DROP_OLDEST
         ? ActivityIntentUtil.fuse(this, context, capacity, onBufferOverflow)
         : this;
   }

   @Override
   public final Object collect(FlowCollector flowCollector, Continuation continuation) {
      this.upstream.collect(flowCollector, continuation);
      return CoroutineSingletons.COROUTINE_SUSPENDED;
   }

   @Override
   public final Object getValue() {
      return this.upstream.getValue();
   }
}
