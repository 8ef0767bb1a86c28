/*
 * Wraps a collector source so it can be reconfigured and collected as a flow. create keeps the
 * same source and swaps only the context, capacity and overflow policy, while flowCollect
 * delegates to the source's collect.
 */
package unnamed;

public final class ChannelFlowProducer extends FlowSource {
    public ChannelFlowProducer(CollectorSource collectorSource0, CancelHandler coroutineContext0, int int0, BufferOverflow bufferOverflow0){
        super(collectorSource0, coroutineContext0, int0, bufferOverflow0);
    }

    @Override
    public final CollectorSource dropChannelOperators() {
        return flow;
    }

    @Override
    public final FlowHolder create(CancelHandler coroutineContext0, int int0, BufferOverflow bufferOverflow0)
    {
        return new ChannelFlowProducer(flow, coroutineContext0, int0, bufferOverflow0);
    }

    @Override
    public final Object flowCollect(FlowCollector g, Continuation producer)
    {
        Object coll = flow.collect(g, producer);
        // The suspension marker is returned as is so that the caller suspends; any other result
        // becomes Unit.
        return coll == CoroutineSingletons.COROUTINE_SUSPENDED ? coll : Unit.INSTANCE; } }
